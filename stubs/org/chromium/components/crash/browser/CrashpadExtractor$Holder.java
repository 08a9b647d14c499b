// Stand-in for the browser engine's CrashpadExtractor.Holder (its native library is not available).
package org.chromium.components.crash.browser;

public class CrashpadExtractor$Holder {
    public static Object INSTANCE;
}
