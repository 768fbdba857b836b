package cn.belvotor.pic.compress.xxx1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belvotor.pic.compress.R;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Fills and clears the mAiv field of one TenActivityXXX. The constructor looks the view up, and
 * unbind sets the field back to null and may run only once.
 */
public class TenActivityXXX_ViewBinding implements Unbinder {
  public TenActivityXXX target;

  @UiThread
  public TenActivityXXX_ViewBinding(TenActivityXXX target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenActivityXXX_ViewBinding(TenActivityXXX target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if mAiv is absent or is not an AVLoadingIndicatorView. The
    // string names the field in that error.
    target.mAiv = Utils.findRequiredViewAsType(source, R.id.mAiv, "field 'mAiv'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenActivityXXX target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAiv = null;
  }
}
