/*
 * Answers every command with a left Either that wraps NoResult.INSTANCE. It ignores params and
 * returns directly without suspending on the continuation.
 */
package com.yandex.passport.sloth.command.performers;

import com.evraro.cookies.concept.Either$Left;
import kotlin.coroutines.Continuation;
import com.yandex.passport.sloth.command.JsCommandPerformer;
import com.yandex.passport.sloth.command.NoResult;

public final class StubCommandPerformer implements JsCommandPerformer {
    @Override // com.yandex.passport.sloth.command.JsCommandPerformer
    public final Object performCommand(Object params, Continuation continuation) {
        return new Either$Left(NoResult.INSTANCE);
    }
}
