/*
 * Holds what an auto-login retry screen needs: the login controller, the user's credentials and
 * the event reporter passed in, plus two observable values. The error flag becomes live data
 * seeded with the constructor's boolean, so an observer sees it as soon as it subscribes;
 * successEvent starts empty.
 */
package com.yandex.passport.internal.ui.autologin;

import ru.yandex.searchplugin.utils.lifecycle.SingleEventLiveData;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.entities.UserCredentials;
import com.yandex.passport.internal.ui.base.BaseViewModel;

public final class AutoLoginRetryViewModel extends BaseViewModel {
    public final LoginController loginController;
    public final UserCredentials userCredentials;
    public final EventReporter eventReporter;
    public final MutableLiveData isErrorTemporaryData;
    public final SingleEventLiveData successEvent;

    public AutoLoginRetryViewModel(LoginController loginController, UserCredentials userCredentials, boolean isErrorTemporary, EventReporter eventReporter) {
        this.loginController = loginController;
        this.userCredentials = userCredentials;
        this.eventReporter = eventReporter;
        // Boolean.valueOf boxes the flag so it can serve as the live data's initial value.
        this.isErrorTemporaryData = new MutableLiveData(Boolean.valueOf(isErrorTemporary));
        this.successEvent = new SingleEventLiveData();
    }
}
