/*
 * Looks up each required view under the given root and assigns it to the activity's fields. Clicks
 * on the right text, the left icon and the start button go through one shared debounced listener
 * to onViewClicked. The three clickable views are kept in their own fields so unbind can clear
 * their listeners. unbind nulls the activity's fields and this binding's target, and a second call
 * throws IllegalStateException.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belvotor.pic.compress.R;

/**
 * Binds AiBitchCompressActivity's views and its three click targets; unbind reverses this once.
 */
public class AiBitchCompressActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    public AiBitchCompressActivity target;

    public View viewRight;
    public View viewLeft;
    public View viewStart;

    @UiThread
    public AiBitchCompressActivity_ViewBinding(AiBitchCompressActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AiBitchCompressActivity_ViewBinding(final AiBitchCompressActivity target, View source) {
        this.target = target;

        // One listener instance serves all three views. It passes the tapped view on, so the
        // activity learns which one was clicked.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        };
        View view;
        // findRequiredView throws if the id is missing from the layout; the string only labels
        // that error.
        view = Utils.findRequiredView(source, R.id.mRightTv, "field 'mRightTv' and method 'onViewClicked'");
        // castView checks the type after the lookup, so mRightTv becomes both a field and a click
        // target from a single find.
        target.mRightTv = Utils.castView(view, R.id.mRightTv, "field 'mRightTv'", TextView.class);
        viewRight = view;
        view.setOnClickListener(click);
        target.mCompressModeRg = Utils.findRequiredViewAsType(source, R.id.mCompressModeRg, "field 'mCompressModeRg'", RadioGroup.class);
        target.mPhotoRlv = Utils.findRequiredViewAsType(source, R.id.mPhotoRlv, "field 'mPhotoRlv'", RecyclerView.class);
        target.mCompressParamsCl = Utils.findRequiredViewAsType(source, R.id.mCompressParamsCl, "field 'mCompressParamsCl'", ConstraintLayout.class);
        target.mQualitySb = Utils.findRequiredViewAsType(source, R.id.mQualitySb, "field 'mQualitySb'", SeekBar.class);
        target.mQualityTv = Utils.findRequiredViewAsType(source, R.id.mQualityTv, "field 'mQualityTv'", TextView.class);
        target.mOutputSizeSb = Utils.findRequiredViewAsType(source, R.id.mOutputSizeSb, "field 'mOutputSizeSb'", SeekBar.class);
        target.mOutputSizeTv = Utils.findRequiredViewAsType(source, R.id.mOutputSizeTv, "field 'mOutputSizeTv'", TextView.class);
        target.mOriginFormatRb = Utils.findRequiredViewAsType(source, R.id.mOriginFormatRb, "field 'mOriginFormatRb'", RadioButton.class);
        target.mPhotoFormatRg = Utils.findRequiredViewAsType(source, R.id.mPhotoFormatRg, "field 'mPhotoFormatRg'", RadioGroup.class);
        // mLeftIv and mStartCompressTv have no field on the activity; only their clicks are bound.
        // That is why they are found untyped and kept only here.
        viewLeft = Utils.findRequiredView(source, R.id.mLeftIv, "method 'onViewClicked'");
        viewLeft.setOnClickListener(click);
        viewStart = Utils.findRequiredView(source, R.id.mStartCompressTv, "method 'onViewClicked'");
        viewStart.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before target is nulled, so the activity's fields can still be cleared
        // below.
        AiBitchCompressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRightTv = null;
        target.mCompressModeRg = null;
        target.mPhotoRlv = null;
        target.mCompressParamsCl = null;
        target.mQualitySb = null;
        target.mQualityTv = null;
        target.mOutputSizeSb = null;
        target.mOutputSizeTv = null;
        target.mOriginFormatRb = null;
        target.mPhotoFormatRg = null;

        // Clearing the listeners drops the reference the shared listener holds to the activity.
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewStart.setOnClickListener(null);
        viewStart = null;
    }
}
