/*
 * Title-less dialog built from the dialog_send_vip layout. Its confirm and cancel buttons forward
 * to the listener set through setOnDialogClickListener.
 */
package cn.misatix.data.business.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import cn.belvotor.pic.compress.R;

/**
 * Offers the gift membership when leaving the purchase screen: confirm asks for it, cancel leaves.
 */
public class SendVipDialog extends Dialog {
    public OnDialogClickListener listener;

    public SendVipDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_send_vip);
        // A click with no listener does nothing. Neither button dismisses the dialog here, so the
        // listener has to.
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.confirm();
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
