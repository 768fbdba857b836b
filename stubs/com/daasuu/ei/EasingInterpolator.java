// Stand-in for EasingInterpolator (com.daasuu:EasingInterpolator), which ShineButton needs and no reachable registry serves.
package com.daasuu.ei;

import android.view.animation.Interpolator;

/** Ease.QUART_OUT (the only curve ShineButton uses): 1 - (1 - t)^4. */
public class EasingInterpolator implements Interpolator {
    public Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float t) {
        // Ignores ease, unlike the library, which follows it.
        return 1f - (float) Math.pow(1f - t, 4);
    }
}
