/*
 * Shows a centered confirm dialog with a transparent window background, a title, a message and a
 * single button. Callers set the three texts and the listener through chained setters, and
 * onCreate copies them into the views of the inflated layout. A click on the button dismisses the
 * dialog first and then calls the listener.
 */
package cn.misatix.data.business.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.belvotor.pic.compress.R;

/**
 * 只有一个btn的dialog
 */

public class SingleBtnDialog extends AlertDialog {
    public TextView titleView;
    public TextView contentView;
    public TextView buttonView;

    public String title;
    public String content;
    public String buttonText;

    public OnConfirmListener confirmListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_confirm);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        buttonView = findViewById(R.id.tv_dialog_right_btn);

        // The stored strings are read only here, so setter calls made after the dialog is first
        // created do not change the views.
        titleView.setText(title);
        contentView.setText(content);
        buttonView.setText(buttonText);

        buttonView.setOnClickListener(v -> {
            dismiss();
            // The listener is called without a null check, so setOnConfirmListener has to be
            // called before the button can be clicked.
            confirmListener.onConfirm();
        });
    }

    public SingleBtnDialog(Context context) {
        super(context);
    }

    public SingleBtnDialog setContent(String txt) {
        content = txt;
        return this;
    }

    public SingleBtnDialog setTitleText(String txt) {
        this.title = txt;
        return this;
    }

    public SingleBtnDialog setButtonText(String btnText) {
        this.buttonText = btnText;
        return this;
    }

    public SingleBtnDialog setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
