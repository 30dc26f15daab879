/*
 * Checks three things: each tab title shows its fragment in the container, two top-bar labels
 * start their activities, and the channel value and the preference helper return the expected
 * values.
 */
package four.jiujiu.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import four.jiujiu.gamebox.model.ChannelIdConfig;
import four.jiujiu.gamebox.ui.AskFragment;
import four.jiujiu.gamebox.ui.BrainsFragment;
import four.jiujiu.gamebox.ui.FiveFragment;
import four.jiujiu.gamebox.ui.Page1Fragment;
import four.jiujiu.gamebox.ui.Page2Fragment;
import four.jiujiu.gamebox.ui.TurnFragment;
import four.jiujiu.gamebox.ui.second.IdiomActivity;
import four.jiujiu.gamebox.ui.second.ImageActivity;
import four.jiujiu.gamebox.util.SpUtil;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsShowTheirGamesAndTheTopBarOpensIdiomsAndWallpapers() {
        startMain();
        String[] titles = {"答题", "急转弯", "五子棋", "猜成语", "转盘", "真心话"};
        Class<?>[] fragments = {AskFragment.class, BrainsFragment.class, FiveFragment.class,
                Page1Fragment.class, Page2Fragment.class, TurnFragment.class};
        // Walking from the last title to the first means each check follows a switch from another
        // tab; in forward order the first check could pass on whatever fragment is shown at
        // launch.
        for (int i = titles.length - 1; i >= 0; i--) {
            tab(titles[i]);
            assertTrue(titles[i], fragments[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        }
        click(main, "成语");
        next(main, IdiomActivity.class);
        // The main activity stays current after next, so the second label is clicked on it too,
        // and each next consumes exactly the start its own click caused.
        click(main, "壁纸");
        next(main, ImageActivity.class);
    }

    @Test
    public void channelAndPreferences() {
        assertEquals(Integer.valueOf(8), ChannelIdConfig.getValue());
        SpUtil.INSTANCE.putString("name", "value");
        assertEquals("value", SpUtil.INSTANCE.getString("name"));
        // A key never written reads back as an empty string, not null.
        assertEquals("", SpUtil.INSTANCE.getString("missing"));
    }
}
