/*
 * Offers one entry button that leads to the brain-teaser guessing screen, but only after a video
 * ad closes. onClick stores the tapped view's id in clickFun and asks for the ad. fragmentAdClose,
 * called from AdFragment, matches that id against qib1 and starts GuessBrainsActivity with 0. init
 * fills flFeed with a feed ad.
 */
package four.jiujiu.gamebox.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ad.AdFragment;
import four.jiujiu.gamebox.ui.second.GuessBrainsActivity;

public class BrainsFragment extends AdFragment {
    @BindView(R.id.flFeed)
    FrameLayout flFeed;

    /**
     * Id of the last tapped button; -1 means none, so an ad closing before any tap starts nothing.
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
        // Posting defers the launch to the UI queue until the ad close callback has finished.
        flFeed.post(() -> {
            if (clickFun != -1) {
                switch (clickFun) {
                    case R.id.qib1:
                        GuessBrainsActivity.Companion.show(mActivity, 0);
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brains;
    }
}
