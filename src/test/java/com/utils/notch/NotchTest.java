package com.utils.notch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.android.util.HwNotchSizeUtil;
import com.miui.MiuiDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class NotchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void huaweiReportsTheNotchHeightOrNone() {
        // Width 120 and height 85; the detector takes the second entry as its height.
        HwNotchSizeUtil.setNotchSize(new int[]{120, 85});
        NotchHuaWei notch = new NotchHuaWei(context);
        assertTrue(notch.hasNotch());
        assertEquals(85, notch.getNotchHeight());

        HwNotchSizeUtil.setNotchSize(null);
        // A new detector is built so that detection runs again on the changed stub state.
        notch = new NotchHuaWei(context);
        assertFalse(notch.hasNotch());
        assertEquals(0, notch.getNotchHeight());
    }

    @Test
    public void xiaomiReportsTheNotchOnlyWhenTheFlagIsOne() {
        ShadowSystemProperties.override("ro.miui.notch", "1");
        // This device's resources return 89 for android:dimen/notch_height.
        MiuiDevice device = new MiuiDevice(context, 89);
        NotchXiaoMi notch = new NotchXiaoMi(device);
        assertTrue(notch.hasNotch());
        assertEquals(89, notch.getNotchHeight());

        // With the flag "0" the detector reports no notch and height 0, even though the device
        // still answers 89.
        ShadowSystemProperties.override("ro.miui.notch", "0");
        notch = new NotchXiaoMi(device);
        assertFalse(notch.hasNotch());
        assertEquals(0, notch.getNotchHeight());
    }
}
