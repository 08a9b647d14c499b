/*
 * Implements PassportSilentPushConditions by keeping the given activity in a public field; the
 * dialog properties argument is accepted but not kept.
 */
package com.yandex.passport.internal.push;

import android.app.Activity;

import com.yandex.passport.api.PassportNotificationDialogProperties;
import com.yandex.passport.api.PassportSilentPushConditions;

public final class SilentPushConditions implements PassportSilentPushConditions {
    public final Activity activity;

    public SilentPushConditions(Activity activity, PassportNotificationDialogProperties passportNotificationDialogProperties) {
        this.activity = activity;
    }
}
