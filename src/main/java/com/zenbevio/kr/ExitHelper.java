/*
 * Offers an init hook that takes a context and does nothing.
 */
package com.zenbevio.kr;

import android.content.Context;

public class ExitHelper {
    // Intentionally does nothing.
    public static void init(Context applicationContext) {
    }
}
