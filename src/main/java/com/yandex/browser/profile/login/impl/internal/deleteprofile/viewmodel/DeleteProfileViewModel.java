/*
 * Abstract contract for the delete-profile screen's view model. Five StateFlows expose current
 * screen state, a plain Flow carries navigation actions, and the on… methods receive user and
 * lifecycle events. It also serves as a ProfileSyncScreenResultDelegate.
 */
package com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel;

import androidx.lifecycle.ViewModel;

import com.yandex.browser.profile.login.impl.internal.syncscreen.ProfileSyncScreenResultDelegate;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class DeleteProfileViewModel extends ViewModel implements ProfileSyncScreenResultDelegate {
    public abstract StateFlow getAccountSyncState();
    public abstract StateFlow getDeleteButtonState();
    public abstract StateFlow getLoadingOverlayState();
    public abstract Flow getNavigationAction();
    public abstract StateFlow getShowConfirmationDialog();
    public abstract StateFlow getSyncDataTypesState();

    /**
     * Each callback returns nothing, so any result can reach the UI only through the flows above.
     */
    public abstract void onCancelDeleteClick();
    public abstract void onConfirmationDialogCancelled();
    public abstract void onDeleteProfileButtonClick();
    public abstract void onDeleteProfileConfirmationButtonClick();
    public abstract void onLoadingOverlayDismissRequested();
    public abstract void onLoginTextClick();
    public abstract void onScreenResumed();
}
