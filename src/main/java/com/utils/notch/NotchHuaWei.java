/*
 * Detects a notch on Huawei devices by calling static vendor methods through reflection. Any
 * failure is swallowed and leaves the inherited fields as they were, but _isInit is still set.
 */
package com.utils.notch;

import android.content.Context;

public class NotchHuaWei extends NotchBase {
    @Override
    protected void Init() {
        try {
            final Class<?> notchSizeUtil = _context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            _hasNotch = (boolean) notchSizeUtil.getMethod("hasNotchInScreen").invoke(notchSizeUtil);
            if (_hasNotch) {
                // Only a result with exactly two elements is used, and its second element becomes
                // _notchHeight.
                int[] size = (int[]) notchSizeUtil.getMethod("getNotchSize").invoke(notchSizeUtil);
                if (size != null && size.length == 2)
                    _notchHeight = size[1];
            }
        } catch (Exception ignored) {
        }
        _isInit = true;
    }

    public NotchHuaWei(Context context) {
        super(context);
    }
}
