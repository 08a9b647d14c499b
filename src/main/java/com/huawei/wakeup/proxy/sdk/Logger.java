/*
 * Wraps android.util.Log with a fixed "Wakeup_" tag prefix. A null message is replaced with a
 * placeholder. Debug and verbose output appear only when a system property switches debugging on.
 */
package com.huawei.wakeup.proxy.sdk;

import android.util.Log;

import com.huawei.android.os.SystemPropertiesEx;

public class Logger {
    private static final String DEBUG_OFF = "6";
    private static final String DEBUG_ON = "5";
    private static final String PROPERTY_DEBUG_ON = "ro.logsystem.usertype";
    private static final String TAG_PREFIX = "Wakeup_";

    public static void debug(String tag, String msg) {
        if (isDebugOn()) {
            Log.d(TAG_PREFIX + tag, replaceSpecialStr(msg));
        }
    }

    public static void error(String tag, String msg) {
        Log.e(TAG_PREFIX + tag, replaceSpecialStr(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(TAG_PREFIX + tag, replaceSpecialStr(msg));
    }

    public static boolean isDebugOn() {
        // The property is read on every call, and "6" is used when it is unset. Debug output is on
        // only when the value is exactly "5"; any other value, such as "6" or "", leaves it off.
        return DEBUG_ON.equals(SystemPropertiesEx.get(PROPERTY_DEBUG_ON, DEBUG_OFF));
    }

    private static String replaceSpecialStr(String msg) {
        return msg == null ? "null msg" : msg;
    }

    public static void verbose(String tag, String msg) {
        if (isDebugOn()) {
            Log.v(TAG_PREFIX + tag, replaceSpecialStr(msg));
        }
    }

    public static void warn(String tag, String msg) {
    }
}
