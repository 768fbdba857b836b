/*
 * Wraps an AlertDialog that holds a username and password form, an agreement checkbox and links to
 * the agreement and privacy policy. The constructor builds the dialog right away, so setCancelable
 * and dismiss work before show(). Width and touch-outside settings are kept in fields until the
 * dialog is shown. Clicks on close, the two links and login are passed to the LoginListener, which
 * can be set any time before a click. A login reaches onLogin only when the box is checked and
 * both fields are non-empty.
 */
package cn.misatix.data.business.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.ToastUtil;

import com.blankj.utilcode.util.KeyboardUtils;

public class LoginNewDialog {
    public AlertDialog dialog;
    public EditText userNameInput;
    public EditText passwordInput;
    public CheckBox agreementCheckBox;
    public Context context;
    /**
     * Applied in show().
     */
    public int windowWidth = WindowManager.LayoutParams.MATCH_PARENT;
    public int windowHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    public boolean canceledOnTouchOutside = false;
    public LoginListener listener;

    /**
     * Mirrors the checkbox and starts false, so login is refused until the box is checked.
     */
    public boolean agreed = false;

    public void setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
    }

    /**
     * The flag is stored because show() reapplies it, and it is pushed to the dialog now as well.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        this.canceledOnTouchOutside = flag;
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(flag);
        }
    }

    public void setWindowWidth(int w) {
        windowWidth = w;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public LoginNewDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_checkmodel, null);
        userNameInput = view.findViewById(R.id.ed_userName);
        passwordInput = view.findViewById(R.id.ed_pwd);
        // Puts the cursor after any text the field already holds.
        userNameInput.setSelection(userNameInput.getText().toString().length());
        passwordInput.setOnClickListener(v -> {
            passwordInput.setSelection(passwordInput.getText().toString().length());
            passwordInput.setFocusable(true);
        });
        agreementCheckBox = view.findViewById(R.id.cb_agrreement);
        agreementCheckBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            agreed = buttonView.isChecked();
        });

        // Close dismisses the dialog first and then notifies the listener, if there is one.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCloseClick();
            }
        });
        view.findViewById(R.id.tv_agreement).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgreementClick();
            }
        });
        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrivacyPolicyClick();
            }
        });
        view.findViewById(R.id.btn_login).setOnClickListener(v -> {
            // The keyboard is hidden on every tap, even when no listener is set or the checks
            // fail.
            KeyboardUtils.hideSoftInput(v);
            if (listener != null) {
                String userName = userNameInput.getText().toString();
                String pwd = passwordInput.getText().toString();

                // The checks run in order: agreement, then username, then password. Each failure
                // shows one toast and stops, e.g. an empty username with the box unchecked shows
                // only the agreement toast.
                if (!agreed) {
                    ToastUtil.show("请先阅读并同意用户协议和隐私政策");
                    return;
                } else if (TextUtils.isEmpty(userName)) {
                    ToastUtil.show("请输入用户名");
                    return;
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.show("请输入密码");
                    return;
                }
                listener.onLogin(userName, pwd);
            }
        });
        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        // The transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setLoginListener(LoginListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The width is written into the window's attributes after show(), and setAttributes
        // applies it to the window that is now showing.
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = windowWidth;
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setAttributes(lp);
    }

    public interface LoginListener {
        void onPrivacyPolicyClick();

        void onLogin(String userName, String pwd);

        void onAgreementClick();

        void onCloseClick();
    }
}
