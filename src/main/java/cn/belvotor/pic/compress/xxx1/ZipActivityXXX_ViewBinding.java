/*
 * Connects ZipActivityXXX to its layout. The constructor looks up the view with id mYrv as a
 * YearRecyclerView and stores it in the activity's field, and unbind clears that field and the
 * target.
 */
package cn.belvotor.pic.compress.xxx1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belvotor.pic.compress.R;

import com.haibin.calendarview.YearRecyclerView;

public class ZipActivityXXX_ViewBinding implements Unbinder {
  public ZipActivityXXX target;

  @UiThread
  public ZipActivityXXX_ViewBinding(ZipActivityXXX target) {
    // With no source view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZipActivityXXX_ViewBinding(ZipActivityXXX target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.mYrv = Utils.findRequiredViewAsType(source, R.id.mYrv, "field 'mYrv'", YearRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZipActivityXXX target = this.target;
    // A second unbind throws, which is why callers drop their reference after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYrv = null;
  }
}
