/*
 * Page animation for a ViewPager.
 */
package cn.belvotor.pic.compress;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** Fades and shrinks a page as it moves away from the centre. */
public class PagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // position is 0 at the centre and ±1 one page away: at 0.5 the page gets alpha 0.5 and
        // scale 0.9, and from one page out closeness stays 0, giving scale 0.8.
        float closeness = Math.max(0f, 1f - Math.abs(position));
        page.setAlpha(closeness);
        page.setScaleX(0.8f + 0.2f * closeness);
        page.setScaleY(0.8f + 0.2f * closeness);
    }
}
