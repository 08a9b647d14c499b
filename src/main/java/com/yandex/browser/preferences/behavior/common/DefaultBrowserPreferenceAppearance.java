/*
 * Supplies the key, title, visibility and change observers for three settings rows, chosen by the
 * integer classId: 0 is the set-default-browser row, 1 removes a master password, and any other
 * value unlocks the password manager. The first constructor fixes classId at 0 and keeps a
 * default-state controller and checker. The second takes the id and a master-password availability
 * source, registers an ObserverNotifier on that source and adds a lifecycle observer. Every
 * interface method switches on classId, and the shared Object fields hold different types in each
 * mode, so each branch casts them to the types its constructor stored.
 */
package com.yandex.browser.preferences.behavior.common;

import android.content.res.Resources;

import androidx.lifecycle.Lifecycle;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.preferences.behavior.passman.MasterPasswordAvailability;
import com.yandex.browser.preferences.behavior.passman.ObserverNotifier;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;

public final class DefaultBrowserPreferenceAppearance implements PreferenceAppearance {
    /**
     * In mode 0 this holds the one runnable given to addObserver; in other modes it holds the
     * ObserverNotifier registered with the availability source, and addObserver leaves it alone.
     */
    public Object appearanceChangeObserver;
    public final int classId;
    /**
     * In mode 0 this is a DefaultStateChecker; in other modes it is the ObserverList that
     * addObserver and removeObserver maintain.
     */
    public final Object defaultStateChecker;
    /**
     * In mode 0 this is a DefaultStateController; in other modes it is the
     * MasterPasswordAvailability whose mIsExist drives isVisible.
     */
    public final Object defaultStateController;
    public final Resources resources;

    public DefaultBrowserPreferenceAppearance(Lifecycle lifecycle, Resources resources, CommonInitPreferences commonInit, DefaultStateController defaultStateController, DefaultStateChecker defaultStateChecker) {
        this.classId = 0;
        this.resources = resources;
        this.defaultStateController = defaultStateController;
        this.defaultStateChecker = defaultStateChecker;
        // The observer is added last, after every field it could reach through this instance has
        // been assigned.
        lifecycle.addObserver(new DefaultBrowserPreferenceAppearance$DefaultStateObserver(this));
    }

    public DefaultBrowserPreferenceAppearance(Resources resources, Lifecycle lifecycle, MasterPasswordAvailability masterPasswordAvailability, int i) {
        this.classId = i;
        // Both branches build the same state and differ only in the second argument to
        // ObserverNotifier: 0 when the id is 2, and 2 for any other id.
        switch (i) {
            case 2:
                this.defaultStateChecker = new ObserverList();
                ObserverNotifier availabilityObserver = new ObserverNotifier(this, 0);
                this.appearanceChangeObserver = availabilityObserver;
                this.resources = resources;
                this.defaultStateController = masterPasswordAvailability;
                // Registering on the availability's own observer list lets changes there reach
                // this instance through the notifier.
                masterPasswordAvailability.mObservers.addObserver(availabilityObserver);
                lifecycle.addObserver(new DefaultBrowserPreferenceAppearance$LifecycleObserver(this));
                return;
            default:
                this.defaultStateChecker = new ObserverList();
                ObserverNotifier availabilityObserver2 = new ObserverNotifier(this, 2);
                this.appearanceChangeObserver = availabilityObserver2;
                this.resources = resources;
                this.defaultStateController = masterPasswordAvailability;
                masterPasswordAvailability.mObservers.addObserver(availabilityObserver2);
                lifecycle.addObserver(new DefaultBrowserPreferenceAppearance$LifecycleObserver(this));
                return;
        }
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public void addObserver(Runnable runnable) {
        // Mode 0 keeps a single observer, so a second call replaces the first, while the other
        // modes collect every runnable in the list.
        switch (this.classId) {
            case 0:
                this.appearanceChangeObserver = runnable;
                return;
            case 1:
                ((ObserverList) this.defaultStateChecker).addObserver(runnable);
                return;
            default:
                ((ObserverList) this.defaultStateChecker).addObserver(runnable);
                return;
        }
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public int getKeyRes() {
        switch (this.classId) {
            case 0:
                return R.string.app_preference_key_setdefault;
            case 1:
                return R.string.app_preference_key_passman_remove_master_password;
            default:
                return R.string.app_preference_key_passman_unlock_manager;
        }
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public String getTitle() {
        switch (this.classId) {
            case 0:
                return this.resources.getString(R.string.bro_settings_main_set_default_browser);
            case 1:
                return this.resources.getString(R.string.bro_passman_remove_master_password);
            default:
                Config.isBrowser();
                return this.resources.getString(R.string.bro_settings_main_personal_data_access_confirmation);
        }
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public boolean isVisible() {
        switch (this.classId) {
            case 0:
                DefaultStateResult defaultStateResult = ((DefaultStateController) this.defaultStateController).mCachedDefaultStateResult;
                // With a cached result, visibility follows needToMakeDefault. Before any result is
                // cached, the row shows unless the stored "setdefault_is_default" flag is true.
                // For example, with no flag stored the read falls back to false, so the row is
                // shown.
                return defaultStateResult != null ? ((DefaultStateChecker) this.defaultStateChecker).needToMakeDefault(defaultStateResult) : !CommonPreferences.getBoolean("setdefault_is_default", false);
            case 1:
                // Both password rows are visible only while mIsExist is true, so they show and
                // hide together.
                return ((MasterPasswordAvailability) this.defaultStateController).mIsExist;
            default:
                return ((MasterPasswordAvailability) this.defaultStateController).mIsExist;
        }
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public void removeObserver(Runnable runnable) {
        switch (this.classId) {
            case 0:
                // Mode 0 clears its single observer whatever runnable is passed, even one that was
                // never added.
                this.appearanceChangeObserver = null;
                return;
            case 1:
                ((ObserverList) this.defaultStateChecker).removeObserver(runnable);
                return;
            default:
                ((ObserverList) this.defaultStateChecker).removeObserver(runnable);
                return;
        }
    }
}
