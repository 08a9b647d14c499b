/*
 * Ignores the requested class and always returns a new ImportGoogleDataViewModel with all four
 * choices on.
 */
package com.yandex.browser.lib.dataimport.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ImportGoogleDataViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public ViewModel create(Class modelClass) {
        return new ImportGoogleDataViewModel();
    }
}
