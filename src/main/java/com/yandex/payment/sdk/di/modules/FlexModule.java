/*
 * Keeps the status codes 401 and 403 in one shared static set.
 */
package com.yandex.payment.sdk.di.modules;

import java.util.Set;

import kotlin.collections.ArraysKt;

public final class FlexModule {
    public static final Set<Integer> UNAUTHORIZED_CODES = ArraysKt.toSet(new Integer[]{401, 403});
}
