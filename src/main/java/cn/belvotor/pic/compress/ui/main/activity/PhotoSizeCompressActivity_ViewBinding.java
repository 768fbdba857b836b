/*
 * Fills the activity's view fields by id and later clears them, in the Butter Knife Unbinder form.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one searches any given root view and assigns all thirteen fields, failing if a required id is
 * missing or has another type. unbind nulls the same fields and can run only once per binding.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belvotor.pic.compress.R;

public class PhotoSizeCompressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which marks the binding as cleared.
   */
  public PhotoSizeCompressActivity target;

  @UiThread
  public PhotoSizeCompressActivity_ViewBinding(PhotoSizeCompressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSizeCompressActivity_ViewBinding(PhotoSizeCompressActivity target, View source) {
    // The target is stored first so that unbind can later find and clear the same fields.
    this.target = target;

    target.mWidthInputEt = Utils.findRequiredViewAsType(source, R.id.mWidthInputEt, "field 'mWidthInputEt'", EditText.class);
    target.mHeightInputEt = Utils.findRequiredViewAsType(source, R.id.mHeightInputEt, "field 'mHeightInputEt'", EditText.class);
    target.mRateCb = Utils.findRequiredViewAsType(source, R.id.mRateCb, "field 'mRateCb'", CheckBox.class);
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.mPhotoIv, "field 'mPhotoIv'", ImageView.class);
    target.mStartCompressTv = Utils.findRequiredViewAsType(source, R.id.mStartCompressTv, "field 'mStartCompressTv'", TextView.class);
    target.mCompressTypeRg = Utils.findRequiredViewAsType(source, R.id.mCompressTypeRg, "field 'mCompressTypeRg'", RadioGroup.class);
    target.mOutputSizeSb = Utils.findRequiredViewAsType(source, R.id.mOutputSizeSb, "field 'mOutputSizeSb'", SeekBar.class);
    target.mDbCompressCl = Utils.findRequiredViewAsType(source, R.id.mDbCompressCl, "field 'mDbCompressCl'", ConstraintLayout.class);
    target.mCustomSizeCl = Utils.findRequiredViewAsType(source, R.id.mCustomSizeCl, "field 'mCustomSizeCl'", ConstraintLayout.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.mInfoTv, "field 'mInfoTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.mDescTv, "field 'mDescTv'", TextView.class);
    target.mOutputSizeTv = Utils.findRequiredViewAsType(source, R.id.mOutputSizeTv, "field 'mOutputSizeTv'", TextView.class);
    target.mLeftIv = Utils.findRequiredViewAsType(source, R.id.mLeftIv, "field 'mLeftIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSizeCompressActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means this binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.mWidthInputEt = null;
    target.mHeightInputEt = null;
    target.mRateCb = null;
    target.mPhotoIv = null;
    target.mStartCompressTv = null;
    target.mCompressTypeRg = null;
    target.mOutputSizeSb = null;
    target.mDbCompressCl = null;
    target.mCustomSizeCl = null;
    target.mInfoTv = null;
    target.mDescTv = null;
    target.mOutputSizeTv = null;
    target.mLeftIv = null;
  }
}
