package cn.belvotor.pic.compress.xxx1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belvotor.pic.compress.R;

import com.wang.avi.AVLoadingIndicatorView;

public class TenActivityXXX_ViewBinding implements Unbinder {
  public TenActivityXXX target;

  @UiThread
  public TenActivityXXX_ViewBinding(TenActivityXXX target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenActivityXXX_ViewBinding(TenActivityXXX target, View source) {
    this.target = target;

    // The field mYrv is filled from R.id.mAiv, and that view must be an AVLoadingIndicatorView or
    // the lookup throws.
    target.mYrv = Utils.findRequiredViewAsType(source, R.id.mAiv, "field 'mYrv'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenActivityXXX target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYrv = null;
  }
}
