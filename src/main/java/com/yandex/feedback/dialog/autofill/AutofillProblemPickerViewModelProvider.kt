/*
 * Resolves AutofillProblemPickerViewModel from the activity's ViewModelStore through
 * ViewModelProvider, so repeated get() calls for one activity return the instance kept in that
 * store.
 */
package com.yandex.feedback.dialog.autofill

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class AutofillProblemPickerViewModelProvider(
    @JvmField val activity: AppCompatActivity,
) : Provider<AutofillProblemPickerViewModel> {
    override fun get(): AutofillProblemPickerViewModel {
        val storeOwner = activity
        return ViewModelProvider(storeOwner.viewModelStore, storeOwner.defaultViewModelProviderFactory, storeOwner.defaultViewModelCreationExtras)[AutofillProblemPickerViewModel::class.java]
    }
}
