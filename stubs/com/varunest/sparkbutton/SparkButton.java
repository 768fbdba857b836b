// Stand-in for SparkButton (com.varunest.sparkbutton), not served by a registry.
package com.varunest.sparkbutton;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A click toggles the state (grey / coloured dot), tells the listener and pops the icon. */
public class SparkButton extends ImageView {
    public boolean checked;
    public SparkEventListener listener;
    /**
     * A grey or orange dot replaces the icon; the library shows the button's configured active and
     * inactive images with a spark burst.
     */
    public ShapeDrawable icon = new ShapeDrawable(new OvalShape());

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon.getPaint().setColor(0xFF9E9E9E);
        setImageDrawable(icon);
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        checked = !checked;
        icon.getPaint().setColor(checked ? 0xFFFF5722 : 0xFF9E9E9E);
        invalidate();
        if (listener != null) listener.onEvent(this, checked);
        setScaleX(0.7f);
        setScaleY(0.7f);
        animate().scaleX(1f).scaleY(1f).setDuration(300)
                .withStartAction(() -> { if (listener != null) listener.onEventAnimationStart(this, checked); })
                .withEndAction(() -> { if (listener != null) listener.onEventAnimationEnd(this, checked); });
        return super.performClick();
    }
}
