/*
 * Holds shared hashing helpers: a four-slot synchronized pool and uppercase hex digits.
 */
package com.yandex.alicekit.core.utils;

import androidx.core.util.Pools;

public abstract class HashUtils {

    public static final Pools.SynchronizedPool sDigestPool =
            new Pools.SynchronizedPool(4);

    public static final char[] HEXES = "0123456789ABCDEF".toCharArray();
}
