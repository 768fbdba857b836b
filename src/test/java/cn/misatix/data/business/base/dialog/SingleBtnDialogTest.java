/*
 * Checks under Robolectric that SingleBtnDialog shows the title, content and button text it was
 * given. It also checks that a click on its button closes the dialog before the confirm listener
 * runs, which the listener proves by recording isShowing() at the moment it is called.
 */
package cn.misatix.data.business.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.xxx1.GoActivityXXX;

@RunWith(RobolectricTestRunner.class)
public class SingleBtnDialogTest {

    @Test
    public void confirmDismissesThenCallsListener() {
        GoActivityXXX activity = Robolectric.buildActivity(GoActivityXXX.class).setup().get();
        // Collects isShowing() from each confirm call, so the list also catches a listener that
        // runs twice or not at all.
        List<Boolean> showingAtConfirm = new ArrayList<>();
        SingleBtnDialog dialog = new SingleBtnDialog(activity).setTitleText("提示").setContent("内容")
                .setButtonText("确定");
        dialog.setOnConfirmListener(() -> showingAtConfirm.add(dialog.isShowing()));
        dialog.show();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("内容", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        TextView button = dialog.findViewById(R.id.tv_dialog_right_btn);
        assertEquals("确定", button.getText().toString());

        button.performClick();
        // Drains the main looper, so anything the click or the dismissal posted runs before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(false), showingAtConfirm);
    }
}
