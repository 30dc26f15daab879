package four.jiujiu.gamebox.game;

import four.jiujiu.gamebox.ui.second.SettingActivity;
import four.jiujiu.gamebox.util.SpUtil;

/**
 * Player against the computer, which answers each move at once. The player has black, or white
 * when 电脑先走 is set and the computer opens with black.
 */
public class SingleGameActivity extends BaseGameActivity {
    private int player;

    @Override
    protected String getGameTitle() {
        return "人机对战";
    }

    @Override
    protected void newGame() {
        super.newGame();
        player = SpUtil.INSTANCE.getBoolean(SettingActivity.KEY_COMPUTER_FLIP) ? GomokuRules.WHITE : GomokuRules.BLACK;
        if (player == GomokuRules.WHITE) {
            computerMove();
        }
    }

    @Override
    protected void onPoint(int x, int y) {
        if (rules.getTurn() != player || !place(x, y)) {
            return;
        }
        computerMove();
        update();
    }

    /** The computer's move with the colour whose turn it is. */
    private void computerMove() {
        int[] move = rules.bestMove(rules.getTurn());
        if (move != null) {
            place(move[0], move[1]);
        }
    }

    @Override
    protected String getResultText(int winner) {
        return winner == player ? "你赢了" : winner != GomokuRules.EMPTY ? "电脑赢了" : "平局";
    }
}
