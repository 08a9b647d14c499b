package com.yandex.browser.preferences.behavior.passman;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Config;
import com.yandex.browser.preferences.behavior.SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate;
import com.yandex.yazeka.R;

/**
 * One class covers three preferences, chosen by classId: 0, 1 and any other value each have their
 * own key and title.
 */
public final class PersonalDataPreferenceAppearance implements PreferenceAppearance {
    public final Resources mResources;
    public final SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate mSelectableAppearanceDelegate;

    @Override
    public boolean isSelected() {
        // Kinds 0 and 1 are never shown as selected; Config.isBrowser() is called but its result
        // is ignored. Only the other kinds follow the delegate's mSelected.
        switch(classId) {
            case 0: {
                Config.isBrowser();
                return false;
            }
            case 1: {
        Config.isBrowser();
        return false;
            } default: {
            return mSelectableAppearanceDelegate.mSelected;
            }
        }
    }

    // The Object forms of addObserver/removeObserver were the compiler's bridge methods for
    // Observable<Runnable>; javac writes them itself.

    @Override
    public int getKeyRes() {
        // Each kind maps to a distinct key resource, so each kind is a separate preference entry.
        switch(classId) {
            case 0: {
                return R.string.app_preference_key_passman_nested_preference;
            }
            case 1: {
            return R.string.app_preference_key_dark_theme;
            } default: {
            return R.string.app_category_key_privacy;
            }
        }
    }

    @Override
    public String getTitle() {
        switch(classId) {
            case 0: {
                return this.mResources.getString(R.string.bro_settings_personal_user_data_manager);
            }
            case 1: {
            return this.mResources.getString(R.string.bro_settings_theme_title);
            } default: {
            return this.mResources.getString(R.string.bro_settings_main_category_translator_aitu);
            }
        }
    }

    /**
     * Observers are kept on the delegate, not on this appearance.
     */
    @Override
    public void addObserver(@NonNull Runnable observer) {
        this.mSelectableAppearanceDelegate.addObserver(observer);
    }

    @Override
    public void removeObserver(@NonNull Runnable observer) {
        this.mSelectableAppearanceDelegate.removeObserver(observer);
    }

    // Selects which preference this appearance describes.
    public final int classId;
    public PersonalDataPreferenceAppearance(@NonNull Resources resources, @NonNull SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate selectableAppearanceDelegate, int id) {
        classId = id;
        this.mResources = resources;
        this.mSelectableAppearanceDelegate = selectableAppearanceDelegate;
    }
}
