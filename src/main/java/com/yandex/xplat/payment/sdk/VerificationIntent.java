package com.yandex.xplat.payment.sdk;

/**
 * A verification intent as the backend decoder reads it (NspkBackendApiLambda kind 23): its id, the
 * binding it verifies and whether a CVV challenge is needed.
 */
public final class VerificationIntent {
    public final String id;
    public final String bindingId;
    public final boolean needCvvChallenge;

    public VerificationIntent(String id, String bindingId, boolean needCvvChallenge) {
        this.id = id;
        this.bindingId = bindingId;
        this.needCvvChallenge = needCvvChallenge;
    }
}
