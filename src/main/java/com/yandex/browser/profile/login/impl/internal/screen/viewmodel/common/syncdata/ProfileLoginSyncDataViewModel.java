/*
 * Abstract contract for the sync data picker: a StateFlow of per-type row view states, and a
 * callback for when the user toggles one type on or off.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata;

import androidx.lifecycle.ViewModel;

import com.yandex.browser.sync.UserSelectableType;

import kotlinx.coroutines.flow.StateFlow;

public abstract class ProfileLoginSyncDataViewModel extends ViewModel {
    public abstract StateFlow getSyncDataTypeViewStates();

    public abstract void onSyncDataTypeCheckedChanged(UserSelectableType userSelectableType, boolean isChecked);
}
