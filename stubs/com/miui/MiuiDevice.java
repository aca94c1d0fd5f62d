/*
 * Stand-in for a MIUI device's context: its Resources answer android:dimen/notch_height, which
 * Robolectric's framework lacks, with the height that the run gives, and pass all else on.
 */
package com.miui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public class MiuiDevice extends ContextWrapper {
    private static final int NOTCH_HEIGHT_ID = 0x0105ffff;
    private final Resources resources;

    public MiuiDevice(Context base, final int notchHeight) {
        super(base);
        Resources baseResources = base.getResources();
        resources = new Resources(baseResources.getAssets(), baseResources.getDisplayMetrics(),
                baseResources.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String defType, String defPackage) {
                // A qualified "android:dimen/notch_height" name with null type and package falls
                // through here, though real Resources resolves that form too.
                if ("notch_height".equals(name) && "dimen".equals(defType) && "android".equals(defPackage))
                    return NOTCH_HEIGHT_ID;
                return super.getIdentifier(name, defType, defPackage);
            }

            @Override
            public int getDimensionPixelSize(int id) {
                return id == NOTCH_HEIGHT_ID ? notchHeight : super.getDimensionPixelSize(id);
            }
        };
    }

    @Override
    public Resources getResources() {
        return resources;
    }
}
