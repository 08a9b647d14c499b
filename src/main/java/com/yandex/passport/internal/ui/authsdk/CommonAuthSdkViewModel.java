package com.yandex.passport.internal.ui.authsdk;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class CommonAuthSdkViewModel extends ViewModel {
    public final MediatorLiveData cancelEvent;
    public final MediatorLiveData declineEvent;
    /**
     * Starts empty and grows as the flow meets errors.
     */
    public final ArrayList flowErrorCodes;
    public final MediatorLiveData resultReceivedEvent;

    /**
     * Separate events let observers tell a decline, a cancel and a received result apart.
     */
    public CommonAuthSdkViewModel() {
        MediatorLiveData singleLiveEvent = new MediatorLiveData(1);
        this.declineEvent = singleLiveEvent;
        MediatorLiveData singleLiveEvent2 = new MediatorLiveData(1);
        this.resultReceivedEvent = singleLiveEvent2;
        MediatorLiveData singleLiveEvent3 = new MediatorLiveData(1);
        this.cancelEvent = singleLiveEvent3;
        this.flowErrorCodes = new ArrayList();
    }
}
