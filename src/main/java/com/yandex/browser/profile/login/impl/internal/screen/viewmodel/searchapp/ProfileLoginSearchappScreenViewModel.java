package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.searchapp;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Screen state and actions for the searchapp login screen.
 */
public abstract class ProfileLoginSearchappScreenViewModel extends ViewModel {
    public abstract MutableStateFlow getHasClearDataButton();

    public abstract MutableStateFlow getHasDeleteProfileButton();

    public abstract StateFlow getLoadingOverlayState();

    public abstract Flow getNavigationAction();

    public abstract void onClearDataButtonClicked();

    /**
     * The loading overlay is dismissed only through this request; the overlay state is read from
     * getLoadingOverlayState.
     */
    public abstract void onLoadingOverlayDismissRequested();
}
