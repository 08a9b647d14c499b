/*
 * Declares one start entry point in the JVM shape of a Kotlin suspend function.
 */
package com.yandex.alice.quark.api.quarkenstein;

import kotlin.coroutines.Continuation;

public interface QuarkensteinStarter {

    Object start(Continuation continuation);
}
