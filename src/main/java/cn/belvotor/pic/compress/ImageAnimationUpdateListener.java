/*
 * Drives the result screen's bar growth: each frame of a ValueAnimator is written as the layout
 * width of the activity's mCompressAfterIv.
 */
package cn.belvotor.pic.compress;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import cn.belvotor.pic.compress.ui.main.activity.SingleResultActivity;

/** Sets the width of the result screen's "after" bar to the animated value. */
public class ImageAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public SingleResultActivity activity;

    public ImageAnimationUpdateListener(SingleResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Frames are skipped once the view field is null.
        if (activity.mCompressAfterIv == null) {
            return;
        }
        ViewGroup.LayoutParams params = activity.mCompressAfterIv.getLayoutParams();
        // The animator must produce Float values; the cast to int drops the fraction, so 240.7
        // becomes 240 px.
        params.width = (int) (float) animation.getAnimatedValue();
        // Setting the params again makes the new width take effect in the next layout.
        activity.mCompressAfterIv.setLayoutParams(params);
    }
}
