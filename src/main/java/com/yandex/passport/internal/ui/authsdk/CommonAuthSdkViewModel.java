/*
 * Holds state for the auth SDK flow: three one-shot events for decline, received result and
 * cancel, plus a list of flow error codes.
 */
package com.yandex.passport.internal.ui.authsdk;

import ru.yandex.searchplugin.utils.lifecycle.SingleEventLiveData;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class CommonAuthSdkViewModel extends ViewModel {
    public final SingleEventLiveData cancelEvent;
    public final SingleEventLiveData declineEvent;
    public final ArrayList flowErrorCodes;
    public final SingleEventLiveData resultReceivedEvent;

    public CommonAuthSdkViewModel() {
        SingleEventLiveData singleLiveEvent = new SingleEventLiveData();
        this.declineEvent = singleLiveEvent;
        SingleEventLiveData singleLiveEvent2 = new SingleEventLiveData();
        this.resultReceivedEvent = singleLiveEvent2;
        SingleEventLiveData singleLiveEvent3 = new SingleEventLiveData();
        this.cancelEvent = singleLiveEvent3;
        // The list starts empty; the field is final, but callers can still add codes to it.
        this.flowErrorCodes = new ArrayList();
    }
}
