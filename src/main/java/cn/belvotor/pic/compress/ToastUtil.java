/*
 * Shows a short toast through the context AppContextProvider supplies.
 */
package cn.belvotor.pic.compress;

import android.widget.Toast;

public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(AppContextProvider.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
