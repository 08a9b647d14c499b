/*
 * Passes a new UUID string unchanged to native code and keeps no state on the Java side.
 */
package org.chromium.chrome.browser.yandex;

public abstract class UUIDCookie {

    public static void updateUUID(String newUUID) {
        UUIDCookie.nativeUpdateUUID(newUUID);
    }

    private static native void nativeUpdateUUID(String uuid);
}
