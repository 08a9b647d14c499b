/*
 * Builds objects for Dagger: a single class stands in for several factories, and the int classId
 * chosen at construction decides which object get() creates. The five Provider fields are used by
 * position. Their names fit only case 0. For every other case the same slot holds a different
 * type, which is cast just before it is passed on. Each get() reads the providers again and passes
 * their values, in field order, into one constructor. No result is kept between calls. If a
 * provider's value does not match the cast in the selected case, get() fails with a
 * ClassCastException.
 */
package com.yandex.passport.internal.ui.domik;

import android.app.Activity;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.report.reporters.PhonishReporter;
import com.yandex.passport.internal.report.reporters.TokenActionReporter;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;
import com.yandex.passport.internal.ui.common.web.WebViewController;
import com.yandex.passport.internal.ui.common.web.WebViewSlab;
import com.yandex.passport.internal.ui.common.web.WebViewUi;
import com.yandex.passport.internal.usecase.FetchModernAccountUseCase;
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.ui.CountrySuggestionUseCase;
import com.yandex.passport.internal.usecase.ui.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.ui.SmsCodeSendingUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackBatchUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeUseCase;
import com.yandex.pay.base.core.usecases.network.tfacodechallenge.prepayment.PrepaymentResendTfaCodeUseCase;
import com.yandex.pay.base.core.usecases.network.tfacodechallenge.split.SplitCheckTfaCodeUseCase;
import com.yandex.pay.base.core.usecases.network.tfacodechallenge.split.SplitResendTfaCodeUseCase;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository;
import com.yandex.pay.domain.usecases.cashback.GetCashbackBatchUseCase;
import com.yandex.pay.domain.usecases.tfacodechallenge.TfaCodeChallengeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Besides its final fields the class holds no state, so a given instance builds the same kind of
 * object on every get() call. That kind is fixed once, when the constructor receives classId.
 */
public final class DomikRouter_Factory implements Factory {
    // Selects which of the merged factories this instance acts as.
    public final int classId;

    /**
     * The first provider always supplies the first constructor argument. It is a CommonViewModel
     * for classId 0, and a WebViewUi, CoroutineDispatchers, SmsCodeSendingUseCase,
     * DefaultCoroutineDispatchers or PrepaymentCheckTfaCodeUseCase in the other cases.
     */
    public final Provider commonViewModelProvider;

    /**
     * The second provider gives a FlagRepository only for classId 0. Otherwise it gives an
     * Activity, GetAllUserInfoUseCase, ContextUtils, MobilePaymentApiImpl, RemoteConfigImpl or
     * PrepaymentResendTfaCodeUseCase.
     */
    public final Provider flagRepositoryProvider;

    /**
     * The third provider gives LoginProperties for classId 0. In case 3 it fills the fourth
     * constructor argument instead, because a CommonErrors created in place takes the third slot.
     */
    public final Provider loginPropertiesProvider;

    /**
     * The fourth provider gives DomikStatefulReporter for classId 0. Other cases read an
     * EventReporter, DatabaseHelper, CountrySuggestionUseCase, RequestUserDetailsUseCase and
     * similar types from it.
     */
    public final Provider statefulReporterProvider;

    /**
     * The fifth provider always fills the last constructor argument, for example PhonishReporter
     * when classId is 0 and TrustEnvironment when it is 4.
     */
    public final Provider phonishReporterProvider;

    /**
     * The constructor only stores its arguments. Nothing checks that the providers suit the chosen
     * classId, so a mismatch shows up later as a ClassCastException inside get().
     */
    public DomikRouter_Factory(Provider commonViewModelProvider,
                               Provider flagRepositoryProvider,
                               Provider loginPropertiesProvider,
                               Provider statefulReporterProvider,
                               Provider phonishReporterProvider,
                               int classId) {
        this.classId = classId;
        this.commonViewModelProvider = commonViewModelProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
        this.loginPropertiesProvider = loginPropertiesProvider;
        this.statefulReporterProvider = statefulReporterProvider;
        this.phonishReporterProvider = phonishReporterProvider;
    }

    @Override
    public final Object get() {
        // Each call creates a new object from fresh provider reads, with no caching here. Sharing
        // one instance is left to whoever holds this factory.
        switch (classId) {
            case 0: {
                // Providers are read in field order, which matches the order of the DomikRouter
                // constructor's parameters.
                CommonViewModel commonViewModel = (CommonViewModel) commonViewModelProvider.get();
                FlagRepository flagRepository = (FlagRepository) flagRepositoryProvider.get();
                LoginProperties loginProperties = (LoginProperties) loginPropertiesProvider.get();
                DomikStatefulReporter statefulReporter = (DomikStatefulReporter) statefulReporterProvider.get();
                PhonishReporter phonishReporter = (PhonishReporter) phonishReporterProvider.get();
                return new DomikRouter(commonViewModel, flagRepository, loginProperties, statefulReporter, phonishReporter);
            }
            // The same five providers are cast here to the web view pieces. If the first provider
            // still held a CommonViewModel, as in case 0, this first cast would throw.
            case 1: {
                WebViewUi webViewUi = (WebViewUi) commonViewModelProvider.get();
                Activity activity = (Activity) flagRepositoryProvider.get();
                WebViewController webViewController = (WebViewController) loginPropertiesProvider.get();
                EventReporter eventReporter = (EventReporter) statefulReporterProvider.get();
                WebUrlChecker webUrlChecker = (WebUrlChecker) phonishReporterProvider.get();
                return new WebViewSlab(webViewUi, activity, webViewController, eventReporter, webUrlChecker);
            }
            // The dependencies for FetchModernAccountUseCase come in the same positional order,
            // with dispatchers first and the UiLanguageProvider last.
            case 2: {
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) commonViewModelProvider.get();
                GetAllUserInfoUseCase getAllUserInfoUseCase = (GetAllUserInfoUseCase) flagRepositoryProvider.get();
                TokenActionReporter tokenActionReporter = (TokenActionReporter) loginPropertiesProvider.get();
                DatabaseHelper databaseHelper = (DatabaseHelper) statefulReporterProvider.get();
                UiLanguageProvider uiLanguageProvider = (UiLanguageProvider) phonishReporterProvider.get();
                return new FetchModernAccountUseCase(coroutineDispatchers, getAllUserInfoUseCase, tokenActionReporter, databaseHelper, uiLanguageProvider);
            }
            case 3: {
                SmsCodeSendingUseCase smsCodeSendingUseCase = (SmsCodeSendingUseCase) commonViewModelProvider.get();
                ContextUtils contextUtils = (ContextUtils) flagRepositoryProvider.get();
                // CommonErrors is built with its no-argument constructor rather than taken from a
                // provider. This case therefore has six constructor arguments from five providers,
                // and every call creates a new CommonErrors.
                CommonErrors commonErrors = new CommonErrors();
                SuggestedLanguageUseCase suggestedLanguageUseCase = (SuggestedLanguageUseCase) loginPropertiesProvider.get();
                CountrySuggestionUseCase countrySuggestionUseCase = (CountrySuggestionUseCase) statefulReporterProvider.get();
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) phonishReporterProvider.get();
                return new RequestSmsUseCase(smsCodeSendingUseCase, contextUtils, commonErrors, suggestedLanguageUseCase, countrySuggestionUseCase, coroutineDispatchers);
            }
            case 4: {
                // Cases 4 and 5 cast to concrete implementation classes such as
                // DefaultCoroutineDispatchers, MobilePaymentApiImpl and AuthFacadeImpl. The
                // providers must therefore return those classes or their subclasses, not merely
                // related interfaces.
                DefaultCoroutineDispatchers coroutineDispatchers = (DefaultCoroutineDispatchers) commonViewModelProvider.get();
                MobilePaymentApiImpl mobilePaymentApi = (MobilePaymentApiImpl) flagRepositoryProvider.get();
                AuthFacadeImpl authFacade = (AuthFacadeImpl) loginPropertiesProvider.get();
                RequestUserDetailsUseCase requestUserDetailsUseCase = (RequestUserDetailsUseCase) statefulReporterProvider.get();
                TrustEnvironment trustEnvironment = (TrustEnvironment) phonishReporterProvider.get();
                return new BackendVerifyCardBindingUseCase(coroutineDispatchers, mobilePaymentApi, authFacade, requestUserDetailsUseCase, trustEnvironment);
            }
            case 5: {
                // The dispatchers again come from the first slot, but here the value is cast to
                // the concrete DefaultCoroutineDispatchers, not the CoroutineDispatchers interface
                // used in cases 2 and 3.
                DefaultCoroutineDispatchers coroutineDispatchers = (DefaultCoroutineDispatchers) commonViewModelProvider.get();
                RemoteConfigImpl remoteConfig = (RemoteConfigImpl) flagRepositoryProvider.get();
                CashbackBatchRepositoryImpl cashbackBatchRepository = (CashbackBatchRepositoryImpl) loginPropertiesProvider.get();
                RequestBoltCashbackUseCase requestBoltCashbackUseCase = (RequestBoltCashbackUseCase) statefulReporterProvider.get();
                RequestBoltCashbackBatchUseCase requestBoltCashbackBatchUseCase = (RequestBoltCashbackBatchUseCase) phonishReporterProvider.get();
                return new GetCashbackBatchUseCase(coroutineDispatchers, remoteConfig, cashbackBatchRepository, requestBoltCashbackUseCase, requestBoltCashbackBatchUseCase);
            }
            // This branch is reached for classId 6 and for any other value not matched above,
            // including negative ones. An unexpected id therefore quietly builds a
            // TfaCodeChallengeInteractor instead of failing.
            default: {
                PrepaymentCheckTfaCodeUseCase prepaymentCheckTfaCodeUseCase = (PrepaymentCheckTfaCodeUseCase) commonViewModelProvider.get();
                PrepaymentResendTfaCodeUseCase prepaymentResendTfaCodeUseCase = (PrepaymentResendTfaCodeUseCase) flagRepositoryProvider.get();
                SplitCheckTfaCodeUseCase splitCheckTfaCodeUseCase = (SplitCheckTfaCodeUseCase) loginPropertiesProvider.get();
                SplitResendTfaCodeUseCase splitResendTfaCodeUseCase = (SplitResendTfaCodeUseCase) statefulReporterProvider.get();
                OrderByUrlDetailsRepository orderByUrlDetailsRepository = (OrderByUrlDetailsRepository) phonishReporterProvider.get();
                return new TfaCodeChallengeInteractor(prepaymentCheckTfaCodeUseCase, prepaymentResendTfaCodeUseCase, splitCheckTfaCodeUseCase, splitResendTfaCodeUseCase, orderByUrlDetailsRepository);
            }
        }
    }
}
