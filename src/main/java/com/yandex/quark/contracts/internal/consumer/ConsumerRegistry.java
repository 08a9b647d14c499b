/*
 * Contract for named registries that accept consumers and report the outcome as a Result.
 */
package com.yandex.quark.contracts.internal.consumer;

import com.yandex.quark.utils.Result;

public interface ConsumerRegistry {
    String getName_gMzUxnM();

    Result register(Object consumer);
}
