package four.jiujiu.gamebox.game;

import java.util.Arrays;

/**
 * Gomoku on a 15 x 15 board: black moves first, five or more in a row wins, a full board is a
 * draw. bestMove() picks the computer's point by scoring its own lines and the opponent's.
 * A handicap gives white that many stones before black's first move.
 */
public class GomokuRules {
    public static final int SIZE = 15;
    public static final int EMPTY = 0;
    public static final int BLACK = 1;
    public static final int WHITE = 2;
    private static final int[][] DIRS = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
    private static final long FIVE = 1_000_000L;

    private final int[][] board = new int[SIZE][SIZE];
    private int turn;
    private int winner;
    private int count;
    private boolean over;

    public GomokuRules() {
        restart(0);
    }

    /** Empties the board, then puts white's handicap stones where bestMove picks them for white. */
    public void restart(int handicap) {
        for (int[] column : board) {
            Arrays.fill(column, EMPTY);
        }
        turn = BLACK;
        winner = EMPTY;
        count = 0;
        over = false;
        for (int i = 0; i < handicap; i++) {
            int[] move = bestMove(WHITE);
            board[move[0]][move[1]] = WHITE;
            count++;
        }
    }

    /** Puts the mover's piece at (x, y); returns false if the point is taken, off the board or the game is over. */
    public boolean place(int x, int y) {
        if (over || !inBoard(x, y) || board[x][y] != EMPTY) {
            return false;
        }
        board[x][y] = turn;
        count++;
        for (int[] d : DIRS) {
            if (1 + run(x, y, d[0], d[1], turn) + run(x, y, -d[0], -d[1], turn) >= 5) {
                winner = turn;
                over = true;
            }
        }
        if (count == SIZE * SIZE) {
            over = true;
        }
        turn = other(turn);
        return true;
    }

    /** The computer's point for the given colour as {x, y}, or null when the game is over. */
    public int[] bestMove(int colour) {
        if (over) {
            return null;
        }
        if (count == 0) {
            return new int[]{SIZE / 2, SIZE / 2};
        }
        int[] best = null;
        long bestScore = -1;
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                if (board[x][y] != EMPTY) {
                    continue;
                }
                long score = 2 * score(x, y, colour) + score(x, y, other(colour));
                if (score > bestScore) {
                    bestScore = score;
                    best = new int[]{x, y};
                }
            }
        }
        return best;
    }

    /** Value of a piece of the given colour at the free point (x, y), summed over the four directions. */
    private long score(int x, int y, int colour) {
        long total = 0;
        for (int[] d : DIRS) {
            int forward = run(x, y, d[0], d[1], colour);
            int backward = run(x, y, -d[0], -d[1], colour);
            int n = 1 + forward + backward;
            int open = (isEmpty(x + (forward + 1) * d[0], y + (forward + 1) * d[1]) ? 1 : 0)
                    + (isEmpty(x - (backward + 1) * d[0], y - (backward + 1) * d[1]) ? 1 : 0);
            if (n >= 5) {
                total += FIVE;
            } else if (open > 0) {
                long base = n == 4 ? 1000 : n == 3 ? 100 : n == 2 ? 10 : 1;
                total += open == 2 ? base * 10 : base;
            }
        }
        return total;
    }

    /** Number of consecutive pieces of the colour next to (x, y) going in direction (dx, dy). */
    private int run(int x, int y, int dx, int dy, int colour) {
        int n = 0;
        for (int i = x + dx, j = y + dy; inBoard(i, j) && board[i][j] == colour; i += dx, j += dy) {
            n++;
        }
        return n;
    }

    private boolean isEmpty(int x, int y) {
        return inBoard(x, y) && board[x][y] == EMPTY;
    }

    private static boolean inBoard(int x, int y) {
        return x >= 0 && y >= 0 && x < SIZE && y < SIZE;
    }

    private static int other(int colour) {
        return colour == BLACK ? WHITE : BLACK;
    }

    public int getPiece(int x, int y) {
        return inBoard(x, y) ? board[x][y] : EMPTY;
    }

    public int getTurn() {
        return turn;
    }

    public int getWinner() {
        return winner;
    }

    public boolean isOver() {
        return over;
    }
}
