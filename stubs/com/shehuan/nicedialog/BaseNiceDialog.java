// Stand-in for BaseNiceDialog of the NiceDialog library (com.shehuan.nicedialog), not served by a registry.
package com.shehuan.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog showing one layout, filled by its ViewConvertListener, as wide as the screen less the
 * margin (dp) on each side. The listener lives in a field, so a dialog re-created by the system
 * (without it) closes itself.
 */
public class BaseNiceDialog extends DialogFragment {
    public int layoutId;
    public int margin;
    public ViewConvertListener convertListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The library's NiceDialog saves its Parcelable listener with the dialog state and
        // restores it on re-creation; nothing here restores it.
        if (convertListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (convertListener == null) {
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        convertListener.convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int side = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, getResources().getDisplayMetrics());
            window.setLayout(getResources().getDisplayMetrics().widthPixels - 2 * side, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
