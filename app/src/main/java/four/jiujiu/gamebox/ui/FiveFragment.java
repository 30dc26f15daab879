/*
 * Shows a start button that opens GameTypeActivity after a video ad closes, with a feed ad in
 * flFeed. The button's listener sets clickFun to 0 and asks for the ad. fragmentAdClose, called
 * from AdFragment, launches the activity once clickFun is no longer -1.
 */
package four.jiujiu.gamebox.ui;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ad.AdFragment;
import four.jiujiu.gamebox.ui.second.GameTypeActivity;

public class FiveFragment extends AdFragment {
    @BindView(R.id.flFeed)
    FrameLayout flFeed;

    @BindView(R.id.qib_start)
    QMUIAlphaImageButton qibStart;

    /**
     * -1 until the start button is tapped; any other value lets an ad close open the game type
     * screen.
     */
    private int clickFun = -1;

    @Override
    protected void init() {

        qibStart.setOnClickListener(view -> {
            clickFun = 0;
            showVideoAd();
        });

        showFeedAd(flFeed);

    }

    @Override
    protected void fragmentAdClose() {
        if (clickFun != -1) {
            startActivity(new Intent(getContext(), GameTypeActivity.class));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_five;
    }
}
