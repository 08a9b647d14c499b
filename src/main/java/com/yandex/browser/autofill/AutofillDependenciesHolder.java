package com.yandex.browser.autofill;

public interface AutofillDependenciesHolder {
    /**
     * Supplies the bundle of collaborators the keyboard accessory helper needs.
     */
    AutofillKeyboardAccessoryHelperDependencies getAutofillDependencies();
}
