/*
 * Lazily detects a display notch: each getter runs the subclass's Init before reading, and Init is
 * expected to fill the fields below.
 */
package com.utils.notch;

import android.content.Context;

/**
 * Base of the vendor notch detectors. Detection runs once, on the first read.
 */
public abstract class NotchBase {
    protected final Context _context;
    protected boolean _hasNotch = false;
    protected int _notchHeight = 0;
    /**
     * Never set here, so Init runs again on every read until a subclass sets it.
     */
    protected boolean _isInit = false;

    public NotchBase(Context context) {
        _context = context;
    }

    protected abstract void Init();

    public boolean hasNotch() {
        if (!_isInit)
            Init();
        return _hasNotch;
    }

    public int getNotchHeight() {
        if (!_isInit)
            Init();
        return _notchHeight;
    }
}
