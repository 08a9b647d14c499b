package com.yandex.pay;

import com.yandex.passport.api.KPassportEnvironment;

/**
 * Environments of the SDK, each mapped to a passport environment.
 */
public enum BroPayConfig$YPayEnv {

    /**
     * Testing environment.
     */
    TESTING(KPassportEnvironment.TESTING),

    /**
     * Production environment.
     */
    PROD(KPassportEnvironment.PRODUCTION);

    /**
     * Fixed per constant at creation; each SDK environment names exactly one passport environment.
     */
    public final KPassportEnvironment passportEnv;

    BroPayConfig$YPayEnv(final KPassportEnvironment passportEnv) {
        this.passportEnv = passportEnv;
    }
}
