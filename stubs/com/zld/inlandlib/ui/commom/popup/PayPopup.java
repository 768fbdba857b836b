// Stand-in for com.zld.inlandlib's PayPopup (a pay-way chooser popup; the library is not served by a registry).
package com.zld.inlandlib.ui.commom.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PayPopup extends PopupWindow {
    public Activity activity;
    public int gravity = Gravity.CENTER;
    public OnPayClickListener listener;

    public PayPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        addOption(root, "微信支付", true);
        addOption(root, "支付宝支付", false);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void addOption(LinearLayout root, String text, boolean wechat) {
        TextView option = new TextView(activity);
        option.setText(text);
        option.setGravity(Gravity.CENTER);
        option.setPadding(0, 40, 0, 40);
        option.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                if (wechat) {
                    listener.onWechatPay();
                } else {
                    listener.onAliPay();
                }
            }
        });
        root.addView(option);
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    public void showPopupWindow() {
        showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    public interface OnPayClickListener {
        void onWechatPay();

        void onAliPay();
    }
}
