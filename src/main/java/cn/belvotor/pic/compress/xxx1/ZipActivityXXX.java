package cn.belvotor.pic.compress.xxx1;

import android.view.TextureView;

import butterknife.BindView;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import com.haibin.calendarview.YearRecyclerView;

/**
 * Hosts a YearRecyclerView that ButterKnife binds into mYrv, and appends a new TextureView to it
 * as a child.
 */
public class ZipActivityXXX extends AbstractSimpleActivity {

    /**
     * Filled by ButterKnife from R.id.mYrv. It stays null until bound, and initEventAndData
     * dereferences it.
     */
    @BindView(R.id.mYrv)
    public YearRecyclerView mYrv;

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
        return R.layout.activity_zip_xxx;
    }

    @Override
    public void initEventAndData() {

        // The TextureView uses this activity as its context and is appended as a direct child of
        // mYrv.
        mYrv.addView(new TextureView(this));
    }
}
