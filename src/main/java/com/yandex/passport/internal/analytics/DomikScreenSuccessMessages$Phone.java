package com.yandex.passport.internal.analytics;

/**
 * Passed to reportScreenSuccess; the constant name becomes the "message" value.
 */
public enum DomikScreenSuccessMessages$Phone implements DomikScreenSuccessMessages$SuccessMessage {
    liteReg,
    phoneConfirmed,
    smsSent,
    callRequested,
    portalAuth;
}
