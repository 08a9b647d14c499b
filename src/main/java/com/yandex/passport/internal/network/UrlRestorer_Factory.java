/*
 * Builds one of twenty-two kinds of objects from a single dagger Factory class, picked by an
 * integer fixed when the factory is created. The constructor stores that integer and four
 * javax.inject Providers. Each call to get() switches on the integer, resolves the providers that
 * branch needs, casts each result to the type the chosen constructor expects, and returns a new
 * instance. The same four provider slots feed every branch by position, so whoever creates a
 * factory must pair each classId with providers whose results match that branch's casts. Nothing
 * is cached here, so every get() call resolves its providers again and constructs a fresh object.
 */
package com.yandex.passport.internal.network;

import android.content.Context;

import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebModule;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.data.network.CompleteStatusRequest;
import com.yandex.passport.data.network.GetTrackFromMagicRequest;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.account.CurrentAccountStorage;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.core.accounts.RemoveAccountUseCase;
import com.yandex.passport.internal.core.linkage.LinkagePerformer;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.filter.AccountFilterRepository;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.network.mappers.ModernAccountMapper;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.push.PushIntentProvider;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.report.CommonParamsProvider;
import com.yandex.passport.internal.report.reporters.BindPhoneNumberReporter;
import com.yandex.passport.internal.report.reporters.BouncerReporter;
import com.yandex.passport.internal.report.reporters.CreateProfileReporter;
import com.yandex.passport.internal.report.reporters.PassportInitReporter;
import com.yandex.passport.internal.report.reporters.TokenActionReporter;
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl;
import com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoContentProviderHelper;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.chooser.BouncerMasterChooserComponent;
import com.yandex.passport.internal.ui.bouncer.chooser.BouncerMasterChooserSlab;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ShowMansionMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultActor;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAccountProcessing;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter;
import com.yandex.passport.internal.upgrader.GetUpgradeUrlUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.internal.usecase.LimitedPassportInitReportUseCase;
import com.yandex.passport.internal.usecase.ProcessAuthorizationResultUseCase;
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import com.yandex.passport.internal.usecase.ui.AuthByMuidTokenUseCase;
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.ui.FindMasterUidAccountUseCase;
import com.yandex.passport.internal.usecase.ui.ShowAuthCodeUseCase;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.presentation.navigation.resolver.NavigationResolverImpl;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast to the class
 * their classId produces. A wrong pairing of classId and providers surfaces as a
 * ClassCastException inside get() at the first cast that fails, not when the factory is
 * constructed.
 */
public final class UrlRestorer_Factory implements Factory {
    /**
     * Selects the branch in get(). Values 0 through 20 each map to one class, and any other value,
     * including a negative one, falls to the default branch, which builds a
     * NavigationResolverImpl.
     */
    public final int classId;
    /**
     * Holds the first dependency of every branch. It is a Context only for cases 0, 4, 6 and 14,
     * and another type elsewhere, such as CoroutineDispatchers in case 1, NetworkFacade in case 20
     * and FeaturesFactoriesHolder in the default branch.
     */
    public final Provider contextProvider;
    /**
     * Second slot. It is read as an AnalyticsHelper only in case 0, while cases 4 and 5 read an
     * ApplicationDetailsProvider here and case 18 reads a UrlRestorer.
     */
    public final Provider analyticsHelperProvider;
    /**
     * Third slot. It is read as a LocaleHelper only in case 0, while case 19 reads a CardConverter
     * here and case 20 reads the Serializer.
     */
    public final Provider localeHelperProvider;
    /**
     * Fourth slot. It is read as an ApplicationDetailsProvider only in case 0, while case 1 reads
     * a RequestFactory here, case 20 reads PollingOptions and the default branch reads a Map.
     */
    public final Provider applicationDetailsProvider;

    /**
     * The provider slots come first and the branch selector comes last, so the trailing int
     * becomes classId. No argument is checked here, so a null provider fails with a
     * NullPointerException only when get() reaches that slot.
     */
    public UrlRestorer_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.classId = i;
        this.contextProvider = provider;
        this.analyticsHelperProvider = provider2;
        this.localeHelperProvider = provider3;
        this.applicationDetailsProvider = provider4;
    }

    /**
     * Dependencies are resolved when an instance is requested, not when the factory is built. In
     * every branch each of the four providers is called exactly once, always in slot order from
     * first to fourth. For example, case 0 calls contextProvider, then analyticsHelperProvider,
     * localeHelperProvider and applicationDetailsProvider, following Java's left-to-right argument
     * evaluation.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        // Every branch assigns this and returns at once, so no case falls through into the next
        // one.
        Object obj;
        // A plain int switch, so a classId not listed among cases 0 to 20 never throws; it
        // silently takes the default branch.
        switch (this.classId) {
            // Case 0 is the only branch where the four slots match their field names, and it
            // yields a UrlRestorer.
            case 0:
                obj = new UrlRestorer((Context) this.contextProvider.get(), (AnalyticsHelper) this.analyticsHelperProvider.get(), (LocaleHelper) this.localeHelperProvider.get(), (ApplicationDetailsProvider) this.applicationDetailsProvider.get());
                return obj;
            case 1:
                // Only four provider slots exist, so the fifth constructor argument, a
                // ResultTransformer, is created with new on every call rather than injected.
                // Because arguments evaluate left to right, the fourth provider is still called
                // after the transformer is built.
                obj = new GetTrackFromMagicRequest((CoroutineDispatchers) this.contextProvider.get(), (RetryingOkHttpUseCase) this.analyticsHelperProvider.get(), (BackendReporterWrapperImpl) this.localeHelperProvider.get(), new GetTrackFromMagicRequest.ResultTransformer(), (GetTrackFromMagicRequest.RequestFactory) this.applicationDetailsProvider.get());
                return obj;
            case 2:
                // Cases 2 through 18 share one shape: four resolved objects are passed straight to
                // the constructor in slot order, with no locally created arguments.
                obj = new LinkagePerformer((AccountsRetriever) this.contextProvider.get(), (AccountsUpdater) this.analyticsHelperProvider.get(), (ClientChooser) this.localeHelperProvider.get(), (ModernAccountMapper) this.applicationDetailsProvider.get());
                return obj;
            case 3:
                obj = new ClientTokenDroppingInteractor((DatabaseHelper) this.contextProvider.get(), (EventReporter) this.analyticsHelperProvider.get(), (PushSubscriber) this.localeHelperProvider.get(), (PushSubscriptionScheduler) this.applicationDetailsProvider.get());
                return obj;
            case 4:
                obj = new PushIntentProvider((Context) this.contextProvider.get(), (ApplicationDetailsProvider) this.analyticsHelperProvider.get(), (AnalyticalIdentifiersProvider) this.localeHelperProvider.get(), (FlagRepository) this.applicationDetailsProvider.get());
                return obj;
            case 5:
                obj = new SlothWebParamsProviderImpl((AnalyticsHelper) this.contextProvider.get(), (ApplicationDetailsProvider) this.analyticsHelperProvider.get(), (CommonParamsProvider) this.localeHelperProvider.get(), (Properties) this.applicationDetailsProvider.get());
                return obj;
            case 6:
                obj = new GetSmsCommandPerformer((Context) this.contextProvider.get(), (SmsRetrieverHelper) this.analyticsHelperProvider.get(), (DomikStatefulReporter) this.localeHelperProvider.get(), (CoroutineScopes) this.applicationDetailsProvider.get());
                return obj;
            case 7:
                obj = new SsoContentProviderHelper((SsoApplicationsResolver) this.contextProvider.get(), (SsoAccountsSyncHelper) this.analyticsHelperProvider.get(), (TokenActionReporter) this.localeHelperProvider.get(), (ModernAccountMapper) this.applicationDetailsProvider.get());
                return obj;
            case 8:
                obj = new BouncerMasterChooserSlab((BouncerActivity) this.contextProvider.get(), (BouncerWishSource) this.analyticsHelperProvider.get(), (BouncerMasterChooserComponent.Builder) this.localeHelperProvider.get(), (CreateProfileReporter) this.applicationDetailsProvider.get());
                return obj;
            case 9:
                obj = new GetClientTokenActor((GetClientTokenUseCase) this.contextProvider.get(), (FindMasterUidAccountUseCase) this.analyticsHelperProvider.get(), (AuthByMuidTokenUseCase) this.localeHelperProvider.get(), (FlagRepository) this.applicationDetailsProvider.get());
                return obj;
            case 10:
                obj = new ShowMansionMiddleware((Properties) this.contextProvider.get(), (FlagRepository) this.analyticsHelperProvider.get(), (BindPhoneNumberReporter) this.localeHelperProvider.get(), (ImmediateAccountsRetriever) this.applicationDetailsProvider.get());
                return obj;
            case 11:
                obj = new VerifyResultActor((FlagRepository) this.contextProvider.get(), (BaseUrlDispatcher) this.analyticsHelperProvider.get(), (CurrentAccountManager) this.localeHelperProvider.get(), (AccountFilterRepository) this.applicationDetailsProvider.get());
                return obj;
            case 12:
                obj = new RoundaboutAccountProcessing((CoroutineDispatchers) this.contextProvider.get(), (RoundaboutAdapter) this.analyticsHelperProvider.get(), (BouncerReporter) this.localeHelperProvider.get(), (FlagRepository) this.applicationDetailsProvider.get());
                return obj;
            case 13:
                obj = new GetUpgradeUrlUseCase((AccountsRetriever) this.contextProvider.get(), (CompleteStatusRequest) this.analyticsHelperProvider.get(), (EnvironmentDataMapper) this.localeHelperProvider.get(), (ContextUtils) this.applicationDetailsProvider.get());
                return obj;
            case 14:
                obj = new LimitedPassportInitReportUseCase((Context) this.contextProvider.get(), (CoroutineDispatchers) this.analyticsHelperProvider.get(), (Clock) this.localeHelperProvider.get(), (PassportInitReporter) this.applicationDetailsProvider.get());
                return obj;
            case 15:
                obj = new ProcessAuthorizationResultUseCase((CoroutineDispatchers) this.contextProvider.get(), (AccountsSaver) this.analyticsHelperProvider.get(), (DatabaseHelper) this.localeHelperProvider.get(), (TokenActionReporter) this.applicationDetailsProvider.get());
                return obj;
            case 16:
                obj = new SetCurrentAccountUseCase((CoroutineDispatchers) this.contextProvider.get(), (AccountsRetriever) this.analyticsHelperProvider.get(), (CurrentAccountStorage) this.localeHelperProvider.get(), (EventReporter) this.applicationDetailsProvider.get());
                return obj;
            case 17:
                obj = new DeleteAccountUseCase((CoroutineDispatchers) this.contextProvider.get(), (RemoveAccountUseCase) this.analyticsHelperProvider.get(), (EventReporter) this.localeHelperProvider.get(), (DatabaseHelper) this.applicationDetailsProvider.get());
                return obj;
            case 18:
                // The second slot must supply a UrlRestorer here. It is cast directly, so a
                // provider returning anything else fails at this cast.
                obj = new ShowAuthCodeUseCase((CoroutineDispatchers) this.contextProvider.get(), (UrlRestorer) this.analyticsHelperProvider.get(), (GetAuthorizationUrlUseCase) this.localeHelperProvider.get(), (UiLanguageProvider) this.applicationDetailsProvider.get());
                return obj;
            case 19:
                // Case 19 mixes injected and locally built arguments. It creates a WebModule and a
                // WebLinkModule on each call with fixed integer arguments and passes a trailing
                // constant, so the constructor receives seven values from four providers. Slot
                // order is kept because the new expressions fall between the provider reads.
                obj = new BackendGetOrderByUrlUseCase((DefaultCoroutineDispatchers) this.contextProvider.get(), (YPayApiImpl) this.analyticsHelperProvider.get(), new WebModule(18), (CardConverter) this.localeHelperProvider.get(), new WebLinkModule(15), (BaseConfigRepositoryImpl) this.applicationDetailsProvider.get(), 1);
                return obj;
            case 20: {
                // Serializer is resolved before the polling options, though passed after them
                NetworkFacade networkFacade = (NetworkFacade) this.contextProvider.get();
                // The locals keep provider resolution in slot order, first through fourth, while
                // the constructor call below takes its arguments in a different order.
                BaseRequestsLogger requestsLogger = (BaseRequestsLogger) this.analyticsHelperProvider.get();
                Serializer serializer = (Serializer) this.localeHelperProvider.get();
                // TrustApiImpl takes the facade, the logger, then PollingOptions from the fourth
                // slot and the Serializer from the third. Swapping what the third and fourth
                // providers return would fail at the casts above.
                obj = new TrustApiImpl(networkFacade, requestsLogger, (PollingOptions) this.applicationDetailsProvider.get(), serializer);
                return obj;
            }
            // Reached for any classId outside 0 to 20. It resolves all four slots in order, then
            // builds a NavigationResolverImpl from the first three objects.
            default: {
                // The holder, router and remote config are cast to their concrete implementation
                // classes rather than interfaces, so the providers must return exactly these types
                // or subclasses of them.
                FeaturesFactoriesHolder holder = (FeaturesFactoriesHolder) this.contextProvider.get();
                FullscreenRouterImpl router = (FullscreenRouterImpl) this.analyticsHelperProvider.get();
                RemoteConfigImpl remoteConfig = (RemoteConfigImpl) this.localeHelperProvider.get();
                // The map is resolved but not passed to the constructor
                Map map = (Map) this.applicationDetailsProvider.get();
                obj = new NavigationResolverImpl(holder, router, remoteConfig);
                return obj;
            }
        }
    }
}
