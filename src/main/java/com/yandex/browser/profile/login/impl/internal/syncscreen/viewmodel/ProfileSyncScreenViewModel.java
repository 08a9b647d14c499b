/*
 * Abstract contract for the sync screen: two StateFlows expose the screen state and the result,
 * and three actions start sync, retry it or delete. The flows are raw types, so readers must cast
 * the values they collect.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlow;

public abstract class ProfileSyncScreenViewModel extends ViewModel {
    public abstract StateFlow getSyncResult();

    public abstract StateFlow getSyncScreenState();

    public abstract void onDeleteAction();

    public abstract void onRetryAction();

    public abstract void startSync();
}
