/*
 * Builds the main screen. The top bar gets two text buttons that open IdiomActivity and
 * ImageActivity at position 0, and the bottom row gets six equal-width text tabs created in code.
 * Tapping a tab recolours every tab and swaps the matching fragment into the container, so TITLES
 * and fragments must stay in the same order.
 */
package four.jiujiu.gamebox;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import four.jiujiu.gamebox.base.BaseActivity;
import four.jiujiu.gamebox.ui.AskFragment;
import four.jiujiu.gamebox.ui.BrainsFragment;
import four.jiujiu.gamebox.ui.FiveFragment;
import four.jiujiu.gamebox.ui.Page1Fragment;
import four.jiujiu.gamebox.ui.Page2Fragment;
import four.jiujiu.gamebox.ui.TurnFragment;
import four.jiujiu.gamebox.ui.second.IdiomActivity;
import four.jiujiu.gamebox.ui.second.ImageActivity;

/**
 * The start: six games as tabs along the bottom, and a top bar that opens the idioms and the
 * wallpapers.
 */
public class MainActivity extends BaseActivity {
    /**
     * tabs is sized from TITLES, and selectTab indexes fragments with a tab index, so fragments
     * needs at least as many entries as TITLES.
     */
    private static final String[] TITLES = {"答题", "急转弯", "五子棋", "猜成语", "转盘", "真心话"};
    /**
     * One fragment instance per tab is kept for the activity's life, and replace() is handed that
     * same object on every switch.
     */
    private final Fragment[] fragments = {new AskFragment(), new BrainsFragment(), new FiveFragment(),
            new Page1Fragment(), new Page2Fragment(), new TurnFragment()};
    private final TextView[] tabs = new TextView[TITLES.length];

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(getString(R.string.app_name));
        topBar.addLeftTextButton("成语", R.id.idiom).setOnClickListener(v -> IdiomActivity.startJump(this, 0));
        topBar.addRightTextButton("壁纸", R.id.wallpaper).setOnClickListener(v -> ImageActivity.startJump(this, 0));
        LinearLayout tabBar = findViewById(R.id.tabs);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            tabs[i] = new TextView(this);
            tabs[i].setText(TITLES[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setOnClickListener(v -> selectTab(index));
            // A width of 0 with weight 1 splits the bar's width evenly among the tabs.
            tabBar.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Runs only after the loop, because selectTab recolours every entry of tabs and needs them
        // all created.
        selectTab(0);
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab turns orange and every other tab grey.
            tabs[i].setTextColor(i == index ? Color.parseColor("#E65100") : Color.parseColor("#616161"));
        }
        // replace() removes whatever fragment is in the container before adding the chosen one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragments[index]).commit();
    }
}
