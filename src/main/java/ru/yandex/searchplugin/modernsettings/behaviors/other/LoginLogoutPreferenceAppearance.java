/*
 * Drives the login/logout settings entry from a Boolean that the ConfigSaver holds in
 * mLogsProvider. True shows the logout text; false or null shows the login text; null also
 * disables the entry. The appearance registers itself with the given lifecycle. onResume adds a
 * LoginStatusListener to the ConfigSaver, and onPause removes it. When no listeners remain,
 * onPause also detaches the account observer from the account facade. On each status change the
 * listener runs every Runnable added through addObserver.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.other;

import android.content.res.Resources;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.totalsync.TotalSyncAccountObserver;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.settings.config.ConfigSaver;

public final class LoginLogoutPreferenceAppearance implements PreferenceAppearance, DefaultLifecycleObserver {
    public final LoginStatusListener loginStatusListener;
    public final ObserverList observerList;
    public final ConfigSaver settingsAccountManager;
    public final Resources resources;

    public LoginLogoutPreferenceAppearance(Resources resources, ConfigSaver settingsAccountManager, Lifecycle lifecycle) {
        this.resources = resources;
        this.settingsAccountManager = settingsAccountManager;
        this.observerList = new ObserverList();
        this.loginStatusListener = new LoginStatusListener(this);
        // Registering here is what makes onResume and onPause attach and detach the status
        // listener.
        lifecycle.addObserver(this);
    }

    @Override
    public final void addObserver(Runnable runnable) {
        this.observerList.addObserver(runnable);
    }

    @Override
    public final String getContentDescription() {
        Boolean bool = (Boolean) this.settingsAccountManager.mLogsProvider;
        // For example, mLogsProvider true gives the logout string, while false or null gives the
        // login string; getTitle uses the same choice.
        return this.resources.getString((bool != null ? bool.booleanValue() : false) ? R.string.settings_logout : R.string.settings_login);
    }

    @Override
    public final int getKeyRes() {
        return R.string.app_preference_key_info_login_logout;
    }

    @Override
    public final String getTitle() {
        Boolean bool = (Boolean) this.settingsAccountManager.mLogsProvider;
        return this.resources.getString((bool != null ? bool.booleanValue() : false) ? R.string.settings_logout : R.string.settings_login);
    }

    @Override
    public final boolean isEnabled() {
        // A null status means it is not known yet, so the entry stays disabled until the Boolean
        // is set.
        return ((Boolean) this.settingsAccountManager.mLogsProvider) != null;
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        ConfigSaver configSaver = this.settingsAccountManager;
        // The ConfigSaver's listener list is held in its mLocaleContextWrapperPreferences field.
        ObserverList listeners = (ObserverList) configSaver.mLocaleContextWrapperPreferences;
        listeners.removeObserver(this.loginStatusListener);
        // Stop watching the account once nobody listens for login status changes.
        if (listeners.isEmpty()) {
            ((PortalAccountFacadeImpl) configSaver.mAppPreferencesManagerProvider)
                    .removeAccountObserver((TotalSyncAccountObserver) configSaver.mVersioningPreferencesManager);
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Re-added on every resume; onPause removes the same listener instance, so each resume is
        // paired with one removal.
        this.settingsAccountManager.addListener(this.loginStatusListener);
    }

    @Override
    public final void removeObserver(Runnable runnable) {
        this.observerList.removeObserver(runnable);
    }
}
