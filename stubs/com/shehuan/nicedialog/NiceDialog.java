// Stand-in for NiceDialog of the NiceDialog library (com.shehuan.nicedialog), not served by a registry:
// builds and shows a BaseNiceDialog.
package com.shehuan.nicedialog;

import androidx.fragment.app.FragmentManager;

/**
 * A builder holding a BaseNiceDialog here; the library's NiceDialog itself extends BaseNiceDialog.
 */
public class NiceDialog {
    public BaseNiceDialog dialog = new BaseNiceDialog();

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        dialog.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener listener) {
        dialog.convertListener = listener;
        return this;
    }

    public NiceDialog setMargin(int margin) {
        dialog.margin = margin;
        return this;
    }

    public NiceDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        dialog.show(manager, "NiceDialog");
        return dialog;
    }
}
