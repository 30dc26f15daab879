package four.jiujiu.gamebox.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import four.jiujiu.gamebox.AppTestBase;
import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ui.second.GameTypeActivity;
import four.jiujiu.gamebox.ui.second.SettingActivity;

public class GomokuGameTest extends AppTestBase {

    private GameTypeActivity gameType() {
        startMain();
        tab("五子棋");
        click(main, R.id.qib_start);
        return next(main, GameTypeActivity.class);
    }

    /** Taps the board's point (x, y). */
    private static void tap(BaseGameActivity game, int x, int y) {
        View board = game.findViewById(R.id.board);
        float cell = board.getWidth() / (float) GomokuRules.SIZE;
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (x + 0.5f) * cell, (y + 0.5f) * cell, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (x + 0.5f) * cell, (y + 0.5f) * cell, 0));
        idle();
    }

    @Test
    public void theComputerAnswersThePlayersMove() {
        GameTypeActivity type = gameType();
        click(type, R.id.qib1);
        SingleGameActivity single = next(type, SingleGameActivity.class);
        tap(single, 7, 7);
        assertEquals(GomokuRules.BLACK, single.rules.getPiece(7, 7));
        assertEquals(GomokuRules.WHITE, single.rules.getPiece(single.rules.getLastX(), single.rules.getLastY()));
        assertEquals(GomokuRules.BLACK, single.rules.getTurn());

        click(single, "重新开始");
        assertEquals(GomokuRules.EMPTY, single.rules.getPiece(7, 7));
    }

    @Test
    public void twoPlayersAlternateUntilFive() {
        GameTypeActivity type = gameType();
        click(type, R.id.qib2);
        FightGameActivity fight = next(type, FightGameActivity.class);
        for (int i = 0; i < 4; i++) {
            tap(fight, i, 3);
            tap(fight, i, 4);
            assertEquals(GomokuRules.WHITE, fight.rules.getPiece(i, 4));
        }
        tap(fight, 4, 3);
        assertEquals("黑方胜", ((TextView) fight.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("黑方胜", ShadowToast.getTextOfLatestToast());
        tap(fight, 4, 4);
        assertEquals(GomokuRules.EMPTY, fight.rules.getPiece(4, 4));
    }

    @Test
    public void settingsToggleTheirArtAndShowTheChoice() {
        GameTypeActivity type = gameType();
        click(type, R.id.qib2);
        FightGameActivity fight = next(type, FightGameActivity.class);
        click(fight, "设置");
        SettingActivity setting = next(fight, SettingActivity.class);
        View check1 = setting.findViewById(R.id.check1);
        assertEquals(R.mipmap.uncheck, shadowOf(check1.getBackground()).getCreatedFromResId());
        click(setting, R.id.check1);
        assertEquals(R.mipmap.checked, shadowOf(check1.getBackground()).getCreatedFromResId());

        click(setting, R.id.view2);
        String choice = setting.getResources().getStringArray(R.array.open_board_types)[1];
        click(dialog().getWindow().getDecorView(), choice);
        assertTrue(((TextView) setting.findViewById(R.id.tv3)).getText().toString().endsWith(choice));
    }
}
