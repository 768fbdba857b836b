// Stand-in for CircularProgressButton (br.com.simplepass:loading-button-android), not served by a registry.
package br.com.simplepass.loadingbutton.customViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/** startAnimation() starts the progress: the text gives way to a spinning arc; revertAnimation() brings the text back. */
public class CircularProgressButton extends Button {
    public CharSequence savedText;
    public ValueAnimator spinner;
    public float angle;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Here the text is only swapped for a spinning arc inside the unchanged button; the library's
     * button also shrinks into a circle first and morphs back on revertAnimation.
     */
    public void startAnimation() {
        if (spinner != null) return;
        savedText = getText();
        setText("");
        setEnabled(false);
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(1000);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        spinner.start();
    }

    public void revertAnimation() {
        if (spinner == null) return;
        spinner.cancel();
        spinner = null;
        setText(savedText);
        setEnabled(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (spinner == null) return;
        float r = Math.min(getWidth(), getHeight()) / 4f;
        paint.setColor(getCurrentTextColor());
        canvas.drawArc(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r, angle, 270, false, paint);
    }
}
