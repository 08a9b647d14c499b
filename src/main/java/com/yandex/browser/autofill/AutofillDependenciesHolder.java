package com.yandex.browser.autofill;

import android.app.Activity;

public interface AutofillDependenciesHolder {
    /**
     * Supplies the bundle of collaborators the keyboard accessory helper needs.
     */
    AutofillKeyboardAccessoryHelperDependencies getAutofillDependencies();

    /** The bundle of the activity hosting the autofill helper; every such activity is a holder. */
    static AutofillKeyboardAccessoryHelperDependencies getAutofillDependencies(Activity activity) {
        return ((AutofillDependenciesHolder) activity).getAutofillDependencies();
    }
}
