package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import androidx.lifecycle.MediatorLiveData;

import com.yandex.passport.internal.ui.base.BaseViewModel;

/**
 * Holds one event for accepting and one for declining the auth request in the dialog.
 */
public final class AcceptAuthViewModel extends BaseViewModel {
    public final MediatorLiveData authAcceptEvent = new MediatorLiveData(1);
    public final MediatorLiveData authDeclineEvent = new MediatorLiveData(1);
}
