/*
 * Custom view that draws a wheel of count equal sectors in a four-colour cycle, each labelled with
 * names.get(i), under a fixed red pointer at 12 o'clock. startRotate ignores calls while a spin
 * runs. Otherwise it animates rotation forward by whole turns plus the distance to a random
 * sector's centre, and at the end it works out from the final angle which sector is under the
 * pointer. setDatas must supply at least count names.
 */
package four.turntableview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A wheel of equal labelled sectors under a pointer at the top. startRotate spins it some full
 * turns and stops on a random sector, which it reports with its label.
 */
public class TurntableView extends View {
    private static final int[] COLORS = {0xFFFFB74D, 0xFF4FC3F7, 0xFFAED581, 0xFFF06292};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    /**
     * Number of sectors; when it is 0, no sectors are drawn and startRotate does nothing.
     */
    private int count;
    private List<String> names = new ArrayList<>();
    /** Clockwise angle of the first sector's start from 3 o'clock, in degrees. */
    private float rotation;
    /**
     * Set for the length of the animation so a second spin cannot start on top of it.
     */
    private boolean rotating;

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(int count, List<String> names) {
        this.count = count;
        this.names = names;
        invalidate();
    }

    public void startRotate(int turns, ITurntableListener listener) {
        if (count == 0 || rotating) {
            return;
        }
        rotating = true;
        listener.onStart();
        float sweep = 360f / count;
        // Canvas angles grow clockwise from 3 o'clock, so the pointer sits at 270. stop is the
        // rotation that puts the chosen sector's middle there: with count 4 (sweep 90) and sector
        // 1, stop = 270 - 1.5 * 90 = 135.
        float stop = 270 - (random.nextInt(count) + 0.5f) * sweep;
        // The double modulo keeps the forward distance in [0, 360) even when stop is below
        // rotation. For example, rotation 200, stop 135 and 5 turns give (135 - 200) % 360 = -65,
        // plus 360 = 295, so end = 200 + 1800 + 295 = 2295, and 2295 % 360 = 135.
        float end = rotation + turns * 360 + ((stop - rotation) % 360 + 360) % 360;
        ValueAnimator animator = ValueAnimator.ofFloat(rotation, end);
        // Each turn adds 200 ms, so 5 turns last 4000 ms.
        animator.setDuration(3000 + turns * 200L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Folding rotation back into a single turn keeps the value small for the next spin
                // without changing what is drawn.
                rotation %= 360;
                rotating = false;
                // Reads the sector under the pointer from the final angle. With rotation 135 and
                // sweep 90, (270 - 135) / 90 = 1.5, which truncates to sector 1. The final % count
                // maps a result equal to count back to 0.
                int position = (int) ((((270 - rotation) % 360 + 360) % 360) / sweep) % count;
                listener.onEnd(position, names.get(position));
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An 8 px margin keeps the rim's stroke and the pointer, which reaches 6 px above the rim,
        // inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 8;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStrokeWidth(3);
        paint.setColor(Color.LTGRAY);
        // A light grey disc is drawn behind the sectors and is all that shows when count is 0.
        canvas.drawCircle(cx, cy, radius, paint);
        float sweep = count == 0 ? 0 : 360f / count;
        paint.setTextSize(radius / 7);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLORS[i % COLORS.length]);
            // Each sector is filled, then the same arc is stroked in white to separate
            // neighbouring sectors.
            canvas.drawArc(oval, rotation + i * sweep, sweep, true, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawArc(oval, rotation + i * sweep, sweep, true, paint);
            paint.setStyle(Paint.Style.FILL);
            double middle = Math.toRadians(rotation + (i + 0.5) * sweep);
            paint.setColor(Color.BLACK);
            // Labels sit at 62% of the radius along each sector's middle angle; adding a third of
            // the text size lowers the baseline so the text is roughly centred vertically.
            canvas.drawText(names.get(i), cx + (float) Math.cos(middle) * radius * 0.62f,
                    cy + (float) Math.sin(middle) * radius * 0.62f + paint.getTextSize() / 3, paint);
        }
        Path pointer = new Path();
        pointer.moveTo(cx - radius / 10, cy - radius - 6);
        pointer.lineTo(cx + radius / 10, cy - radius - 6);
        // The pointer is a red triangle hanging from just above the rim into the wheel at 12
        // o'clock, and a small red hub is then drawn at the centre.
        pointer.lineTo(cx, cy - radius * 0.8f);
        pointer.close();
        paint.setColor(Color.RED);
        canvas.drawPath(pointer, paint);
        canvas.drawCircle(cx, cy, radius / 12, paint);
    }
}
