/*
 * Static, mutable version string that reads as empty until something assigns it.
 */
package com.yandex.browser.preferences;

public final class VersionInfoProvider {
    public static String sReadableVersionCode = "";

    public static String getReadableVersionCode() {
        return sReadableVersionCode;
    }
}
