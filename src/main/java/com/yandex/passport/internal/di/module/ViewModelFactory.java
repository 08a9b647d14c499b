/*
 * Creates ViewModels by looking up a provider for the requested class in an injected map.
 */
package com.yandex.passport.internal.di.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
        this.viewModelMap = viewModelMap;
    }

    // Returns null when no provider is registered for the requested class
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The lookup uses the exact Class as key, so a subclass or superclass of a registered
        // ViewModel finds no provider.
        Provider<ViewModel> viewModelProvider = viewModelMap.get(modelClass);
        // The cast to T is unchecked; a provider registered under the wrong key fails only where
        // the result is used.
        return viewModelProvider != null ? (T) viewModelProvider.get() : null;
    }
}
