/*
 * No-op starter whose start returns Unit immediately, doing no work and never suspending.
 */
package com.yandex.alice.quark.api.quarkenstein;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class QuarkensteinStarter$Stub implements QuarkensteinStarter {
    @Override
    public final Object start(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
