/*
 * Custom view that measures itself square, draws a 15 by 15 board from a GomokuRules it only
 * reads, and forwards taps to an OnPointListener as grid coordinates. Both the rules and the
 * listener are set from outside and must be in place before the view draws or is touched. Every
 * stone is drawn at a cell centre; only the grid lines move with pieceInCell.
 */
package four.jiujiu.gamebox.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A square view drawing the board of a GomokuRules, its stones on the crossings or in the cells;
 * a tap is reported as the nearest crossing, or the cell it falls in.
 */
public class GomokuView extends View {

    /** Receives the grid point the user tapped. */
    public interface OnPointListener {
        void onPoint(int x, int y);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GomokuRules rules;
    private OnPointListener listener;
    /**
     * When true, the lines run along the cell edges so stones sit inside cells; when false, the
     * lines pass through the cell centres so stones sit on crossings.
     */
    private boolean pieceInCell;

    public GomokuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#E6C48A"));
        linePaint.setColor(Color.parseColor("#4A3520"));
        linePaint.setStrokeWidth(2);
    }

    public void setRules(GomokuRules rules) {
        this.rules = rules;
        invalidate();
    }

    public void setOnPointListener(OnPointListener listener) {
        this.listener = listener;
    }

    public void setPieceInCell(boolean pieceInCell) {
        this.pieceInCell = pieceInCell;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With an unspecified height, as inside a scrolling parent, the width alone sets the side;
        // otherwise the smaller of the two sides is used.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    private float cell() {
        // One cell is a fifteenth of the width; the height is not read, because onMeasure keeps
        // the view square. For example, a 600 px wide view gives 40 px cells.
        return (float) getWidth() / GomokuRules.SIZE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cell();
        // Each point is the middle of a cell: the lines run through the points, or along the cells' edges.
        int lines = pieceInCell ? GomokuRules.SIZE + 1 : GomokuRules.SIZE;
        // In-cell mode draws 16 lines starting at the edge, while crossing mode draws 15 lines
        // starting half a cell in. With 40 px cells the lines span 0 to 600 in the first mode and
        // 20 to 580 in the second.
        float start = pieceInCell ? 0 : cell / 2;
        float end = start + (lines - 1) * cell;
        for (int i = 0; i < lines; i++) {
            float p = start + i * cell;
            canvas.drawLine(start, p, end, p, linePaint);
            canvas.drawLine(p, start, p, end, linePaint);
        }
        // A radius of 0.42 of a cell leaves a small gap between neighbouring stones.
        float radius = cell * 0.42f;
        for (int x = 0; x < GomokuRules.SIZE; x++) {
            for (int y = 0; y < GomokuRules.SIZE; y++) {
                int piece = rules.getPiece(x, y);
                if (piece == GomokuRules.EMPTY) {
                    continue;
                }
                float cx = (x + 0.5f) * cell;
                float cy = (y + 0.5f) * cell;
                stonePaint.setStyle(Paint.Style.FILL);
                stonePaint.setColor(piece == GomokuRules.BLACK ? Color.BLACK : Color.WHITE);
                canvas.drawCircle(cx, cy, radius, stonePaint);
                // White stones get a dark grey rim drawn over their fill.
                if (piece == GomokuRules.WHITE) {
                    stonePaint.setStyle(Paint.Style.STROKE);
                    stonePaint.setStrokeWidth(2);
                    stonePaint.setColor(Color.DKGRAY);
                    canvas.drawCircle(cx, cy, radius, stonePaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = cell();
            // Truncating each coordinate divided by the cell size gives the cell the tap lands in,
            // in both modes. For example, x = 95 px with 40 px cells gives column 2. A tap on the
            // far edge can give 15, which GomokuRules.place rejects as off the board.
            listener.onPoint((int) (event.getX() / cell), (int) (event.getY() / cell));
        }
        // Returning true for every event claims the whole gesture, so the ACTION_UP reaches this
        // view.
        return true;
    }
}
