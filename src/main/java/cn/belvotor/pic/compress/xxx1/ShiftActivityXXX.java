package cn.belvotor.pic.compress.xxx1;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.NullableView;
import cn.belvotor.pic.compress.PagerTransformer;
import cn.belvotor.pic.compress.R;

public class ShiftActivityXXX extends AbstractSimpleActivity {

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
        // The adapter reports 10 pages, and isViewFromObject answers false for every view and
        // object pair it is given.
        mVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 10;
            }

            @Override
            public boolean isViewFromObject(@NonNull @NullableView View view, @NonNull @NullableView Object o) {
                return false;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                return position;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
            }
        });
        // true asks ViewPager to draw pages from last to first; the transformer is applied to each
        // page as it scrolls.
        mVp.setPageTransformer(true,new PagerTransformer());
    }
}
