package com.yandex.passport.internal.analytics;

/**
 * Passed to reportScreenSuccess; the constant name becomes the "message" value.
 */
public enum DomikScreenSuccessMessages$AuthBySms implements DomikScreenSuccessMessages$SuccessMessage {
    smsSendingSuccess,
    phoneIsConfirmed,
    authSuccessBySms;
}
