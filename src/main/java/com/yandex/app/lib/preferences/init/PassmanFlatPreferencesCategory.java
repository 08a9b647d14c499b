/*
 * Registers the password manager settings category and its entries with a
 * PreferenceFragmentInitializer, and lists those entries for other callers. Four of the twelve
 * injected collaborators are Optional values, and each is skipped wherever its value is null, so
 * the entry set shrinks when a feature is absent. init sets up the category first, then each entry
 * under its string key, then attaches appearance observers so that up to five entries are
 * re-initialized when their appearance changes. preferences builds its list from the injected
 * fields on each call and shares no other state with init.
 */
package com.yandex.app.lib.preferences.init;

import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class PassmanFlatPreferencesCategory implements PreferencesCategory {
    public final CategoryAppearance mFlatCategoryAppearance;
    public final PreferenceFragmentInitializer mInitializer;
    /**
     * Each Optional field holds a PreferenceBehavior in value, or null when the entry is absent;
     * the casts in init and preferences rely on that element type.
     */
    public final Optional mAutoFillBehavior;
    public final Optional mShortcutBehavior;
    public final Optional mCardsListBehavior;
    public final Optional mCreditCardsAutofillBehavior;
    public final MultilinePreferenceBehavior mPasswordSyncBehavior;
    public final MultilinePreferenceBehavior mRemoveMasterPasswordBehavior;
    public final MultilinePreferenceBehavior mUnlockManagerBehavior;
    public final MultilinePreferenceBehavior mCreateMasterPasswordBehavior;
    public final MultilinePreferenceBehavior mPasswordsListBehavior;
    public final SwitchPreferenceBehaviour mSavePasswordsBehavior;

    public PassmanFlatPreferencesCategory(Optional mAutoFillBehavior, Optional mCardsListBehavior, MultilinePreferenceBehavior mCreateMasterPasswordBehavior, Optional mCreditCardsAutofillBehavior, MultilinePreferenceBehavior mPasswordsListBehavior, MultilinePreferenceBehavior mPasswordSyncBehavior, MultilinePreferenceBehavior mRemoveMasterPasswordBehavior, SwitchPreferenceBehaviour mSavePasswordsBehavior, Optional mShortcutBehavior, MultilinePreferenceBehavior mUnlockManagerBehavior, CategoryAppearance mFlatCategoryAppearance, PreferenceFragmentInitializer mInitializer) {
        this.mFlatCategoryAppearance = mFlatCategoryAppearance;
        this.mInitializer = mInitializer;
        this.mAutoFillBehavior = mAutoFillBehavior;
        this.mShortcutBehavior = mShortcutBehavior;
        this.mCardsListBehavior = mCardsListBehavior;
        this.mCreditCardsAutofillBehavior = mCreditCardsAutofillBehavior;
        this.mPasswordSyncBehavior = mPasswordSyncBehavior;
        this.mRemoveMasterPasswordBehavior = mRemoveMasterPasswordBehavior;
        this.mUnlockManagerBehavior = mUnlockManagerBehavior;
        this.mCreateMasterPasswordBehavior = mCreateMasterPasswordBehavior;
        this.mPasswordsListBehavior = mPasswordsListBehavior;
        this.mSavePasswordsBehavior = mSavePasswordsBehavior;
    }

    @Override
    public CategoryAppearance appearance() {
        return this.mFlatCategoryAppearance;
    }

    @Override
    public void init() {
        PreferenceFragmentInitializer divContent = this.mInitializer;
        // The category is set up before any entry, using the same appearance object that
        // appearance() returns.
        divContent.initCategory(R.string.app_category_key_passman, this.mFlatCategoryAppearance);
        divContent.initPreference(R.string.app_preference_key_passman_save_passwords, this.mSavePasswordsBehavior);
        divContent.initPreference(R.string.app_preference_key_passman_passwords_list, this.mPasswordsListBehavior);
        // Optional entries are registered only when present. With all four Optionals empty, init
        // registers six entries; with all four present, it registers ten.
        Object preferenceBehavior = this.mCreditCardsAutofillBehavior.value;
        if (preferenceBehavior != null) {
            divContent.initPreference(R.string.app_preference_key_passman_credit_cards_autofill, (PreferenceBehavior) preferenceBehavior);
        }
        Object preferenceBehavior2 = this.mCardsListBehavior.value;
        if (preferenceBehavior2 != null) {
            divContent.initPreference(R.string.app_preference_key_passman_cards_list, (PreferenceBehavior) preferenceBehavior2);
        }
        Object preferenceBehavior3 = this.mShortcutBehavior.value;
        if (preferenceBehavior3 != null) {
            divContent.initPreference(R.string.app_preference_key_passman_shortcut, (PreferenceBehavior) preferenceBehavior3);
        }
        divContent.initPreference(R.string.app_preference_key_passman_create_master_password, this.mCreateMasterPasswordBehavior);
        divContent.initPreference(R.string.app_preference_key_passman_remove_master_password, this.mRemoveMasterPasswordBehavior);
        divContent.initPreference(R.string.app_preference_key_passman_unlock_manager, this.mUnlockManagerBehavior);
        divContent.initPreference(R.string.app_preference_key_passman_password_sync_state, this.mPasswordSyncBehavior);
        // The autofill entry is registered last, after the four fixed master-password, unlock and
        // sync entries.
        Object preferenceBehavior4 = this.mAutoFillBehavior.value;
        if (preferenceBehavior4 != null) {
            divContent.initPreference(R.string.app_preference_key_passman_autofill_logins_and_passwords, (PreferenceBehavior) preferenceBehavior4);
        }
        // Re-initialize each preference whenever its appearance changes.
        Object preferenceBehavior5 = this.mAutoFillBehavior.value;
        // Observers are added on every init call and never removed in this class, so each further
        // init call adds another re-initialization per appearance change.
        if (preferenceBehavior5 != null) {
            ((PreferenceBehavior) preferenceBehavior5).appearance.addObserver(() -> {
                // The lambda reads the Optional again when the change fires, rather than reusing
                // the local read above.
                Object autoFillBehavior = this.mAutoFillBehavior.value;
                if (autoFillBehavior != null) {
                    this.mInitializer.initPreference(R.string.app_preference_key_passman_autofill_logins_and_passwords, (PreferenceBehavior) autoFillBehavior);
                }
            });
        }
        // The save-passwords, passwords-list, card and shortcut entries get no observer, so their
        // appearance changes are not pushed back to the initializer from here.
        this.mPasswordSyncBehavior.appearance.addObserver(() ->
                this.mInitializer.initPreference(R.string.app_preference_key_passman_password_sync_state, this.mPasswordSyncBehavior));
        this.mCreateMasterPasswordBehavior.appearance.addObserver(() ->
                this.mInitializer.initPreference(R.string.app_preference_key_passman_create_master_password, this.mCreateMasterPasswordBehavior));
        this.mRemoveMasterPasswordBehavior.appearance.addObserver(() ->
                this.mInitializer.initPreference(R.string.app_preference_key_passman_remove_master_password, this.mRemoveMasterPasswordBehavior));
        this.mUnlockManagerBehavior.appearance.addObserver(() ->
                this.mInitializer.initPreference(R.string.app_preference_key_passman_unlock_manager, this.mUnlockManagerBehavior));
    }

    @Override
    public List preferences() {
        // A new mutable list is built on each call, so callers can change it without affecting
        // this category or later calls.
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.mSavePasswordsBehavior);
        arrayList.add(this.mPasswordsListBehavior);
        Object preferenceBehavior = this.mCreditCardsAutofillBehavior.value;
        if (preferenceBehavior != null) {
            arrayList.add((PreferenceBehavior) preferenceBehavior);
        }
        Object preferenceBehavior2 = this.mCardsListBehavior.value;
        if (preferenceBehavior2 != null) {
            arrayList.add((PreferenceBehavior) preferenceBehavior2);
        }
        // The order here differs from the registration order in init. Unlock precedes
        // remove-master-password, and shortcut comes after sync.
        arrayList.add(this.mCreateMasterPasswordBehavior);
        arrayList.add(this.mUnlockManagerBehavior);
        arrayList.add(this.mRemoveMasterPasswordBehavior);
        arrayList.add(this.mPasswordSyncBehavior);
        Object preferenceBehavior3 = this.mShortcutBehavior.value;
        if (preferenceBehavior3 != null) {
            arrayList.add((PreferenceBehavior) preferenceBehavior3);
        }
        Object preferenceBehavior4 = this.mAutoFillBehavior.value;
        if (preferenceBehavior4 != null) {
            arrayList.add((PreferenceBehavior) preferenceBehavior4);
        }
        // The size ranges from 6 when every Optional is empty to 10 when all four hold a behavior.
        return arrayList;
    }
}
