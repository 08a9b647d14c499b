/*
 * Registry for one fixed value. register hands that value straight to the consumer through
 * consumeValue. When the value is null it returns an internal client error with
 * ConstValueIsNotProvidedReason. Nothing about a consumer is stored between calls.
 */
package com.yandex.quark.contracts.internal.consumer;

import com.yandex.quark.utils.Disposable;

import com.yandex.alice.quark.impl.InitErrors;
import com.yandex.quark.utils.Result;

import kotlin.jvm.functions.Function2;

public final class ConstConsumerRegistry implements ConsumerRegistry {
    public final Function2 consumeValue;
    public final String name;
    public final Object value;

    @Override // com.yandex.quark.contracts.internal.consumer.ConsumerRegistry
    public final String getName_gMzUxnM() {
        return this.name;
    }

    public ConstConsumerRegistry(Object value, String name, Function2 consumeValue) {
        this.name = name;
        this.value = value;
        this.consumeValue = consumeValue;
    }

    @Override // com.yandex.quark.contracts.internal.consumer.ConsumerRegistry
    public final Result register(Object consumer) {
        Object value = this.value;
        // A null value fails every registration the same way, and consumeValue is not called.
        if (value == null) {
            return InitErrors.StartError.internalClientError(ConstValueIsNotProvidedReason.INSTANCE, "");
        }
        this.consumeValue.invoke(consumer, value);
        // Nothing is retained per consumer, so the success carries Disposable.Null.
        return new Result.Success(Disposable.Null.INSTANCE);
    }
}
