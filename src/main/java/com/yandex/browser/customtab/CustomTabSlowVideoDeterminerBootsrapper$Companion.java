/*
 * Holds one shared CustomTabMarker, whose boot does nothing.
 */
package com.yandex.browser.customtab;

public final class CustomTabSlowVideoDeterminerBootsrapper$Companion {
    public static final CustomTabMarker NO_OP = new CustomTabMarker();
}
