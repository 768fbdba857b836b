/*
 * Checks that the WeChat share callback screen stays open after setup and finishes itself once it
 * receives a share response, built here as an empty SendMessageToWX.Resp.
 */
package cn.belvotor.pic.compress.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void shareResponseClosesTheCallback() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        activity.onResp(new SendMessageToWX.Resp());
        assertTrue(activity.isFinishing());
    }
}
