/*
 * Holds what phonish registration uses: a DomikLoginHelper, a CommonErrors instance and a
 * two-argument success callback, all fixed at construction, on top of the inherited progress,
 * error and canceller state.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.ui.CommonErrors;

import kotlin.jvm.functions.Function2;

public final class RegisterPhonishInteraction extends BaseInteraction {
    public final DomikLoginHelper domikLoginHelper;

    public final CommonErrors errors;

    /**
     * Raw Function2, so the argument types are not checked at compile time.
     */
    public final Function2 onSuccessPhonishAuth;

    public RegisterPhonishInteraction(DomikLoginHelper domikLoginHelper, CommonErrors errors, Function2 onSuccessPhonishAuth) {
        this.domikLoginHelper = domikLoginHelper;
        this.errors = errors;
        this.onSuccessPhonishAuth = onSuccessPhonishAuth;
    }
}
