// Stands in for the maker's share popup: a PopupWindow with QQ / QQ空间 / 微信 / 朋友圈 / 更多.
package com.zld.inlandlib.ui.commom.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SharePopup {
    public interface OnShareClickListener {
        void onQqClick();

        void onQzoneClick();

        void onWechatClick();

        void onWechatCircleClick();

        void onMoreClick();
    }

    public Activity activity;
    public PopupWindow window;
    public int gravity = Gravity.BOTTOM;
    public OnShareClickListener listener;

    public SharePopup(Context context) {
        activity = (Activity) context;
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.WHITE);
        String[] names = {"QQ", "QQ空间", "微信", "朋友圈", "更多"};
        for (int i = 0; i < names.length; i++) {
            TextView tv = new TextView(context);
            tv.setText(names[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 40, 0, 40);
            final int which = i;
            tv.setOnClickListener(v -> click(which));
            row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        window = new PopupWindow(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
    }

    private void click(int which) {
        if (listener == null) return;
        switch (which) {
            case 0: listener.onQqClick(); break;
            case 1: listener.onQzoneClick(); break;
            case 2: listener.onWechatClick(); break;
            case 3: listener.onWechatCircleClick(); break;
            default: listener.onMoreClick(); break;
        }
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    public void showPopupWindow() {
        window.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    public void dismiss() {
        window.dismiss();
    }
}
