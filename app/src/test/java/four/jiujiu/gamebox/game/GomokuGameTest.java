/*
 * Plays gomoku through the real screens. gameType walks from the main tab to the mode chooser, tap
 * turns a board point into a touch at that cell's centre, and count reads the rules object the
 * activity exposes. The tests cover a move against the computer, a two-player game won by five in
 * a row, and settings that survive reopening and change the next game's setup, drawing and sounds.
 * The sound shadow replaces the window's sound playback with a static counter and applies only to
 * the test that configures it.
 */
package four.jiujiu.gamebox.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;

import four.jiujiu.gamebox.AppTestBase;
import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ui.second.GameTypeActivity;
import four.jiujiu.gamebox.ui.second.SettingActivity;

public class GomokuGameTest extends AppTestBase {

    /** Counts the sound effects that the window is asked to play. */
    @Implements(value = ViewRootImpl.class, isInAndroidSdk = false)
    public static class ShadowSoundViewRoot extends ShadowViewRootImpl {
        /**
         * Static so the test can read and reset it; it keeps counting across every test that uses
         * the shadow, hence the reset just before the counted tap.
         */
        static int sounds;

        @Implementation
        @Override
        public void playSoundEffect(int effectId) {
            sounds++;
        }
    }

    /**
     * Each test starts its own MainActivity, so the mode chooser is always freshly created.
     */
    private GameTypeActivity gameType() {
        startMain();
        tab("五子棋");
        click(main, R.id.qib_start);
        return next(main, GameTypeActivity.class);
    }

    /** Taps the board's point (x, y). */
    private static void tap(BaseGameActivity game, int x, int y) {
        View board = game.findViewById(R.id.board);
        // Cells split the board width evenly into SIZE columns and rows use the same size, so with
        // 40 px cells point (2, 3) is touched at (100, 140).
        float cell = board.getWidth() / (float) GomokuRules.SIZE;
        // A down and an up at the same spot make the tap; both carry time zero and no modifier
        // keys.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (x + 0.5f) * cell, (y + 0.5f) * cell, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (x + 0.5f) * cell, (y + 0.5f) * cell, 0));
        idle();
    }

    private static int count(GomokuRules rules, int colour) {
        int n = 0;
        for (int x = 0; x < GomokuRules.SIZE; x++) {
            for (int y = 0; y < GomokuRules.SIZE; y++) {
                n += rules.getPiece(x, y) == colour ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void theComputerAnswersThePlayersMove() {
        GameTypeActivity type = gameType();
        click(type, R.id.qib1);
        SingleGameActivity single = next(type, SingleGameActivity.class);
        tap(single, 7, 7);
        assertEquals(GomokuRules.BLACK, single.rules.getPiece(7, 7));
        // The computer's reply completes within the tap's looper drain: one white piece is on the
        // board and it is black's turn again.
        assertEquals(1, count(single.rules, GomokuRules.WHITE));
        assertEquals(GomokuRules.BLACK, single.rules.getTurn());

        // Restarting clears the board, including the player's first piece.
        click(single, "重新开始");
        assertEquals(GomokuRules.EMPTY, single.rules.getPiece(7, 7));
    }

    @Test
    public void twoPlayersAlternateUntilFive() {
        GameTypeActivity type = gameType();
        click(type, R.id.qib2);
        FightGameActivity fight = next(type, FightGameActivity.class);
        for (int i = 0; i < 4; i++) {
            // Black fills row 3 and white fills row 4 from column 0, so after four rounds black
            // has four in a row and white has placed four without a finished five.
            tap(fight, i, 3);
            tap(fight, i, 4);
            assertEquals(GomokuRules.WHITE, fight.rules.getPiece(i, 4));
        }
        // Black's fifth piece in row 3 ends the game, and both the status view and a toast
        // announce it.
        tap(fight, 4, 3);
        assertEquals("黑方胜", ((TextView) fight.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("黑方胜", ShadowToast.getTextOfLatestToast());
        // A tap after the end is ignored, so the point stays empty.
        tap(fight, 4, 4);
        assertEquals(GomokuRules.EMPTY, fight.rules.getPiece(4, 4));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ShadowSoundViewRoot.class)
    public void settingsAreKeptAndShapeTheNextGame() {
        GameTypeActivity type = gameType();
        click(type, R.id.qib1);
        SingleGameActivity single = next(type, SingleGameActivity.class);
        click(single, "设置");
        SettingActivity setting = next(single, SettingActivity.class);
        View check1 = setting.findViewById(R.id.check1);
        // A checkbox's state shows only as its background drawable, so the test compares the
        // resource that drawable was created from.
        assertEquals(R.mipmap.uncheck, shadowOf(check1.getBackground()).getCreatedFromResId());
        click(setting, R.id.check1);
        click(setting, R.id.check3);
        click(setting, R.id.view2);
        // Each picker opens a dialog, so the option is clicked inside the latest dialog's window
        // rather than the activity.
        click(dialog().getWindow().getDecorView(), "让两子");
        click(setting, R.id.view4);
        click(dialog().getWindow().getDecorView(), "棋子落在格子中");
        // Finishing the settings screen and opening a new one checks that the choices were stored,
        // not merely displayed.
        setting.finish();

        click(single, "设置");
        setting = next(single, SettingActivity.class);
        assertEquals(R.mipmap.checked, shadowOf(setting.findViewById(R.id.check1).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.checked, shadowOf(setting.findViewById(R.id.check3).getBackground()).getCreatedFromResId());
        assertTrue(((TextView) setting.findViewById(R.id.tv3)).getText().toString().endsWith("让两子"));
        assertTrue(((TextView) setting.findViewById(R.id.tv6)).getText().toString().endsWith("棋子落在格子中"));

        click(single, "重新开始");
        // With these settings a restart sets up one black and two white pieces with white to move,
        // and the result texts treat white as the player's side.
        assertEquals(1, count(single.rules, GomokuRules.BLACK));
        assertEquals(2, count(single.rules, GomokuRules.WHITE));
        assertEquals(GomokuRules.WHITE, single.rules.getTurn());
        assertEquals("你赢了", single.getResultText(GomokuRules.WHITE));
        assertEquals("电脑赢了", single.getResultText(GomokuRules.BLACK));

        View board = single.findViewById(R.id.board);
        Bitmap drawn = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(drawn));
        // Compares the pixel at the first cell's centre and the pixel on that cell's lower edge
        // with two fixed colours, which ties the drawing to the chosen piece placement.
        float cell = board.getWidth() / (float) GomokuRules.SIZE;
        assertEquals(Color.parseColor("#E6C48A"), drawn.getPixel((int) (cell / 2), (int) (cell / 2)));
        assertEquals(Color.parseColor("#4A3520"), drawn.getPixel((int) (cell / 2), (int) cell));

        // Reset so that only the next tap's sounds are counted; with these settings that one tap
        // requests exactly two sound effects.
        ShadowSoundViewRoot.sounds = 0;
        tap(single, 0, 0);
        // The player's tap places white at the corner because white moves first in this setup.
        assertEquals(GomokuRules.WHITE, single.rules.getPiece(0, 0));
        assertEquals(2, ShadowSoundViewRoot.sounds);
    }
}
