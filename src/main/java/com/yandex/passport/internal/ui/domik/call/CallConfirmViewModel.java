/*
 * Call-confirmation view model whose constructor registers two interactions with its base. One is
 * a phonish registration whose callback routes through DomikRouter to mail entry or a bind
 * suggestion. The other is an SMS-code authentication whose callback is processSuccessSms. Both
 * interactions get the inherited errors object, so their failures are gathered in one place.
 */
package com.yandex.passport.internal.ui.domik.call;

import androidx.lifecycle.MediatorLiveData;

import com.yandex.passport.data.network.SmsCodeVerificationRequest;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.interaction.AuthBySmsInteraction;
import com.yandex.passport.internal.interaction.RegisterPhonishInteraction;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public final class CallConfirmViewModel extends BaseDomikViewModel {
    public final RegisterPhonishInteraction registerPhonishInteraction;
    public final DomikStatefulReporter statefulReporter;

    public CallConfirmViewModel(DomikLoginHelper domikLoginHelper,
                                SmsCodeVerificationRequest smsCodeVerificationRequest,
                                DomikRouter domikRouter,
                                EnvironmentDataMapper environmentDataMapper,
                                RegRouter regRouter,
                                DomikStatefulReporter statefulReporter) {
        this.statefulReporter = statefulReporter;
        new MediatorLiveData(1);
        // The callback ignores its second argument and takes the auto-login flag from the track
        // itself.
        RegisterPhonishInteraction interaction =
                new RegisterPhonishInteraction(domikLoginHelper, errors, (regTrack, isBound) -> domikRouter.openMailOrSuggestToBind(regTrack, regTrack.getAutoLogin()));
        // The phonish interaction is both registered and kept in a field, so it can be reached
        // directly later.
        registerInteraction(interaction);
        registerPhonishInteraction = interaction;
        // The SMS interaction is only registered and is not kept in a field.
        registerInteraction(new AuthBySmsInteraction(environmentDataMapper, smsCodeVerificationRequest, errors, this::processSuccessSms));
    }
}
