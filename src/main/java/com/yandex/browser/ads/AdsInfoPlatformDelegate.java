/*
 * Keeps the Application as its Context and has no behaviour of its own.
 */
package com.yandex.browser.ads;

import android.app.Application;
import android.content.Context;

public final class AdsInfoPlatformDelegate {
    public final Context mContext;

    public AdsInfoPlatformDelegate(Application application) {
        this.mContext = application;
    }
}
