// Stand-in for AVLoadingIndicatorView (com.wang.avi), not served by a registry: three pulsing dots.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub always draws three pulsing dots in a fixed color and ignores attrs, unlike the
        // library, which reads indicatorName and indicatorColor from the layout.
        paint.setColor(0xFF1393FC);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth() / 6f, getHeight() / 2f);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin((t + i * 120) / 300.0));
            canvas.drawCircle(r * (2 * i + 1), getHeight() / 2f, r * scale, paint);
        }
        if (getVisibility() == VISIBLE) postInvalidateOnAnimation();
    }
}
