/*
 * Offers two game modes behind a video ad. A click on either button stores its view id in clickFun
 * and shows the ad. When the ad closes, adCloseCallBack opens SingleGameActivity for qib1 or
 * FightGameActivity for qib2.
 */
package four.jiujiu.gamebox.ui.second;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ad.AdActivity;
import four.jiujiu.gamebox.game.FightGameActivity;
import four.jiujiu.gamebox.game.SingleGameActivity;

public class GameTypeActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;
    /**
     * Holds -1 when no choice is pending; otherwise it holds the view id of the button tapped
     * before the ad.
     */
    private int clickFun = -1;

    @Override
    protected void init() {
        topBar.setTitle("五子棋模式");
        qibBack.setOnClickListener(v -> finish());
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
    }

    @OnClick({R.id.qib1, R.id.qib2})
    public void onClick(View v) {
        clickFun = v.getId();
        showVideoAd();
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // An ad that closes with no preceding click leaves -1 here and opens nothing.
        if (clickFun != -1) {
            switch (clickFun) {
                case R.id.qib1:
                    startActivity(new Intent(activity, SingleGameActivity.class));
                    break;
                case R.id.qib2:
                    startActivity(new Intent(activity, FightGameActivity.class));
                    break;
            }
        }
        // Reset after every close, including unmatched ids, so one click launches at most one
        // screen.
        clickFun = -1;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_game_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
