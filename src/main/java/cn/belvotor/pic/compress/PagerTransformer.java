package cn.belvotor.pic.compress;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** Fades and shrinks a page as it moves away from the centre. */
public class PagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        float f = Math.max(0f, 1f - Math.abs(position));
        page.setAlpha(f);
        page.setScaleX(0.8f + 0.2f * f);
        page.setScaleY(0.8f + 0.2f * f);
    }
}
