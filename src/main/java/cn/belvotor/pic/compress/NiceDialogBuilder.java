package cn.belvotor.pic.compress;

import androidx.fragment.app.FragmentManager;

import com.shehuan.nicedialog.ViewConvertListener;

public class NiceDialogBuilder {
    public NiceDialog dialog = new NiceDialog();

    public static NiceDialogBuilder init() {
        return new NiceDialogBuilder();
    }

    public NiceDialogBuilder setLayoutId(int layoutId) {
        dialog.layoutId = layoutId;
        return this;
    }

    public NiceDialogBuilder setConvertListener(ViewConvertListener listener) {
        dialog.convertListener = listener;
        return this;
    }

    public NiceDialogBuilder setMargin(int margin) {
        dialog.margin = margin;
        return this;
    }

    public NiceDialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public NiceDialog show(FragmentManager manager) {
        dialog.show(manager, "NiceDialog");
        return dialog;
    }
}
