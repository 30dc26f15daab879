package four.jiujiu.gamebox.game;

/**
 * Player (black) against the computer (white), which answers each move at once.
 */
public class SingleGameActivity extends BaseGameActivity {

    @Override
    protected String getGameTitle() {
        return "人机对战";
    }

    @Override
    protected void onPoint(int x, int y) {
        if (rules.getTurn() != GomokuRules.BLACK || !rules.place(x, y)) {
            return;
        }
        int[] move = rules.bestMove(GomokuRules.WHITE);
        if (move != null) {
            rules.place(move[0], move[1]);
        }
        update();
    }

    @Override
    protected String getResultText(int winner) {
        return winner == GomokuRules.BLACK ? "你赢了" : winner == GomokuRules.WHITE ? "电脑赢了" : "平局";
    }
}
