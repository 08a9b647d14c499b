/*
 * Describes the site-notifications settings entry. Its enabled flag starts as the browser
 * process's readiness at construction time. When the process is not ready yet, a loading listener
 * is registered with the controller and given this appearance. Observers passed in while the entry
 * is disabled are collected in observers.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.notifications;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.StoreLockControllerListener;
import com.yandex.yazeka.R;

public final class WebsiteNotificationsPreferenceAppearance implements PreferenceAppearance {
    /**
     * Set from isBrowserProcessReady in the constructor; the field is public and not final.
     */
    public boolean enabled;
    public final SingleIteratorObserverList observers;
    public final Resources resources;

    public WebsiteNotificationsPreferenceAppearance(Resources resources, BrowserLoadingController loadingController) {
        this.resources = resources;
        this.observers = new SingleIteratorObserverList();
        // Until the browser process is ready the preference stays disabled and waits for loading.
        if (!(this.enabled = loadingController.isBrowserProcessReady())) {
            loadingController.addLoadingListener(new StoreLockControllerListener(loadingController, 11, this, false));
        }
    }

    @Override
    public void addObserver(Runnable observer) {
        // Once enabled is true, observers passed here are not stored.
        if (!this.enabled) {
            this.observers.addObserver(observer);
        }
    }

    @Override
    public int getKeyRes() {
        return R.string.settings_key_web_notifications_screen;
    }

    @Override
    public String getTitle() {
        return this.resources.getString(R.string.bro_settings_main_category_site_notifications);
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
}
