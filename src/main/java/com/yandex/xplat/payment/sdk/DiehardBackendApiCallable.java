/*
 * Deferred check-payment call usable as a Kotlin Function0: invoke sends the stored request
 * through api.networkService.performRequest with NetworkServiceRetryingStrategy.noRetry and
 * returns whatever that call returns.
 */
package com.yandex.xplat.payment.sdk;

import kotlin.jvm.functions.Function0;

public final class DiehardBackendApiCallable implements Function0 {
    /**
     * Selects the handler passed to performRequest: 0 uses
     * BindingService$$ExternalSyntheticLambda9 built with 22, and any other value uses the one
     * built with 15.
     */
    public final int variant;
    public final DiehardBackendApi api;
    public final CheckPaymentRequest request;

    public DiehardBackendApiCallable(DiehardBackendApi api,
                                     CheckPaymentRequest request,
                                     int variant) {
        this.variant = variant;
        this.api = api;
        this.request = request;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                return this.api.networkService.performRequest(this.request,
                        new BindingService$$ExternalSyntheticLambda9(22), NetworkServiceRetryingStrategy.noRetry);
            default:
                return this.api.networkService.performRequest(this.request,
                        new BindingService$$ExternalSyntheticLambda9(15), NetworkServiceRetryingStrategy.noRetry);
        }
    }
}
