package com.yandex.passport.internal.analytics;

/**
 * Passed to reportScreenSuccess; the constant name becomes the "message" value.
 */
public enum DomikScreenSuccessMessages$Relogin implements DomikScreenSuccessMessages$SuccessMessage {
    password,
    accountNotFound,
    liteRegistration,
    error,
    magicLinkSent,
    smsSendingSuccess;
}
