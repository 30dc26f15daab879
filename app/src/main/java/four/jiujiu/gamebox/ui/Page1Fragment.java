/*
 * Offers one button that opens GuessActivity with 2 after a video ad closes, and shows a feed ad
 * in flFeed from init. onClick stores the tapped view's id and asks for the ad. fragmentAdClose,
 * called by AdFragment, posts the launch to flFeed and matches the stored id against qib1.
 */
package four.jiujiu.gamebox.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ad.AdFragment;
import four.jiujiu.gamebox.ui.second.GuessActivity;

public class Page1Fragment extends AdFragment {
    @BindView(R.id.flFeed)
    FrameLayout flFeed;

    /**
     * Id of the last tapped button; -1 means no tap yet, so a closing ad launches nothing.
     */
    private int clickFun = -1;

    @Override
    protected void init() {
        showFeedAd(flFeed);
    }

    @OnClick(R.id.qib1)
    public void onClick(View view) {
        clickFun = view.getId();
        showVideoAd();
    }

    @Override
    protected void fragmentAdClose() {
        // Posting to flFeed runs the launch on the UI queue after the ad close callback returns.
        flFeed.post(() -> {
            if (clickFun != -1) {
                switch (clickFun) {
                    case R.id.qib1:
                        GuessActivity.Companion.show(mContext, 2);
                        break;
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }
}
