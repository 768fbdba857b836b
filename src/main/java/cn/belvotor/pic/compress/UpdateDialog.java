/*
 * Builds the dialog from dialog_update in onCreate, fills in the remark and hooks both buttons to
 * whatever listener is set. setStatus only switches cancelability, so it can be called before or
 * after show.
 */
package cn.belvotor.pic.compress;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The update offer: the remark, cancel and confirm. The buttons only report to the listener;
 * the caller decides what each one does. Statuses 4 and 5 can't be left by back or outside.
 */
public class UpdateDialog extends AppCompatDialog {
    /**
     * Read only in onCreate, which runs once on first show, so changing it later does not update
     * the text.
     */
    public String remark;
    public DialogListener.OnDialogClickListener listener;

    public UpdateDialog(Context context, String remark) {
        super(context);
        this.remark = remark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.tv_update_remark)).setText(remark);
        // The listener field is read at click time, so it may be set after show. With none set, a
        // click does nothing and does not dismiss the dialog.
        findViewById(R.id.tv_update_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancelClick();
        });
        findViewById(R.id.tv_update_confirm).setOnClickListener(v -> {
            if (listener != null) listener.onConfirmClick();
        });
    }

    public void setStatus(int status) {
        setCancelable(status != 4 && status != 5);
    }

    public void setOnDialogClickListener(DialogListener.OnDialogClickListener listener) {
        this.listener = listener;
    }
}
