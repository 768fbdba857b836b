/*
 * Fills SingleResultActivity's fields from the views under the given root. Debounced clicks on the
 * finish text and the bar's back icon go to onViewClicked. Every lookup is required, so a layout
 * missing any of these ids fails at bind time rather than later. unbind nulls every bound field
 * and this binding's target and detaches both click listeners; calling it twice throws.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belvotor.pic.compress.R;

/**
 * Binds SingleResultActivity's views and its two click targets; unbind reverses this once.
 */
public class SingleResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses null to detect a second call.
     */
    public SingleResultActivity target;

    public View viewFinish;
    public View viewBack;

    @UiThread
    public SingleResultActivity_ViewBinding(SingleResultActivity target) {
        // The decor view is the search root, so bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleResultActivity_ViewBinding(final SingleResultActivity target, View source) {
        this.target = target;

        // Shared by both click targets. Debouncing ignores a tap that arrives right after another,
        // so the finish action is not triggered twice by a quick double tap.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        };
        // Display-only fields are bound by type alone. A view of the wrong class throws here, with
        // the quoted field name in the message.
        target.mPathTv = Utils.findRequiredViewAsType(source, R.id.mPathTv, "field 'mPathTv'", TextView.class);
        target.mCompressedImagePreviewIv = Utils.findRequiredViewAsType(source, R.id.mCompressedImagePreviewIv, "field 'mCompressedImagePreviewIv'", ImageView.class);
        target.mCompressInfoTv = Utils.findRequiredViewAsType(source, R.id.mCompressInfoTv, "field 'mCompressInfoTv'", TextView.class);
        target.mCompressBeforeIv = Utils.findRequiredViewAsType(source, R.id.mCompressBeforeIv, "field 'mCompressBeforeIv'", ImageView.class);
        target.mCompressAfterIv = Utils.findRequiredViewAsType(source, R.id.mCompressAfterIv, "field 'mCompressAfterIv'", ImageView.class);
        target.mCompressBeforeSizeTv = Utils.findRequiredViewAsType(source, R.id.mCompressBeforeSizeTv, "field 'mCompressBeforeSizeTv'", TextView.class);
        target.mCompressAfterSizeTv = Utils.findRequiredViewAsType(source, R.id.mCompressAfterSizeTv, "field 'mCompressAfterSizeTv'", TextView.class);
        target.mCompressBeforeTv = Utils.findRequiredViewAsType(source, R.id.mCompressBeforeTv, "field 'mCompressBeforeTv'", TextView.class);
        target.mCompressAfterTv = Utils.findRequiredViewAsType(source, R.id.mCompressAfterTv, "field 'mCompressAfterTv'", TextView.class);
        View view;
        // mFinishTv and iv_navigation_bar_left are both fields and click targets. Each is found
        // once, cast, and also stored in viewFinish or viewBack for unbind.
        view = Utils.findRequiredView(source, R.id.mFinishTv, "field 'mFinishTv' and method 'onViewClicked'");
        target.mFinishTv = Utils.castView(view, R.id.mFinishTv, "field 'mFinishTv'", TextView.class);
        viewFinish = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'iv_navigation_bar_left' and method 'onViewClicked'");
        target.iv_navigation_bar_left = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'iv_navigation_bar_left'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taken into a local before target is cleared, so the field resets below still reach the
        // activity.
        SingleResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPathTv = null;
        target.mCompressedImagePreviewIv = null;
        target.mCompressInfoTv = null;
        target.mCompressBeforeIv = null;
        target.mCompressAfterIv = null;
        target.mCompressBeforeSizeTv = null;
        target.mCompressAfterSizeTv = null;
        target.mCompressBeforeTv = null;
        target.mCompressAfterTv = null;
        target.mFinishTv = null;
        target.iv_navigation_bar_left = null;

        // Removing the listeners drops their hold on the activity once it is gone.
        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
