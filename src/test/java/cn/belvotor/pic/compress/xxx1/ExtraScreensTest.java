/*
 * Opens each extra screen and checks that its layout contains the expected view id, naming the
 * class in the failure message. Two screens get further checks. ShiftActivityXXX's pager holds two
 * child views, and GoActivityXXX puts exactly one view into the content frame.
 */
package cn.belvotor.pic.compress.xxx1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.belvotor.pic.compress.R;

@RunWith(RobolectricTestRunner.class)
public class ExtraScreensTest {

    @Test
    public void everyExtraScreenOpensWithItsWidget() {
        // Each row pairs a screen class with a view id from its layout; mAiv serves two screens.
        Object[][] screens = {
                {AppleActivityXXX.class, R.id.wheelview}, {CocacolaActivityXXX.class, R.id.mAiv},
                {FanActivityXXX.class, R.id.po_image2}, {FirebaseActivityXXX.class, R.id.spark_button},
                {GoogleActivityXXX.class, R.id.fab_options}, {JavaActivityXXX.class, R.id.mButton},
                {PhoneActivityXXX.class, R.id.btn_id}, {PhpActivityXXX.class, R.id.mRMSwitch},
                {RarActivityXXX.class, R.id.tstb_1}, {RocketActivityXXX.class, R.id.fab},
                {ShareActivityXXX.class, R.id.fabs_menu}, {ShiftActivityXXX.class, R.id.mVp},
                {TenActivityXXX.class, R.id.mAiv}, {ZipActivityXXX.class, R.id.mYrv}};
        for (Object[] s : screens) {
            // The cast is unchecked because the array holds plain Objects.
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            assertNotNull(((Class<?>) s[0]).getSimpleName(), a.findViewById((int) s[1]));
        }
        // A fresh instance is built here, separate from the one opened in the loop.
        ViewPager pager = Robolectric.buildActivity(ShiftActivityXXX.class).setup().get().findViewById(R.id.mVp);
        assertEquals(2, pager.getChildCount());
        Activity go = Robolectric.buildActivity(GoActivityXXX.class).setup().get();
        assertEquals(1, ((ViewGroup) go.findViewById(android.R.id.content)).getChildCount());
    }
}
