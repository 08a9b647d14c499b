/*
 * Describes one of two settings toggles chosen by variant: saving search history, or autofill of
 * logins and passwords. Each has its own key and title from resources. Observers go to a store
 * that depends on the variant: a PreferenceChangeObservers built on the saveHistory holder and the
 * lifecycle, or a plain ObserverList for autofill. Both constructors take a Lifecycle, and the
 * autofill one adds a lifecycle observer as soon as it is built.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.common;

import android.content.res.Resources;

import androidx.emoji2.text.EmojiCompatInitializer$1;
import androidx.lifecycle.Lifecycle;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;


public final class SaveHistoryPreferenceAppearance implements PreferenceAppearance {
    // 0: save search history, 1: autofill logins and passwords
    public final int variant;
    /**
     * Holds a PreferenceChangeObservers for variant 0 and an ObserverList for variant 1;
     * addObserver and removeObserver cast it using the same variant.
     */
    public final Object mObserverDelegate;
    public final Resources mResources;

    public SaveHistoryPreferenceAppearance(Resources resources, PreferencesManager preferencesManager, Lifecycle lifecycle) {
        this.variant = 0;
        this.mResources = resources;
        // In variant 0, observers live in the delegate's observers list.
        this.mObserverDelegate = new PreferenceChangeObservers(lifecycle, preferencesManager.saveHistory);
    }

    public SaveHistoryPreferenceAppearance(Lifecycle lifecycle, Resources resources) {
        this.variant = 1;
        this.mObserverDelegate = new ObserverList();
        this.mResources = resources;
        lifecycle.addObserver(new EmojiCompatInitializer$1(this, 4));
    }

    @Override
    public final int getKeyRes() {
        // Only variant 0 maps to the search history key; any other value takes the autofill
        // branch, and getTitle follows the same split.
        switch (this.variant) {
            case 0:
                return R.string.settings_key_save_search_history;
            default:
                return R.string.app_preference_key_passman_autofill_logins_and_passwords;
        }
    }

    @Override
    public final String getTitle() {
        switch (this.variant) {
            case 0:
                return this.mResources.getString(R.string.settings_save_search_history_title);
            default:
                return this.mResources.getString(R.string.bro_autofill_service_enable_preference_title);
        }
    }

    @Override
    public final void addObserver(Runnable runnable) {
        switch (this.variant) {
            case 0:
                ((PreferenceChangeObservers) this.mObserverDelegate).observers.addObserver(runnable);
                return;
            default:
                ((ObserverList) this.mObserverDelegate).addObserver(runnable);
                return;
        }
    }

    @Override
    public final void removeObserver(Runnable runnable) {
        // Removal goes to the same store that addObserver used, and this always matches because
        // variant is final.
        switch (this.variant) {
            case 0:
                ((PreferenceChangeObservers) this.mObserverDelegate).observers.removeObserver(runnable);
                return;
            default:
                ((ObserverList) this.mObserverDelegate).removeObserver(runnable);
                return;
        }
    }
}
