/*
 * Holds one shared instance, NONE, as a value carrying no data.
 */
package com.yandex.android.websearch.util;

public final class None {
    public static final None NONE = new None();
}
