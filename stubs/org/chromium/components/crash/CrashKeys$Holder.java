// Stand-in for the browser engine's CrashKeys.Holder (its native library is not available).
package org.chromium.components.crash;

public class CrashKeys$Holder {
    public static Object INSTANCE;
}
