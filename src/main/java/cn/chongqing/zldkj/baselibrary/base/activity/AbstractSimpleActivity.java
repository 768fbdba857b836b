/*
 * Base activity that builds every screen through one fixed sequence in onCreate and releases the
 * ButterKnife binding in onDestroy. Subclasses must give the layout id and initEventAndData; the
 * other hooks are empty and optional.
 */
package cn.chongqing.zldkj.baselibrary.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds the views and runs the hooks in order: preInit, layout and binding,
 * initStatusBar, initView, initWidget, initEventAndData, postInit.
 */
public abstract class AbstractSimpleActivity extends AppCompatActivity {
    public AppCompatActivity mActivity;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initEventAndData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        preInit();
        // Binding must follow setContentView, because ButterKnife searches the views just
        // inflated. Hooks after it can use bound fields; preInit cannot.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        initView();
        initWidget();
        initEventAndData();
        postInit();
    }

    @Override
    public void onDestroy() {
        // Null when onCreate stopped before binding. Setting it to null afterwards keeps a
        // repeated onDestroy from unbinding twice, which a binding rejects with
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public void preInit() {
    }

    public void initStatusBar() {
    }

    public void initView() {
    }

    public void initWidget() {
    }

    public void postInit() {
    }
}
