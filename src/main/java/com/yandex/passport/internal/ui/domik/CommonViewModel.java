/*
 * Holds state shared across the domik screens. This includes single-use events for fragment
 * navigation, credential manager saving and requests, and closing. It also holds mediated data for
 * results, sloth errors, task ids and forbidden-web relogin, plus error snackbar, network status
 * and keyboard visibility. errorCode, fatalError and networkStatusData start as null until
 * something assigns them.
 */
package com.yandex.passport.internal.ui.domik;

import ru.yandex.searchplugin.utils.lifecycle.SingleEventLiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.yandex.browser.utils.SealOnWriteMutableLiveData;
import com.yandex.passport.internal.network.NetworkStatusLiveData$LollipopNetworkStatusLiveData;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.base.BaseViewModel;

public class CommonViewModel extends BaseViewModel {
    public EventError errorCode;
    public EventError fatalError;
    /**
     * Single-event holders carry one-shot signals such as showing a fragment, as opposed to
     * lasting state.
     */
    public final SingleEventLiveData showFragmentEvent = new SingleEventLiveData();
    public final SingleEventLiveData credentialManagerSaveEvent = new SingleEventLiveData();
    public final SingleEventLiveData requestCredentialManagerEvent = new SingleEventLiveData();
    public final SingleEventLiveData credentialManagerRequestResultEvent = new SingleEventLiveData();
    public final MediatorLiveData resultData = new MediatorLiveData(1);
    public final MediatorLiveData slothErrors = new MediatorLiveData(1);
    public final MediatorLiveData taskIdData = new MediatorLiveData(1);
    public final MutableLiveData errorSnackbarData = new MutableLiveData();
    public NetworkStatusLiveData$LollipopNetworkStatusLiveData networkStatusData;
    public final SealOnWriteMutableLiveData keyboardVisibilityData;
    public final MediatorLiveData reloginWithForbiddenWebAm = new MediatorLiveData(1);
    public final SingleEventLiveData closeEvent = new SingleEventLiveData();

    /**
     * Keyboard visibility starts as Boolean.FALSE, so observers see a non-null value before any
     * keyboard change.
     */
    public CommonViewModel() {
        SealOnWriteMutableLiveData data = new SealOnWriteMutableLiveData(1);
        data.setValue(Boolean.FALSE);
        keyboardVisibilityData = data;
    }
}
