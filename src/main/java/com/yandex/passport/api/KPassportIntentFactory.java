/*
 * Factory contract for account-flow Intents; every method takes a Context plus the single value
 * that identifies the request, mostly a dedicated properties object.
 */
package com.yandex.passport.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public interface KPassportIntentFactory {
    Intent createBindPhoneIntent(Context context, PassportBindPhoneProperties properties);
    /**
     * Takes the raw Uri instead of a properties object.
     */
    Intent createConfirmQrAuthorizationIntent(Context context, Uri uri);
    /**
     * Identifies the account only by its PassportUid.
     */
    Intent createDeleteAccount(Context context, PassportUid uid);
    Intent createLoginIntent(Context context, PassportLoginProperties properties);
    Intent createLogoutIntent(Context context, PassportLogoutProperties properties);
    Intent createResetCurrentAccountIntent(Context context, PassportResetCurrentAccountProperties properties);
    Intent createSetCurrentAccountIntent(Context context, PassportSetCurrentAccountProperties properties);
    Intent createSocialApplicationBindIntent(Context context, PassportSocialApplicationBindProperties properties);
    Intent createTurboAppAuthIntent(Context context, PassportTurboAppAuthProperties properties);
}
