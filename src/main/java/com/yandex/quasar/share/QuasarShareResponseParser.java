/*
 * Holds an adapter built lazily, on first access, by a BleLazyValues instance created with 5.
 */
package com.yandex.quasar.share;

import com.yandex.quasar.ble.BleLazyValues;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class QuasarShareResponseParser {
    public final Lazy adapter$delegate = LazyKt.lazy(new BleLazyValues(5));
}
