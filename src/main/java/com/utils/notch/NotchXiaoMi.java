/*
 * Detects a notch on Xiaomi devices by reading a system property through reflection. When a notch
 * is found, its height comes from a platform dimension resource. Errors are swallowed, and _isInit
 * is set afterwards anyway.
 */
package com.utils.notch;

import android.content.Context;

public class NotchXiaoMi extends NotchBase {
    @Override
    protected void Init() {
        try {
            final Class<?> systemProperties = _context.getClassLoader().loadClass("android.os.SystemProperties");
            // Only the exact string "1" marks a notch. A null value throws, is caught, and leaves
            // _hasNotch unchanged.
            final String value = (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, "ro.miui.notch");
            _hasNotch = value.equals("1");
            if (_hasNotch) {
                final int resourceId = _context.getResources().getIdentifier("notch_height", "dimen", "android");
                // getIdentifier returns 0 for a missing resource, and in that case the height
                // stays unchanged.
                if (resourceId > 0) {
                    _notchHeight = _context.getResources().getDimensionPixelSize(resourceId);
                }
            }
        } catch (Exception ignored) {
        }
        _isInit = true;
    }

    public NotchXiaoMi(Context context) {
        super(context);
    }
}
