package cn.belvotor.pic.compress.xxx1;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.PagerTransformer;
import cn.belvotor.pic.compress.R;

/**
 * Shows a ViewPager, bound into mVp by ButterKnife, whose adapter creates blank pages on demand
 * and removes them when the pager drops them. A PagerTransformer animates the page changes. The
 * page objects are the views themselves, which ties instantiateItem, isViewFromObject and
 * destroyItem together.
 */
public class ShiftActivityXXX extends AbstractSimpleActivity {

    /**
     * Set by ShiftActivityXXX_ViewBinding. It must be bound before initEventAndData, which
     * dereferences it.
     */
    @BindView(R.id.mVp)
    public ViewPager mVp;

    @Override
    public void preInit() {

    }

    @Override
    public void postInit() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shift_xxx;
    }

    @Override
    public void initEventAndData() {
        // The adapter reports 10 pages; each page is a plain view that is its own key object.
        mVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 10;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // Compares by identity, which works because instantiateItem returns the page view
                // itself as its key.
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                // The page has to be added to the container before it is returned, or it never
                // appears in the pager.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
                // The cast holds because instantiateItem only ever returns View objects.
                container.removeView((View) o);
            }
        });
        // Passing true draws the pages in reverse order while the transformer applies its per-page
        // effect during scrolling.
        mVp.setPageTransformer(true,new PagerTransformer());
    }
}
