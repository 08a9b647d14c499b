package com.yandex.quark.audio;

import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Value consumer handed to a ReplayCache's traverse; classId 29 replays a saved value to one
 * consumer of a registry through its consumeValue.
 */
public final class DefaultAudioSource$$ExternalSyntheticLambda0 implements Function1 {
    public final int classId;
    public final Object f$0;
    public final Object f$1;

    public DefaultAudioSource$$ExternalSyntheticLambda0(int i, Object obj, Object obj2) {
        this.classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object invoke(Object value) {
        ((BaseConsumerRegistry) this.f$0).consumeValue.invoke(this.f$1, value);
        return Unit.INSTANCE;
    }
}
