/*
 * Groups the password-manager preferences, the accessory initializer and the accessory UI
 * dependencies into one holder for the autofill keyboard accessory helper, with public final
 * fields set once in the constructor.
 */
package com.yandex.browser.autofill;

import com.yandex.browser.passman.settings.PassmanPreferencesImpl;

public final class AutofillKeyboardAccessoryHelperDependencies {
    public final AutofillKeyboardAccessoryInitializer mAutofillKeyboardAccessoryInitializer;
    public final AutofillKeyboardAccessoryUiDependencies mAutofillKeyboardAccessoryFactory;
    public final PassmanPreferencesImpl mPassmanPreferences;

    /**
     * The preferences come first in the argument order, unlike the field order, and each argument
     * is stored unchecked.
     */
    public AutofillKeyboardAccessoryHelperDependencies(PassmanPreferencesImpl passmanPreferencesImpl, AutofillKeyboardAccessoryInitializer autofillKeyboardAccessoryInitializerImpl, AutofillKeyboardAccessoryUiDependencies aliceMenuActionsHandler) {
        this.mPassmanPreferences = passmanPreferencesImpl;
        this.mAutofillKeyboardAccessoryInitializer = autofillKeyboardAccessoryInitializerImpl;
        this.mAutofillKeyboardAccessoryFactory = aliceMenuActionsHandler;
    }
}
