/*
 * Holds the request codes known to this module; the single entry is 91.
 */
package com.yandex.browser.geotune;

public abstract class AFGPermissionRequesterKt {
    public static final Integer[] KNOWN_REQUEST_CODES = {91};
}
