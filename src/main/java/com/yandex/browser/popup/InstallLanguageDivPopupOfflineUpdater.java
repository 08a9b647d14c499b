/*
 * Holds an offline flag as LiveData that starts at false; both fields point to the same
 * MutableLiveData, so a value set through one is seen through the other.
 */
package com.yandex.browser.popup;

import androidx.lifecycle.MutableLiveData;

public final class InstallLanguageDivPopupOfflineUpdater {
    public final MutableLiveData _isOffline;
    public final MutableLiveData isOffline;

    public InstallLanguageDivPopupOfflineUpdater() {
        MutableLiveData mutableLiveData = new MutableLiveData(Boolean.FALSE);
        this._isOffline = mutableLiveData;
        this.isOffline = mutableLiveData;
    }
}
