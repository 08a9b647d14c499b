package com.yandex.browser.autofill

import android.app.Activity

interface AutofillDependenciesHolder {
    /**
     * Supplies the bundle of collaborators the keyboard accessory helper needs.
     */
    val autofillDependencies: AutofillKeyboardAccessoryHelperDependencies

    companion object {
        /** The bundle of the activity hosting the autofill helper; every such activity is a holder. */
        @JvmStatic
        fun getAutofillDependencies(activity: Activity): AutofillKeyboardAccessoryHelperDependencies =
            (activity as AutofillDependenciesHolder).autofillDependencies
    }
}
