/*
 * Provides a WebAuthNClient that supports nothing. The availability check, register and signIn
 * each return a failed kotlin Result carrying an IllegalStateException, and attachToActivity does
 * nothing.
 */
package com.yandex.passport.internal.sloth.webauthn;

import com.yandex.passport.internal.ui.bouncer.BouncerActivity;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class StubWebAuthNClient implements WebAuthNClient {
    @Override
    public final Object isAvailable_d1pmJ48() {
        return new Result.Failure(new IllegalStateException("Not supported"));
    }

    @Override
    public final void attachToActivity(BouncerActivity bouncerActivity) {
    }

    @Override
    public final Object register_gIAlu_s(String str, Continuation continuation) {
        return new Result.Failure(new IllegalStateException("Not supported"));
    }

    @Override
    public final Object signIn_gIAlu_s(String str, Continuation continuation) {
        return new Result.Failure(new IllegalStateException("Not supported"));
    }
}
