package cn.belvotor.pic.compress.xxx1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belvotor.pic.compress.R;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Fills and clears the mAiv field of one CocacolaActivityXXX. The constructor looks the view up,
 * and unbind sets the field back to null and may run only once.
 */
public class CocacolaActivityXXX_ViewBinding implements Unbinder {
  public CocacolaActivityXXX target;

  @UiThread
  public CocacolaActivityXXX_ViewBinding(CocacolaActivityXXX target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CocacolaActivityXXX_ViewBinding(CocacolaActivityXXX target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // names the field in that error.
    target.mAiv = Utils.findRequiredViewAsType(source, R.id.mAiv, "field 'mAiv'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CocacolaActivityXXX target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAiv = null;
  }
}
