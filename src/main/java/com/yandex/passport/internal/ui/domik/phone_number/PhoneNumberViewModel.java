/*
 * Holds the routing, reporting, login-properties and registration-start dependencies of the
 * phone-number screen, all fixed at construction. Besides storing its arguments, the constructor
 * builds a DivInternalLogger bound to this view model with the integer 22 and keeps it in
 * startRegistrationCallback.
 */
package com.yandex.passport.internal.ui.domik.phone_number;

import com.yandex.div.legacy.DivInternalLogger;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.report.reporters.PhonishReporter;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.usecase.ui.StartRegistrationUseCase;

public final class PhoneNumberViewModel extends BaseDomikViewModel {

    public final RegRouter regRouter;
    public final StartRegistrationUseCase startRegistrationUseCase;
    public final PhonishReporter phonishReporter;
    public final DomikStatefulReporter statefullReporter;
    public final LoginProperties loginProperties;
    public final DivInternalLogger startRegistrationCallback;

    public PhoneNumberViewModel(RegRouter regRouter,
                                DomikStatefulReporter statefullReporter,
                                StartRegistrationUseCase startRegistrationUseCase,
                                PhonishReporter phonishReporter,
                                LoginProperties loginProperties) {
        this.regRouter = regRouter;
        this.statefullReporter = statefullReporter;
        this.startRegistrationUseCase = startRegistrationUseCase;
        this.phonishReporter = phonishReporter;
        this.loginProperties = loginProperties;
        // Passing this hands out the view model before its constructor finishes. Assigning it last
        // means every other field is already set when the object is captured.
        startRegistrationCallback = new DivInternalLogger(this, 22);
    }
}
