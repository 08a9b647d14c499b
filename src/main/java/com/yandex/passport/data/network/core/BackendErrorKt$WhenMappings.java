/*
 * A lookup table indexed by BackendError ordinal, built once when the class loads. Fifteen
 * constants get case numbers 1 to 15 in the order listed, and every other constant keeps 0. Code
 * that branches on a BackendError can read its case number here by ordinal instead of comparing
 * constants one by one.
 */
package com.yandex.passport.data.network.core;

import com.yandex.passport.common.network.BackendError;

public abstract class BackendErrorKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() at run time, so any ordinal of the loaded enum is a valid index;
        // slots left unset stay 0.
        int[] mapping = new int[BackendError.values().length];
        try {
            // Each store sits in its own try so that a constant absent from the loaded
            // BackendError throws NoSuchFieldError only for that entry; its slot stays 0 and the
            // rest of the table still fills in.
            mapping[BackendError.INVALID_GRANT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.YANDEX_TOKEN_INVALID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.OAUTH_TOKEN_INVALID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.BLACKBOX_EXPIRED_TOKEN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.WRONG_LOCATION.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.TRACK_ID_INVALID_ERROR1.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.TRACK_ID_INVALID.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.TRACK_NOT_FOUND.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.TRACK_UNKNOWN_ERROR.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.NODE_UNKNOWN_ERROR.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.SERVICE_REQUIRED.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.BRAND_REQUIRED.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.BRAND_NOT_FOUND.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.BILLING_OPTIONS_EMPTY.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackendError.AUTHORIZATION_PENDING.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        // Published only after all stores finish. For example, INVALID_GRANT reads 1 and
        // AUTHORIZATION_PENDING reads 15.
        $EnumSwitchMapping$0 = mapping;
    }
}
