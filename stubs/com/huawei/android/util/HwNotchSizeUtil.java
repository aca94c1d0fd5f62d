/*
 * Stand-in for a Huawei device's HwNotchSizeUtil, which only such a device has: it reports the
 * notch that the run gives the stand-in device, and no notch when none is given.
 */
package com.huawei.android.util;

public class HwNotchSizeUtil {
    private static int[] notchSize;

    /** {width, height}, or null for none. */
    public static void setNotchSize(int[] size) {
        // Test-only hook; Huawei's class reads the size from the device.
        notchSize = size;
    }

    public static boolean hasNotchInScreen() {
        return notchSize != null;
    }

    public static int[] getNotchSize() {
        return notchSize == null ? new int[]{0, 0} : notchSize.clone();
    }
}
