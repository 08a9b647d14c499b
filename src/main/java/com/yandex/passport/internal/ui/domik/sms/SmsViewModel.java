/*
 * Handles a confirmed phone number from the SMS step of registration. If the track is a phonish
 * upgrade, it sends the user to the username screen for the selected account. Otherwise it
 * registers a new phonish account in the background. The constructor builds a
 * RegisterPhonishInteraction and registers it, and onPhoneConfirmed later drives either that
 * interaction or the registration router. The choice depends on the track's isUpgradePhonish flag.
 */
package com.yandex.passport.internal.ui.domik.sms;


import com.yandex.browser.pdf.ui.PdfViewerFragment$$ExternalSyntheticLambda6;
import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda0;
import com.yandex.io.JniSpotterCapability$$ExternalSyntheticLambda0;
import com.yandex.passport.api.PassportUidImpl;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.data.network.SmsCodeVerificationRequest;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.interaction.RegisterPhonishInteraction;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.report.Events$Phonish$Upgrade$Failed;
import com.yandex.passport.internal.report.Events$Phonish$Upgrade$OpenUpgrade;
import com.yandex.passport.internal.report.UidParam;
import com.yandex.passport.internal.report.reporters.PhonishReporter;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.base.ShowFragmentInfo;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.common.BaseSmsViewModel;
import com.yandex.passport.internal.usecase.ui.RequestSmsUseCase;
import com.yandex.passport.legacy.lx.TaskCanceller;

import flex.scroll.ScrollBehavior;

public final class SmsViewModel extends BaseSmsViewModel {

    public final DomikStatefulReporter statefulReporter;
    public final RegRouter regRouter;
    public final PhonishReporter phonishReporter;
    public final LoginProperties loginProperties;
    public final AccountsRetriever accountsRetriever;
    public final RegisterPhonishInteraction registerPhonishInteraction;

    public SmsViewModel(
            DomikLoginHelper domikLoginHelper,
            EventReporter reporter,
            DomikRouter domikRouter,
            SmsCodeVerificationRequest smsCodeVerificationRequest,
            EnvironmentDataMapper environmentDataMapper,
            DomikStatefulReporter statefulReporter,
            RequestSmsUseCase requestSmsUseCase,
            RegRouter regRouter,
            PhonishReporter phonishReporter,
            LoginProperties loginProperties,
            AccountsRetriever accountsRetriever) {
        super(environmentDataMapper, smsCodeVerificationRequest, requestSmsUseCase);
        this.statefulReporter = statefulReporter;
        this.regRouter = regRouter;
        this.phonishReporter = phonishReporter;
        this.loginProperties = loginProperties;
        this.accountsRetriever = accountsRetriever;
        // The interaction gets the inherited errors holder, so its failures reach the same error
        // channel as the rest of this view model. It is also given a callback that captures the
        // reporter, this view model and the domik router.
        RegisterPhonishInteraction interaction = new RegisterPhonishInteraction(domikLoginHelper, errors,
                new PdfViewerFragment$$ExternalSyntheticLambda6(reporter, this, domikRouter, 23));
        registerInteraction(interaction);
        registerPhonishInteraction = interaction;
    }

    @Override
    public final void onPhoneConfirmed(BaseTrack baseTrack) {
        // The cast requires callers to pass a RegTrack; any other BaseTrack throws
        // ClassCastException here.
        RegTrack track = (RegTrack) baseTrack;
        // The upgrade path needs an existing account to upgrade, so it looks one up from the
        // selected uid in the login properties rather than registering anything.
        if (track.properties.isUpgradePhonish) {
            PassportUidImpl selectedUid = loginProperties.selectedUid;
            ModernAccount account = null;
            // With no selected uid the account stays null, so control falls into the error branch
            // below.
            if (selectedUid != null) {
                Uid uid = Uid.from(selectedUid);
                account = accountsRetriever.retrieve().getModernAccount(uid);
            }
            // The account is found only when a uid was selected and the accounts retriever knows a
            // modern account for it.
            if (account != null) {
                Uid uid = account.uid;
                phonishReporter.reportWithParams(Events$Phonish$Upgrade$OpenUpgrade.INSTANCE, new UidParam(uid));
                ShowFragmentInfo info = new ShowFragmentInfo(new JniAliceCapability$$ExternalSyntheticLambda0(16,
                        track, account), "com.yandex.passport.internal.ui.domik.username.UsernameInputFragment",
                        false, 1);
                // The username screen is requested by posting to the common view model's LiveData
                // that the router holds, so observers show the fragment rather than this method
                // doing so.
                regRouter.commonViewModel.showFragmentEvent.postValue(info);
            } else {
                // A Failed event is reported only when a uid was selected but no account matched
                // it; with no uid at all, only the generic error is posted.
                if (selectedUid != null) {
                    PassportAccountNotFoundException exception = new PassportAccountNotFoundException(selectedUid);
                    Uid uid = Uid.from(selectedUid);
                    phonishReporter.reportWithParams(Events$Phonish$Upgrade$Failed.INSTANCE, new UidParam(uid),
                            new UidParam(exception));
                }
                errorCodeEvent.postValue(new EventError("unknown error"));
            }
        } else {
            // Progress is turned on before the background task starts, so the UI shows loading for
            // the whole registration.
            registerPhonishInteraction.showProgressData.postValue(Boolean.TRUE);
            TaskCanceller canceller = ScrollBehavior.executeAsync(new JniSpotterCapability$$ExternalSyntheticLambda0(18,
                    registerPhonishInteraction, track));
            // Keeping the returned canceller in the interaction's composite canceller ties the
            // pending registration to the interaction, so it can be cancelled with it.
            registerPhonishInteraction.compositeCanceller.cancellers.add(canceller);
        }
    }
}
