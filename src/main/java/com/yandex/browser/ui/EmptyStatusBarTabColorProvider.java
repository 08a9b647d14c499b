/*
 * Supplies a new LiveData with no value on each call, so observers receive no colour.
 */
package com.yandex.browser.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class EmptyStatusBarTabColorProvider implements StatusBarTabColorProvider {

    @Override
    public LiveData provide() {
        return new MutableLiveData();
    }
}
