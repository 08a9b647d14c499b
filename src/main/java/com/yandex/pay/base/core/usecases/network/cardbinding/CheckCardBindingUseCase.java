/*
 * Holds the backend card-binding check and exposes it unchanged, typed as a FlowUseCase, through
 * one public field.
 */
package com.yandex.pay.base.core.usecases.network.cardbinding;

import com.galraro.cookies.domain.FlowUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase;

public final class CheckCardBindingUseCase {
    public final FlowUseCase delegate;

    /**
     * Callers run the check through delegate.
     */
    public CheckCardBindingUseCase(BackendCheckCardBindingUseCase backendUseCase) {
        this.delegate = backendUseCase;
    }
}
