package com.yandex.passport.data.network;

import android.content.Context;

import com.yandex.passport.data.network.core.PassportRequestTransformer;
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase;
import com.yandex.passport.data.network.token.GetMasterTokenByCodeRequest;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.clipboard.ClipboardControllerImpl;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.core.announcing.AccountsChangesSelfAnnouncer;
import com.yandex.passport.internal.core.announcing.AnnouncingHelper;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.network.BackendReporterWrapperImpl;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.report.reporters.ChallengeReporter;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoContentProviderClient;
import com.yandex.passport.internal.sso.SsoDisabler;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlab;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.CustomLogoSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutInnerSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutInnerUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.WhiteLabelLogoSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.YandexLogoSlab;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase;
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.GetChallengeUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase;
import com.yandex.passport.internal.usecase.ui.SmsCodeSendingUseCase;
import com.yandex.passport.internal.usecase.ui.StartRegistrationUseCase;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigDependencies;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.di.session.SyncConfigReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * One Dagger factory shared by ten unrelated types: classId picks which one get() builds, and the
 * six provider fields are reused as generic slots. Their names only fit case 0; every other case
 * casts each slot to its own dependency type.
 */
public final class GetUserInfoRequest_Factory implements Factory {
    // Selects which object get() builds
    public final int classId;
    public final Provider usingMasterTokenRequestUseCaseProvider;
    public final javax.inject.Provider coroutineDispatchersProvider;
    public final javax.inject.Provider okHttpRequestUseCaseProvider;
    public final javax.inject.Provider backendReporterProvider;
    public final javax.inject.Provider responseTransformerProvider;
    public final javax.inject.Provider requestFactoryProvider;

    /**
     * The caller chooses classId. The fourth argument fills responseTransformerProvider and the
     * fifth fills usingMasterTokenRequestUseCaseProvider. This overload differs from the next one
     * only in which position takes the dagger Provider type, so swapping arguments changes which
     * slot each lands in.
     */
    public GetUserInfoRequest_Factory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, Provider provider5, javax.inject.Provider provider6, int i) {
        this.classId = i;
        this.coroutineDispatchersProvider = provider;
        this.okHttpRequestUseCaseProvider = provider2;
        this.backendReporterProvider = provider3;
        this.usingMasterTokenRequestUseCaseProvider = provider5;
        this.responseTransformerProvider = provider4;
        this.requestFactoryProvider = provider6;
    }

    /**
     * Here the sixth argument, the dagger Provider, fills usingMasterTokenRequestUseCaseProvider,
     * and arguments one to five fill the other slots in order.
     */
    public GetUserInfoRequest_Factory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, Provider provider6, int i) {
        this.classId = i;
        this.coroutineDispatchersProvider = provider;
        this.okHttpRequestUseCaseProvider = provider2;
        this.backendReporterProvider = provider3;
        this.responseTransformerProvider = provider4;
        this.requestFactoryProvider = provider5;
        this.usingMasterTokenRequestUseCaseProvider = provider6;
    }

    /**
     * Fixed to case 6, which reads the fourth argument (usingMasterTokenRequestUseCaseProvider) as
     * GetMasterTokenByCodeRequest.
     */
    public GetUserInfoRequest_Factory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        this.classId = 6;
        this.coroutineDispatchersProvider = provider;
        this.okHttpRequestUseCaseProvider = provider2;
        this.backendReporterProvider = provider3;
        this.usingMasterTokenRequestUseCaseProvider = provider4;
        this.responseTransformerProvider = provider5;
        this.requestFactoryProvider = provider6;
    }

    /**
     * Fixed to case 3, which reads the first argument (usingMasterTokenRequestUseCaseProvider) as
     * ErrorSlabUi.
     */
    public GetUserInfoRequest_Factory(Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        this.classId = 3;
        this.usingMasterTokenRequestUseCaseProvider = provider;
        this.coroutineDispatchersProvider = provider2;
        this.okHttpRequestUseCaseProvider = provider3;
        this.backendReporterProvider = provider4;
        this.responseTransformerProvider = provider5;
        this.requestFactoryProvider = provider6;
    }

    /**
     * Every call builds a new instance and fetches each dependency from its provider again;
     * nothing is cached here. The casts are unchecked until run time, so a slot wired to the wrong
     * type fails with ClassCastException only when get() runs.
     */
    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) this.coroutineDispatchersProvider.get();
                RetryingOkHttpUseCase retryingOkHttpUseCase = (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get();
                BackendReporterWrapperImpl backendReporterWrapperImpl = (BackendReporterWrapperImpl) this.backendReporterProvider.get();
                GetUserInfoRequest.ResponseTransformer responseTransformer = (GetUserInfoRequest.ResponseTransformer) this.responseTransformerProvider.get();
                // Built here on every call rather than taken from a provider, so each
                // GetUserInfoRequest gets its own instance.
                PassportRequestTransformer qrJsApiModule = new PassportRequestTransformer(9);
                // Argument order differs from slot order: the request factory comes before the
                // master-token use case.
                return new GetUserInfoRequest(coroutineDispatchers, retryingOkHttpUseCase, backendReporterWrapperImpl, responseTransformer, qrJsApiModule, (GetUserInfoRequest.RequestFactory) this.requestFactoryProvider.get(), (UsingMasterTokenRequestUseCase) this.usingMasterTokenRequestUseCaseProvider.get());
            case 1:
                // This SsoAnnouncer comes from a provider, and case 2 builds that same type.
                return new AccountsChangesAnnouncer((AnnouncingHelper) this.coroutineDispatchersProvider.get(), (AccountsBackuper) this.okHttpRequestUseCaseProvider.get(), (PushSubscriptionScheduler) this.backendReporterProvider.get(), (AccountsChangesSelfAnnouncer) this.responseTransformerProvider.get(), (SsoAnnouncer) this.usingMasterTokenRequestUseCaseProvider.get(), (AccountLastActionHelper) this.requestFactoryProvider.get());
            case 2:
                // The last slot is wrapped in DoubleCheck.lazy, so SsoAnnouncer receives a Lazy.
                // The dependency is created only on its first get() and the same object is
                // returned after that.
                return new SsoAnnouncer((Context) this.coroutineDispatchersProvider.get(), (SsoApplicationsResolver) this.okHttpRequestUseCaseProvider.get(), (SsoDisabler) this.backendReporterProvider.get(), (EventReporter) this.responseTransformerProvider.get(), (SsoContentProviderClient) this.requestFactoryProvider.get(), DoubleCheck.lazy(Providers.asDaggerProvider(this.usingMasterTokenRequestUseCaseProvider)));
            case 3:
                return new ErrorSlab((ErrorSlabUi) this.usingMasterTokenRequestUseCaseProvider.get(), (BouncerWishSource) this.coroutineDispatchersProvider.get(), (ApplicationDetailsProvider) this.okHttpRequestUseCaseProvider.get(), (AnalyticalIdentifiersProvider) this.backendReporterProvider.get(), (ClipboardControllerImpl) this.responseTransformerProvider.get(), (Properties) this.requestFactoryProvider.get());
            case 4:
                return new RoundaboutInnerSlab((RoundaboutInnerUi) this.coroutineDispatchersProvider.get(), (BouncerWishSource) this.okHttpRequestUseCaseProvider.get(), (WhiteLabelLogoSlab) this.backendReporterProvider.get(), (YandexLogoSlab) this.responseTransformerProvider.get(), (CustomLogoSlab) this.usingMasterTokenRequestUseCaseProvider.get(), (Properties) this.requestFactoryProvider.get());
            case 5:
                return new ChallengeHelper((BaseUrlDispatcher) this.coroutineDispatchersProvider.get(), (GetChallengeUseCase) this.okHttpRequestUseCaseProvider.get(), (GetAuthorizationUrlUseCase) this.backendReporterProvider.get(), (UiLanguageProvider) this.responseTransformerProvider.get(), (FlagRepository) this.requestFactoryProvider.get(), (ChallengeReporter) this.usingMasterTokenRequestUseCaseProvider.get());
            case 6:
                // The fourth constructor argument is taken from
                // usingMasterTokenRequestUseCaseProvider, not from responseTransformerProvider.
                return new AuthorizeByCodeUseCase((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (CheckLocationIdUseCase) this.okHttpRequestUseCaseProvider.get(), (FetchAndSaveModernAccountUseCase) this.backendReporterProvider.get(), (GetMasterTokenByCodeRequest) this.usingMasterTokenRequestUseCaseProvider.get(), (MasterCredentialsProvider) this.responseTransformerProvider.get(), (EnvironmentDataMapper) this.requestFactoryProvider.get());
            case 7:
                // CommonErrors is created fresh on each call. Slot order is shifted:
                // okHttpRequestUseCaseProvider supplies the third argument and
                // backendReporterProvider the fourth.
                return new StartRegistrationUseCase((LoginController) this.coroutineDispatchersProvider.get(), new CommonErrors(), (SmsCodeSendingUseCase) this.okHttpRequestUseCaseProvider.get(), (CoroutineDispatchers) this.backendReporterProvider.get(), (SuggestedLanguageUseCase) this.responseTransformerProvider.get(), (ValidatePhoneNumberRequest) this.usingMasterTokenRequestUseCaseProvider.get(), (EnvironmentDataMapper) this.requestFactoryProvider.get());
            case 8:
                // The last argument is a RemoteConfigImpl from a provider, the same type the
                // default branch builds.
                return new UpdateBillingContactsMiddleware((GetContactsStateFlowUseCase) this.coroutineDispatchersProvider.get(), (GetRequiredFieldsFlowUseCase) this.okHttpRequestUseCaseProvider.get(), (AwaitSettingsUseCase) this.backendReporterProvider.get(), (ValidateContactUseCase) this.responseTransformerProvider.get(), (BillingContactsRepositoryImpl) this.requestFactoryProvider.get(), (RemoteConfigImpl) this.usingMasterTokenRequestUseCaseProvider.get());
            default:
                // Reached for every classId outside 0 to 8, so an unexpected id yields a
                // RemoteConfigImpl instead of an error.
                return new RemoteConfigImpl((Context) this.coroutineDispatchersProvider.get(), (SyncConfigReporter) this.okHttpRequestUseCaseProvider.get(), (MobilePaymentApiImpl) this.backendReporterProvider.get(), (TrustEnvironment) this.responseTransformerProvider.get(), (RemoteConfigDependencies) this.usingMasterTokenRequestUseCaseProvider.get(), (AuthFacadeImpl) this.requestFactoryProvider.get());
        }
    }
}
