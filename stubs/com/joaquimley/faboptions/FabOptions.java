// Stand-in for FabOptions (com.joaquimley:faboptions), not served by a registry: the round button only.
package com.joaquimley.faboptions;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class FabOptions extends View {
    public ShapeDrawable fab = new ShapeDrawable(new OvalShape());

    public FabOptions(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(fab);
    }

    public void setFabColor(@ColorRes int fabColor) {
        fab.getPaint().setColor(ContextCompat.getColor(getContext(), fabColor));
        invalidate();
    }
}
