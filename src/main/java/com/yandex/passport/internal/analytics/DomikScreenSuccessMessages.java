package com.yandex.passport.internal.analytics;

public final class DomikScreenSuccessMessages {
    /**
     * Passed to reportScreenSuccess; the constant name becomes the "message" value.
     */
    public static enum AuthBySms implements SuccessMessage {
        smsSendingSuccess,
        phoneIsConfirmed,
        authSuccessBySms;
    }

    /**
     * Passed to reportScreenSuccess; the constant name becomes the "message" value.
     */
    public static enum CallConfirm implements SuccessMessage {
        smsSent,
        username,
        successPhonishAuth;
    }

    /**
     * Passed to reportScreenSuccess; the constant name becomes the "message" value.
     */
    public static enum ExternalAction implements SuccessMessage {
        authSuccess;
    }

    /**
     * Passed to reportScreenSuccess; the constant name becomes the "message" value.
     */
    public static enum Phone implements SuccessMessage {
        liteReg,
        phoneConfirmed,
        smsSent,
        callRequested,
        portalAuth;
    }

    /**
     * Passed to reportScreenSuccess; the constant name becomes the "message" value.
     */
    public static enum Relogin implements SuccessMessage {
        password,
        accountNotFound,
        liteRegistration,
        error,
        magicLinkSent,
        smsSendingSuccess;
    }

    /**
     * Passed to reportScreenSuccess; the constant name becomes the "message" value.
     */
    public static enum SmsCode implements SuccessMessage {
        username,
        successPhonishAuth;
    }

    public static interface SuccessMessage {
    }
}
