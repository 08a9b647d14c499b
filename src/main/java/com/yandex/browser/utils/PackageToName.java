/*
 * Holds the Activity passed in at construction and does nothing else.
 */
package com.yandex.browser.utils;

import android.app.Activity;

public final class PackageToName {
    public final Activity mActivity;

    public PackageToName(Activity activity) {
        this.mActivity = activity;
    }
}
