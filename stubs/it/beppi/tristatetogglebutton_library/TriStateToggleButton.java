// Stand-in for TriStateToggleButton (it.beppi:tristatetogglebutton_library), not served by a registry.
package it.beppi.tristatetogglebutton_library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A track with a knob at the left (off), middle (mid) or right (on); a click moves to the next status. */
public class TriStateToggleButton extends View {
    public enum ToggleStatus {off, mid, on}

    public interface OnToggleChanged {
        void onToggle(ToggleStatus toggleStatus, boolean booleanToggleStatus, int toggleIntValue);
    }

    public static final int[] COLORS = {0xFFBDBDBD, 0xFFFFC107, 0xFF4CAF50};
    public ToggleStatus status = ToggleStatus.off;
    public OnToggleChanged listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Each click steps off, mid, on, then back to off, and redraws at once, without the knob
        // animation the library shows.
        status = ToggleStatus.values()[(status.ordinal() + 1) % 3];
        invalidate();
        if (listener != null) listener.onToggle(status, status != ToggleStatus.off, status.ordinal());
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        paint.setColor(COLORS[status.ordinal()]);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(r + (getWidth() - 2 * r) * status.ordinal() / 2f, r, r * 0.8f, paint);
    }
}
