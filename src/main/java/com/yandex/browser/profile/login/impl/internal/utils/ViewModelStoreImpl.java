/*
 * Adapts an existing ViewModelStore into a ViewModelStoreOwner by returning the store it was built
 * with, so code needing an owner reuses that same store.
 */
package com.yandex.browser.profile.login.impl.internal.utils;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreImpl implements ViewModelStoreOwner {
    public final ViewModelStore viewModelStore;

    public ViewModelStoreImpl(ViewModelStore viewModelStore) {
        this.viewModelStore = viewModelStore;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }
}
