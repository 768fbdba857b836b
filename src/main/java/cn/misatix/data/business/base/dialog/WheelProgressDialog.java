/*
 * Shows a progress dialog with a wheel and a message line. Progress is stored in degrees (0 to
 * 360) so it can go straight to the wheel. setProgress and setMessageText always store their
 * value, and they also update the views once onCreate has built them. show() reapplies the stored
 * progress and message, so values set before the views existed still appear.
 */
package cn.misatix.data.business.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.belvotor.pic.compress.R;
import cn.misatix.data.business.base.widget.ProgressWheel;

public class WheelProgressDialog extends AlertDialog {
    public ProgressWheel progressWheel;
    public TextView messageView;

    public String message;
    public int progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view is handed to setView before super.onCreate because AlertDialog builds its
        // content from that view during its own onCreate.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null);
        progressWheel = view.findViewById(R.id.progress);
        messageView = view.findViewById(R.id.message);
        setView(view);

        progressWheel.setText("0%");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
        progressWheel.setProgress(progress);
        // Turns the stored degrees back into a percent, e.g. 180 degrees gives round(50.0), which
        // is 50%.
        progressWheel.setText(Math.round(progress * 100f / 360) + "%");
        messageView.setText(message);
    }

    public WheelProgressDialog(Context context) {
        super(context);
    }

    public WheelProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public WheelProgressDialog setProgress(int pro) {
        // Clamps to 0..100 and then converts with integer math, e.g. 150 becomes 100 and then 360
        // degrees, and 37 becomes 13320 / 100 = 133 degrees, which show() displays as round(36.94)
        // = 37%.
        pro = pro < 0 ? 0 : pro;
        pro = pro > 100 ? 100 : pro;
        // percentage converted to degrees of the wheel
        progress = pro * 360 / 100;

        if (progressWheel != null) {
            progressWheel.setProgress(progress);
            progressWheel.setText(pro + "%");
        }
        return this;
    }

    public int getProgress() {
        return progress;
    }

    public WheelProgressDialog setMessageText(String message) {
        this.message = message;
        if (null != messageView) {
            // post runs the update on the view's UI thread, so this setter can be called from
            // another thread.
            messageView.post(() -> messageView.setText(message));
        }
        return this;
    }

    public WheelProgressDialog setDialogTitle(String title) {
        setTitle(title);
        return this;
    }
}
