/*
 * Acts as a one-argument function that turns a transport-level YSError into a rejected promise.
 * The classId given at construction picks the branch. With 0, the error is first converted to an
 * external error, and it is rejected unchanged when that kind is 24. Every other case wraps it in
 * a NetworkServiceError whose message is "Transport failure: " plus the original message, passed
 * through the processor cast from useCase.c.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.KromiseKt;
import com.yandex.xplat.common.YSError;

import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pushclient.delivery.l;

public final class TransportErrorMapper implements Function1 {

    public final l useCase;
    public final int classId;

    public TransportErrorMapper(l useCase, int i) {
        this.classId = i;
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        // The argument must be a YSError, and any other object throws ClassCastException here.
        YSError transportError = (YSError) obj;
        switch (i) {
            case 0:
                boolean isTypedError = false;
                // Errors of kind 24 are passed through unchanged
                if ((transportError instanceof ExternalConvertibleError ? ((ExternalConvertibleError) transportError).convertToExternalError() : new ExternalError(1, 1, null, null, transportError.getMessage())).getKind() == 24) {
                    isTypedError = true;
                }
                return isTypedError ? KromiseKt.reject(transportError) : KromiseKt.reject(((NetworkServiceErrorProcessor) this.useCase.c).wrapError(new NetworkServiceError(5, 1, null, "Transport failure: " + transportError.getMessage(), null, true)));
            default:
                // This is the same wrapping as case 0's fallback, applied with no kind check.
                return KromiseKt.reject(((NetworkServiceErrorProcessor) this.useCase.c).wrapError(new NetworkServiceError(5, 1, null, "Transport failure: " + transportError.getMessage(), null, true)));
        }
    }
}
