package cn.belvotor.pic.compress.xxx1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belvotor.pic.compress.R;

/**
 * Fills and clears the mVp field of one ShiftActivityXXX. The constructor looks the pager up, and
 * unbind sets the field back to null and may run only once.
 */
public class ShiftActivityXXX_ViewBinding implements Unbinder {
  public ShiftActivityXXX target;

  @UiThread
  public ShiftActivityXXX_ViewBinding(ShiftActivityXXX target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiftActivityXXX_ViewBinding(ShiftActivityXXX target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if mVp is missing or is not a ViewPager. The string names the
    // field in that error.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.mVp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftActivityXXX target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
  }
}
