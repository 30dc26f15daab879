/*
 * Exercises the board rules with no screens involved: win detection on a diagonal, refusal of bad
 * moves, the computer's choice between winning and blocking, and a drawn full board. play
 * interleaves the given black moves with white replies at (0,0), (2,0), (4,0) and so on, which
 * never form five.
 */
package four.jiujiu.gamebox.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GomokuRulesTest {

    /** Black plays the given points, white answers on spread-out points of the top row. */
    private static GomokuRules play(int[][] black) {
        GomokuRules rules = new GomokuRules();
        for (int i = 0; i < black.length; i++) {
            assertTrue(rules.place(black[i][0], black[i][1]));
            // Black's last move gets no reply, and replies stop once a move ends the game, so the
            // board comes back with white to move unless the game is over.
            if (!rules.isOver() && i < black.length - 1) {
                assertTrue(rules.place(2 * i, 0));
            }
        }
        return rules;
    }

    @Test
    public void fiveOnTheAntiDiagonalWinsFourDoesNot() {
        int[][] line = new int[5][];
        for (int i = 0; i < 5; i++) {
            // The points (5,7), (6,6), (7,5), (8,4), (9,3) have x rising as y falls, the
            // anti-diagonal, and white's replies on row 0 never touch them.
            line[i] = new int[]{5 + i, 7 - i};
        }
        assertFalse(play(Arrays.copyOf(line, 4)).isOver());
        GomokuRules rules = play(line);
        assertTrue(rules.isOver());
        assertEquals(GomokuRules.BLACK, rules.getWinner());
    }

    @Test
    public void takenOrOffBoardPointIsRefused() {
        GomokuRules rules = new GomokuRules();
        // On an empty board the computer chooses (7, 7).
        assertArrayEquals(new int[]{7, 7}, rules.bestMove(GomokuRules.BLACK));
        assertTrue(rules.place(7, 7));
        assertFalse(rules.place(7, 7));
        assertFalse(rules.place(3, 15));
        // Refused moves leave the turn unchanged, so white is still to move after black's one
        // accepted piece.
        assertEquals(GomokuRules.WHITE, rules.getTurn());
    }

    @Test
    public void computerCompletesOwnFiveBeforeBlocking() {
        GomokuRules rules = new GomokuRules();
        for (int i = 0; i < 4; i++) {
            rules.place(i, 5);
            rules.place(i, 9);
        }
        // Black holds four at x 0 to 3 on row 5 and white holds four on row 9; this unrelated
        // black move hands the turn to white, which must prefer finishing at (4, 9) over blocking
        // at (4, 5).
        rules.place(12, 14);
        assertArrayEquals(new int[]{4, 9}, rules.bestMove(GomokuRules.WHITE));
    }

    @Test
    public void computerBlocksOpenFour() {
        GomokuRules rules = play(new int[][]{{5, 7}, {6, 7}, {7, 7}, {8, 7}});
        int[] move = rules.bestMove(GomokuRules.WHITE);
        // Black holds x 5 to 8 on row 7 with both ends open, so either end, x 4 or x 9, is
        // accepted.
        assertTrue(move[1] == 7 && (move[0] == 4 || move[0] == 9));
    }

    @Test
    public void fullBoardWithoutFiveIsDraw() {
        List<int[]> black = new ArrayList<>();
        List<int[]> white = new ArrayList<>();
        // Colours go in two-column stripes that flip each row, for example (0,0) and (1,0) black,
        // (2,0) and (3,0) white, (0,1) and (1,1) white; the test relies on this pattern leaving no
        // five anywhere.
        for (int x = 0; x < GomokuRules.SIZE; x++) {
            for (int y = 0; y < GomokuRules.SIZE; y++) {
                (((x / 2) + y) % 2 == 0 ? black : white).add(new int[]{x, y});
            }
        }
        GomokuRules rules = new GomokuRules();
        for (int i = 0; i < black.size(); i++) {
            assertFalse(rules.isOver());
            assertTrue(rules.place(black.get(i)[0], black.get(i)[1]));
            // When the cell count is odd, black has one more point and its last move gets no
            // reply.
            if (i < white.size()) {
                assertTrue(rules.place(white.get(i)[0], white.get(i)[1]));
            }
        }
        assertTrue(rules.isOver());
        // Over with no winner means a draw, and because isOver is checked false before every black
        // move, the game ends only with the last piece.
        assertEquals(GomokuRules.EMPTY, rules.getWinner());
    }
}
