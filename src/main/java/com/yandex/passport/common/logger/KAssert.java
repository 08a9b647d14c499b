/*
 * Holds an assertion logger that reports itself disabled and whose log calls do nothing, and
 * checks for Robolectric using the build fingerprint.
 */
package com.yandex.passport.common.logger;

import android.os.Build;

public final class KAssert {

    public static final KAssert INSTANCE = new KAssert();

    public boolean isEnabled() {
        return false;
    }

    public static boolean isRunningInRobolectric() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

    public void log(int priority, String tag, String msg, Throwable tr) {

    }

    public void log(int priority, String tag, String msg) {

    }

}
