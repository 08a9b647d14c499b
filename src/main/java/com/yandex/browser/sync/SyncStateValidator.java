/*
 * Declares login-state validation in a plain and a Kotlin suspending form, both driven by a Params
 * value.
 */
package com.yandex.browser.sync;

import kotlin.coroutines.Continuation;

public interface SyncStateValidator {
    enum Reason { START, FOREGROUND, SIGN_IN, FPS, CHANGE }

    Object suspendingValidateLoginState(SyncStateValidator$Params params, Continuation continuation);

    void validateLoginState(SyncStateValidator$Params params);
}
