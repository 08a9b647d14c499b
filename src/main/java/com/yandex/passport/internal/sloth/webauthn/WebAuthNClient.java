/*
 * Declares a WebAuthn client with activity binding, an availability check, and string-taking
 * register and sign-in calls.
 */
package com.yandex.passport.internal.sloth.webauthn;

import com.yandex.passport.internal.ui.bouncer.BouncerActivity;

import kotlin.coroutines.Continuation;

public interface WebAuthNClient {
    void attachToActivity(BouncerActivity bouncerActivity);

    Object isAvailable_d1pmJ48();

    Object register_gIAlu_s(String str, Continuation continuation);

    Object signIn_gIAlu_s(String str, Continuation continuation);
}
