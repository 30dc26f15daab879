/*
 * Two-player Gomoku on the shared game screen: each tap places a stone for whoever's turn it is,
 * and the screen refreshes only when the placement succeeded.
 */
package four.jiujiu.gamebox.game;

/**
 * Two players taking turns on one device.
 */
public class FightGameActivity extends BaseGameActivity {

    @Override
    protected String getGameTitle() {
        return "双人对战";
    }

    @Override
    protected void onPoint(int x, int y) {
        if (place(x, y)) {
            update();
        }
    }

    @Override
    protected String getResultText(int winner) {
        return winner == GomokuRules.BLACK ? "黑方胜" : winner == GomokuRules.WHITE ? "白方胜" : "平局";
    }
}
