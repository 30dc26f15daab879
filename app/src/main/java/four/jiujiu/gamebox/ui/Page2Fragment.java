/*
 * Shows one button that opens TurnActivity after a video ad closes, with a feed ad in flFeed.
 * onClick stores the button id and asks for the ad. fragmentAdClose, called by AdFragment, posts a
 * runnable to flFeed that launches the activity for qib1 and then resets clickFun.
 */
package four.jiujiu.gamebox.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ad.AdFragment;
import four.jiujiu.gamebox.ui.second.TurnActivity;

public class Page2Fragment extends AdFragment {
    @BindView(R.id.flFeed)
    FrameLayout flFeed;

    /**
     * -1 means no launch is waiting for an ad to close.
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
        flFeed.post(() -> {
            if (clickFun != -1) {
                switch (clickFun) {
                    case R.id.qib1:
                        startActivity(new Intent(mContext, TurnActivity.class));
                        break;
                }
            }
            // Resetting to -1 means a later ad close with no new tap opens nothing, so one tap
            // does not start TurnActivity twice.
            clickFun = -1;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page2;
    }
}
