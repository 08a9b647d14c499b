/*
 * Holds one shared instance, MARKER, with no state or behaviour of its own.
 */
package com.yandex.android.websearch;

public final class UserIrritationFactor {
    public static final UserIrritationFactor MARKER = new UserIrritationFactor();
}
