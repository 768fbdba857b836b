/*
 * Custom view that draws a grey ring, a blue arc sweeping clockwise from the top and a centred
 * line of text. setProgress and setText store their values and invalidate; onDraw derives every
 * size from the current view bounds.
 */
package cn.misatix.data.business.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度圆环：背景圆、0-360度的进度弧和中间的文字
 */
public class ProgressWheel extends View {
    /**
     * Sweep angle in degrees, not a percentage: 180 draws half the ring.
     */
    public int progress;
    public String text = "";
    public Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(0xFFE0E0E0);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(0xFF1393FC);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** @param degrees 0-360 */
    public void setProgress(int degrees) {
        // Clamped, so 400 becomes 360 and -5 becomes 0.
        progress = Math.max(0, Math.min(360, degrees));
        invalidate();
    }

    public void setText(String text) {
        // null becomes an empty string, so drawText always gets a string.
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every size scales from the shorter side: a 240 x 300 view gives size 240, stroke 20 and
        // text size 48.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        rimPaint.setStrokeWidth(stroke);
        barPaint.setStrokeWidth(stroke);
        textPaint.setTextSize(size / 5);
        // Half the stroke is inset so the stroked ring stays inside the bounds. For 240 x 300 the
        // rect runs from 10,40 to 230,260, centred vertically.
        float left = (getWidth() - size) / 2 + stroke / 2, top = (getHeight() - size) / 2 + stroke / 2;
        rect.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(rect, 0, 360, false, rimPaint);
        // Canvas angles start at three o'clock, so -90 starts the arc at the top.
        canvas.drawArc(rect, -90, progress, false, barPaint);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text is centred vertically.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
