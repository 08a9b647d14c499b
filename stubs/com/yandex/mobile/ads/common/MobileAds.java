/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK-wide settings. Without ads to serve, the consent and logging settings change nothing;
 * initialize completes at once, on the main thread.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }

    public static void setLocationConsent(boolean consent) {
    }

    public static void setAgeRestrictedUser(boolean restricted) {
    }

    public static void setUserConsent(boolean consent) {
    }

    public static void enableLogging(boolean enabled) {
    }

    public static void enableDebugErrorIndicator(boolean enabled) {
    }
}
