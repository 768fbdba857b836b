// Stand-in for LiveButton (ru.katso.livebutton), not served by a registry: a raised button that sinks when pressed.
package ru.katso.livebutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class LiveButton extends Button {
    public int pressedHeight, normalHeight, corners, color = 0xFFCCCCCC, shadowColor = 0xFF888888;

    public LiveButton(Context context, AttributeSet attrs) {
        // The layout attributes are dropped here, so sizes start at 0 and no background exists
        // until a setter runs; the library reads corners, heights and colors from attrs.
        super(context, attrs);
    }

    public void setPressedHeight(int height) {
        pressedHeight = height;
        update();
    }

    public void setNormalHeight(int height) {
        normalHeight = height;
        update();
    }

    public void setCorners(int radius) {
        corners = radius;
        update();
    }

    @Override
    public void setBackgroundColor(int color) {
        this.color = color;
        update();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        update();
    }

    /** The face sits height px above the shadow's bottom; pressed, it drops to pressedHeight. */
    public void update() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, layer(pressedHeight));
        states.addState(new int[0], layer(normalHeight));
        setBackground(states);
    }

    public Drawable layer(int height) {
        LayerDrawable layer = new LayerDrawable(new Drawable[]{shape(shadowColor), shape(color)});
        layer.setLayerInset(1, 0, Math.max(0, normalHeight - height), 0, height);
        return layer;
    }

    public GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(corners);
        return d;
    }
}
