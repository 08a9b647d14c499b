/*
 * Provides two shared constant matchers, one that always matches and one that never does, plus the
 * device model name lowercased once.
 */
package ru.yandex.searchplugin.utils;

import android.os.Build;

import java.util.Locale;

public final class DeviceMatcher$1 {
    /**
     * Locale.US keeps the lowercasing independent of the device language, such as Turkish dotted
     * and dotless i.
     */
    public static final String LOWERCASE_MODEL = Build.MODEL.toLowerCase(Locale.US);
    public static final DeviceMatcher$1 DEVICE_MATCHER_OF_TRUE = new DeviceMatcher$1(0);
    public static final DeviceMatcher$1 DEVICE_MATCHER_OF_FALSE = new DeviceMatcher$1(1);
    // 0 always matches, any other value never matches
    public final int kind;

    public DeviceMatcher$1(int kind) {
        this.kind = kind;
    }

    public final boolean matches() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
