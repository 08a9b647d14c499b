/*
 * Holds the activity and two Boolean flags for permanent back and menu keys. Both flags are null
 * until something sets them.
 */
package com.yandex.browser.utils;

import android.app.Activity;

public final class HardwareKeyDetector {
    public final Activity mActivity;
    public Boolean mHasPermanentBackKey;
    public Boolean mHasPermanentMenuKey;

    public HardwareKeyDetector(Activity activity) {
        super();
        this.mActivity = activity;
    }
}
