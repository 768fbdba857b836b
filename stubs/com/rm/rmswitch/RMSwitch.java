// Stand-in for RMSwitch (com.rm:rmswitch), not served by a registry: a track with a round toggle; a click toggles.
package com.rm.rmswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RMSwitch extends View {
    public static final int DESIGN_LARGE = 0;
    public boolean checked, forceAspectRatio = true;
    public int design = DESIGN_LARGE;
    public int bkgChecked = 0xFF8BC34A, bkgNotChecked = 0xFFBDBDBD, toggleChecked = 0xFFFFFFFF, toggleNotChecked = 0xFFFFFFFF;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setForceAspectRatio(boolean force) {
        forceAspectRatio = force;
        requestLayout();
    }

    public void setSwitchBkgCheckedColor(int color) {
        bkgChecked = color;
        invalidate();
    }

    public void setSwitchBkgNotCheckedColor(int color) {
        bkgNotChecked = color;
        invalidate();
    }

    public void setSwitchToggleCheckedColor(int color) {
        toggleChecked = color;
        invalidate();
    }

    public void setSwitchToggleNotCheckedColor(int color) {
        toggleNotChecked = color;
        invalidate();
    }

    /** DESIGN_LARGE: the toggle inside a full-height track; other designs: a slim track. */
    public void setSwitchDesign(int design) {
        this.design = design;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // Flips the state with no animation and tells no one; the library's switch slides the
        // toggle and notifies its registered observers.
        if (isEnabled()) setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (forceAspectRatio) setMeasuredDimension(getMeasuredHeight() * 2, getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2f;
        float track = design == DESIGN_LARGE ? r : r / 2f;
        paint.setColor(checked ? bkgChecked : bkgNotChecked);
        canvas.drawRoundRect(0, r - track, w, r + track, track, track, paint);
        paint.setColor(checked ? toggleChecked : toggleNotChecked);
        canvas.drawCircle(checked ? w - r : r, r, design == DESIGN_LARGE ? r * 0.8f : r, paint);
    }
}
