package cn.belvotor.pic.compress.xxx1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belvotor.pic.compress.R;

import com.varunest.sparkbutton.SparkButton;

/**
 * Fills and clears the spark_button field of one FirebaseActivityXXX. The constructor looks the
 * view up, and unbind sets the field back to null and may run only once.
 */
public class FirebaseActivityXXX_ViewBinding implements Unbinder {
  public FirebaseActivityXXX target;

  @UiThread
  public FirebaseActivityXXX_ViewBinding(FirebaseActivityXXX target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirebaseActivityXXX_ViewBinding(FirebaseActivityXXX target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if spark_button is absent or is not a SparkButton. The string
    // names the field in that error.
    target.spark_button = Utils.findRequiredViewAsType(source, R.id.spark_button, "field 'spark_button'", SparkButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirebaseActivityXXX target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spark_button = null;
  }
}
