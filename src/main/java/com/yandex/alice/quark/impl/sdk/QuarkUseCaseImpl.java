/*
 * Holds a QuarkensteinUseCase in a public field so callers can invoke it directly.
 */
package com.yandex.alice.quark.impl.sdk;

import com.yandex.alice.quarkenstein.QuarkensteinUseCase;

public final class QuarkUseCaseImpl {
    public final QuarkensteinUseCase useCase;

    public QuarkUseCaseImpl(QuarkensteinUseCase quarkensteinUseCase) {
        this.useCase = quarkensteinUseCase;
    }
}
