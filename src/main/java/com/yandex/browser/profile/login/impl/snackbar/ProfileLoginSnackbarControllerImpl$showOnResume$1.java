/*
 * A one-shot lifecycle observer that shows a prepared snackbar view the next time the activity
 * resumes, then unregisters itself from the activity's lifecycle. If the activity is destroyed
 * first, it unregisters without showing anything.
 */
package com.yandex.browser.profile.login.impl.snackbar;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.profile.login.api.ProfileLoginSnackbar;

import java.util.Objects;

import ru.yandex.searchplugin.snackbar.YandexSnackbar;

public final class ProfileLoginSnackbarControllerImpl$showOnResume$1 implements DefaultLifecycleObserver {
    public final Activity activity;
    public final YandexSnackbar snackbarView;
    public final ProfileLoginSnackbar snackbar;

    /**
     * The activity must implement LifecycleOwner, because both callbacks cast it to one in order
     * to unregister. The constructor does not check this.
     */
    public ProfileLoginSnackbarControllerImpl$showOnResume$1(YandexSnackbar yandexSnackbar, Activity activity, ProfileLoginSnackbar profileLoginSnackbar) {
        this.snackbarView = yandexSnackbar;
        this.activity = activity;
        this.snackbar = profileLoginSnackbar;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        if (!DBUtilApp.assertsAreIgnored()) {
            lifecycleOwner.getClass();
            Objects.toString(this.snackbar);
            lifecycleOwner.getClass().toString();
        }
        ((LifecycleOwner) this.activity).getLifecycle().removeObserver(this);
    }

    /**
     * Removing itself right after show means the snackbar appears on one resume only, not on every
     * later one.
     */
    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        this.snackbarView.show();
        ((LifecycleOwner) this.activity).getLifecycle().removeObserver(this);
    }
}
