/*
 * Registers the privacy settings category and its entries, two of which, passcode and
 * auto-incognito, depend on Optional values. init sets up the category, then passcode if present,
 * then the three fixed entries, then auto-incognito if present. preferences lists the same entries
 * in the same order. No appearance observers are attached, so later appearance changes are not
 * re-pushed by this class.
 */
package com.yandex.app.lib.preferences.init;

import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class PrivacyPreferencesCategory implements PreferencesCategory {
    public final DownloadCategoryAppearance mCategoryAppearance;
    public final PreferenceFragmentInitializer mInitializer;
    /**
     * This Optional holds a PreferenceBehavior or null. Both ifPresent in init and the value check
     * in preferences treat null as absent.
     */
    public final Optional mPasscodeBehavior;
    public final SwitchPreferenceBehaviour mEnableAutofillBehavior;
    public final SwitchPreferenceBehaviour mSaveHistoryBehavior;
    public final MultilinePreferenceBehavior mClearDataBehavior;
    public final Optional mAutoIncognitoBehavior;

    public PrivacyPreferencesCategory(DownloadCategoryAppearance mCategoryAppearance, PreferenceFragmentInitializer mInitializer, Optional mPasscodeBehavior, SwitchPreferenceBehaviour mEnableAutofillBehavior, SwitchPreferenceBehaviour mSaveHistoryBehavior, MultilinePreferenceBehavior mClearDataBehavior, Optional mAutoIncognitoBehavior) {
        this.mCategoryAppearance = mCategoryAppearance;
        this.mInitializer = mInitializer;
        this.mPasscodeBehavior = mPasscodeBehavior;
        this.mEnableAutofillBehavior = mEnableAutofillBehavior;
        this.mSaveHistoryBehavior = mSaveHistoryBehavior;
        this.mClearDataBehavior = mClearDataBehavior;
        this.mAutoIncognitoBehavior = mAutoIncognitoBehavior;
    }

    @Override
    public CategoryAppearance appearance() {
        return this.mCategoryAppearance;
    }

    @Override
    public void init() {
        PreferenceFragmentInitializer divContent = this.mInitializer;
        // The category uses the same DownloadCategoryAppearance instance that appearance()
        // returns.
        divContent.initCategory(R.string.app_category_key_privacy, this.mCategoryAppearance);
        // The lambdas capture the local initializer reference. When passcode is absent, nothing is
        // called and the enable-autofill entry follows directly after the category.
        this.mPasscodeBehavior.ifPresent(preferenceBehavior ->
                divContent.initPreference(R.string.app_preference_key_privacy_passcode, (PreferenceBehavior) preferenceBehavior));
        divContent.initPreference(R.string.app_preference_key_privacy_enable_autofill, this.mEnableAutofillBehavior);
        divContent.initPreference(R.string.app_preference_key_privacy_save_history, this.mSaveHistoryBehavior);
        divContent.initPreference(R.string.app_preference_key_privacy_clear_data, this.mClearDataBehavior);
        this.mAutoIncognitoBehavior.ifPresent(preferenceBehavior2 ->
                divContent.initPreference(R.string.app_preference_key_auto_incognito, (PreferenceBehavior) preferenceBehavior2));
    }

    @Override
    public List preferences() {
        // This returns 3 entries when both Optionals are empty and 5 when both hold a behavior, in
        // a new mutable list on each call.
        ArrayList arrayList = new ArrayList();
        Object preferenceBehavior = this.mPasscodeBehavior.value;
        if (preferenceBehavior != null) {
            arrayList.add((PreferenceBehavior) preferenceBehavior);
        }
        arrayList.add(this.mEnableAutofillBehavior);
        arrayList.add(this.mSaveHistoryBehavior);
        arrayList.add(this.mClearDataBehavior);
        Object preferenceBehavior2 = this.mAutoIncognitoBehavior.value;
        if (preferenceBehavior2 != null) {
            arrayList.add((PreferenceBehavior) preferenceBehavior2);
        }
        return arrayList;
    }
}
