/*
 * Shows a profile-login snackbar carried in an Intent under the "profile_snack_bar" extra, using
 * the activity given at construction.
 */
package com.yandex.browser.profile.login.impl.snackbar;

import android.app.Activity;
import android.content.Intent;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.profile.login.api.ProfileLoginSnackbar;

public final class ProfileLoginSnackBarIntentHandler {

    public final Activity activity;

    public ProfileLoginSnackBarIntentHandler(MordaStateNotifierImpl mordaStateNotifierImpl, YandexBrowserMainActivity yandexBrowserMainActivity) {
        this.activity = yandexBrowserMainActivity;
    }

    /**
     * Checks only that the extra is present and non-null; it does not check that the extra is a
     * ProfileLoginSnackbar.
     */
    public static final boolean canHandleIntent(Intent intent) {
        return intent.getParcelableExtra("profile_snack_bar") != null;
    }

    /**
     * Returns true only when a snackbar was shown; an Intent without the extra returns false with
     * no effect. The extra is read a second time before use, and if that read yields null, the
     * assertion hook is called and false is returned.
     */
    public final boolean handleIntent(Intent intent) {
        if (intent.getParcelableExtra("profile_snack_bar") != null) {
            ProfileLoginSnackbar parcelableExtra = intent.getParcelableExtra("profile_snack_bar");
            if (parcelableExtra == null) {
                DBUtilApp.assertsAreIgnored();
                return false;
            }
            MordaStateNotifierImpl.show(this.activity, parcelableExtra);
            return true;
        }
        return false;
    }
}
