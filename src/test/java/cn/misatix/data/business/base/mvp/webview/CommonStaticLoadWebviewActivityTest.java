/*
 * Drives CommonStaticLoadWebviewActivity under Robolectric through back navigation. It first
 * checks that the page opens with the title and URL passed through createArguments, that the close
 * button starts hidden and that keys other than back go unhandled. Once the web view has history,
 * a click on the left icon must step back instead of finishing and must reveal the close button,
 * whose click then finishes the activity.
 */
package cn.misatix.data.business.base.mvp.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonStaticLoadWebviewActivityTest {

    @Test
    public void backWalksHistoryAndCloseAppearsAfterAStepBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonStaticLoadWebviewActivity.class)
                .putExtras(CommonStaticLoadWebviewActivity.createArguments("file:///android_asset/agreement.html", "用户协议"));
        CommonStaticLoadWebviewActivity activity = Robolectric.buildActivity(CommonStaticLoadWebviewActivity.class, intent).setup().get();
        assertEquals("用户协议", activity.titleView.getText().toString());
        assertEquals("file:///android_asset/agreement.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.closeButton.getVisibility());
        // Volume up must fall through unhandled (false) and must not close the page.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(activity.isFinishing());

        // Two history entries give the web view a page to go back to, so the left icon's click is
        // expected to step back rather than finish.
        shadowOf(activity.webView).pushEntryToHistory("file:///android_asset/agreement.html");
        shadowOf(activity.webView).pushEntryToHistory("file:///android_asset/privacy.html");
        activity.navigationLeftIcon.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.closeButton.getVisibility());
        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
