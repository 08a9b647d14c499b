/*
 * Builds one of many unrelated objects through a single Dagger Factory: sloth web-flow helpers,
 * user-menu and web-card bindings, pay use cases, feature implementations and a pay API base URL,
 * chosen by the classId fixed at construction. Each instance holds two dependency slots. Depending
 * on classId, a slot holds either a provider that is resolved with get() or a plain module object
 * that is used directly, and the branch casts it to the exact type it expects. The factory keeps
 * nothing between calls. Some branches reject their input by reporting through ErrorReporter or
 * ValueChecks and then return null.
 */
package com.yandex.passport.sloth;

import android.content.Context;

import com.yandex.clid.ClidIntentReporter;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.sloth.SlothNetworkStatusImpl;
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl;
import com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer;
import com.yandex.passport.internal.sloth.performers.usermenu.ItemClickCommandPerformer;
import com.yandex.passport.internal.sso.SsoDisabler_Factory;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.internal.ui.sloth.DefaultSlothUiSettings;
import com.yandex.passport.internal.ui.sloth.SlothComposeUiReporterImpl;
import com.yandex.passport.internal.ui.sloth.SlothDebugInformationDelegateImpl;
import com.yandex.passport.internal.ui.sloth.SlothStandalonePerformConfiguration;
import com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl;
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettingsImpl;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityModule;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuMessageMapper;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuRequestsProcessor;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothPerformBinder;
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesModule;
import com.yandex.passport.internal.ui.sloth.screen.SlothModule;
import com.yandex.passport.internal.ui.sloth.webcard.SlothWebCardPerformConfiguration;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardComposeModule;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardInputParams;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothModule;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothModule_GetActivityFactory;
import com.yandex.passport.internal.util.HashEncoder_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.command.performers.RequestPhoneNumberHintCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.data.SlothVariant;
import com.yandex.passport.sloth.data.SlothVariant$PayUrl;
import com.yandex.passport.sloth.dependencies.SlothDependencies_GetFlagsFactory;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;
import com.yandex.passport.sloth.ui.SlothUiReporter;
import com.yandex.passport.sloth.ui.SlothWishConsumerWrapper;
import com.yandex.passport.sloth.ui.dependencies.SlothUiDependencies_GetActivityFactory;
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer;
import com.yandex.passport.sloth.url.SlothInitialUrlProvider_Factory;
import com.yandex.passport.sloth.url.SlothParamMerger;
import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.navigation.feature.FeatureRouterProvider;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey$Authorization;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.domain.repositories.paymenturl.PaymentUrlMetaInfoCache;
import com.yandex.pay.domain.repositories.paymenturl.PaymentUrlMetaInfoRepository;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentUrlMetaInfoUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentUrlMetaInfoUseCase_Factory;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.feature.auth.impl.api.AuthFeaturePassportAuthFacade;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;
import com.yandex.pay.feature.auth.impl.internal.di.DaggerAuthFeatureComponent$AuthFeatureComponentImpl$GetAuthFacadeProvider;
import com.yandex.pay.feature.bdui.impl.internal.di.DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider;
import com.yandex.pay.feature.bdui.impl.internal.presentation.error.ErrorScreenController;
import com.yandex.pay.feature.nfc.impl.internal.NfcFeatureImpl;
import com.yandex.pay.feature.nfc.impl.internal.di.DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider;
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcController;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import yads.ErrorReporter;
import yads.ValueChecks;

// Several factories merged into one; classId selects which binding get() produces.
public final class SlothCoroutineScope_Factory implements Factory {
    /**
     * Set once in a constructor and read by get() to pick a branch. Values 0 to 28 each have their
     * own case; every other value, including negatives, falls to the default branch, which builds
     * NfcFeatureImpl.
     */
    public final int classId;
    /**
     * First dependency slot, typed Object because some branches store a module instance here
     * rather than a provider. Each branch casts it to the class it expects, so a slot that does
     * not match classId fails with ClassCastException inside get(), not at construction.
     */
    public final Object coroutineDispatchersProvider;
    /**
     * Second dependency slot. Whatever its name, it holds the second input of the selected branch,
     * such as a mapper, a performer, a Map instance factory, PaymentData or a dispatchers
     * provider.
     */
    public final Provider reporterProvider;

    /**
     * Takes the reporter first and the dependency second, yet fills the same two slots as the
     * other constructors. Callers only need the slot contents to match the branch for classId.
     */
    public SlothCoroutineScope_Factory(Provider reporter, dagger.internal.Provider dependency, int classId) {
        this.classId = classId;
        reporterProvider = reporter;
        coroutineDispatchersProvider = dependency;
    }

    /**
     * Accepts any object for the first slot, so user-menu, sloth or web-card module instances can
     * be stored directly and read without calling get().
     */
    public SlothCoroutineScope_Factory(Object dependency, Provider reporter, int classId) {
        this.classId = classId;
        coroutineDispatchersProvider = dependency;
        reporterProvider = reporter;
    }

    /**
     * Fixes classId to 21, the branch that maps an Environment to a PayApiBaseUrl. The module
     * argument is not stored.
     */
    public SlothCoroutineScope_Factory(WebUiModule module, dagger.internal.Provider coroutineDispatchersProvider,
            DefaultStoreConfig_Factory reporterProvider) {
        classId = 21;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Slots are resolved again on every call, so any scoping or reuse comes from the providers
     * themselves; this method only builds or forwards a value.
     */
    @Override
    public final Object get() {
        switch (classId) {
            case 0:
                {
                    // Dispatchers come from the first slot and the reporter from the second, and
                    // the scope constructor takes them in that order.
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) ((SlothDependencies_GetFlagsFactory) this.coroutineDispatchersProvider)
                            .get();
                    SlothReporter reporter = (SlothReporter) this.reporterProvider.get();
                    return new SlothCoroutineScope(dispatchers, reporter);
                }
            case 1:
                {
                    // The module is used as a plain object and its userMenuActivity field is read
                    // directly. The mapper comes from the provider in the second slot.
                    UserMenuActivityModule module = (UserMenuActivityModule) this.coroutineDispatchersProvider;
                    UserMenuMessageMapper mapper = (UserMenuMessageMapper) ((dagger.internal.Provider) this.reporterProvider)
                            .get();
                    return new UserMenuRequestsProcessor(module.userMenuActivity, mapper);
                }
            case 2:
                {
                    // Both performers come from SlothEventSender_Factory-typed providers, one per
                    // slot, and are handed to the binder in slot order.
                    FinishWithItemCommandPerformer wrapper = (FinishWithItemCommandPerformer) ((SlothEventSender_Factory) this.coroutineDispatchersProvider)
                            .get();
                    ItemClickCommandPerformer logger = (ItemClickCommandPerformer) ((SlothEventSender_Factory) this.reporterProvider).get();
                    return new UserMenuSlothPerformBinder(wrapper, logger);
                }
            case 3:
                {
                    ManagingPlusDevicesModule module = (ManagingPlusDevicesModule) this.coroutineDispatchersProvider;
                    SlothStandalonePerformConfiguration configuration = (SlothStandalonePerformConfiguration) this.reporterProvider.get();
                    // The getClass() call only forces a NullPointerException when the module slot
                    // is null. The branch returns whatever the configuration's invoke() yields.
                    module.getClass();
                    return configuration.invoke();
                }
            case 4:
                {
                    // Cases 4 to 8 share one pattern: the first slot must hold a SlothModule,
                    // null-checked through getClass(), and the provider in the second slot
                    // supplies the implementation that is returned or wrapped.
                    SlothModule module = (SlothModule) this.coroutineDispatchersProvider;
                    SlothDebugInformationDelegateImpl impl = (SlothDebugInformationDelegateImpl) ((RegRouter_Factory) this.reporterProvider)
                            .get();
                    module.getClass();
                    return impl;
                }
            case 5:
                {
                    SlothModule module = (SlothModule) this.coroutineDispatchersProvider;
                    SlothComposeUiReporterImpl impl = (SlothComposeUiReporterImpl) ((RegRouter_Factory) this.reporterProvider)
                            .get();
                    module.getClass();
                    return impl;
                }
            case 6:
                {
                    SlothModule module = (SlothModule) this.coroutineDispatchersProvider;
                    SlothNetworkStatusImpl impl = (SlothNetworkStatusImpl) ((SsoDisabler_Factory) this.reporterProvider)
                            .get();
                    module.getClass();
                    return impl;
                }
            case 7:
                {
                    SlothModule module = (SlothModule) this.coroutineDispatchersProvider;
                    Map instance = (Map) ((InstanceFactory) this.reporterProvider).get();
                    module.getClass();
                    // The map from the instance factory is handed unchanged to the web view
                    // settings constructor.
                    return new SlothWebViewSettingsImpl(instance);
                }
            case 8:
                {
                    SlothModule module = (SlothModule) this.coroutineDispatchersProvider;
                    SlothStringRepositoryImpl impl = (SlothStringRepositoryImpl) ((HashEncoder_Factory) this.reporterProvider)
                            .get();
                    module.getClass();
                    return impl;
                }
            case 9:
                {
                    WebCardComposeModule module = (WebCardComposeModule) this.coroutineDispatchersProvider;
                    SlothWebCardPerformConfiguration configuration = (SlothWebCardPerformConfiguration) this.reporterProvider.get();
                    module.getClass();
                    // Only the configuration's web card binder is used, and singletonList wraps it
                    // in an immutable one-element list.
                    return new SlothPerformConfiguration(Collections.singletonList(configuration.webCardSlothPerformBinder));
                }
            case 10:
                {
                    WebCardSlothModule module = (WebCardSlothModule) this.coroutineDispatchersProvider;
                    WebCardInputParams params = (WebCardInputParams) ((WebCardSlothModule_GetActivityFactory) this.reporterProvider)
                            .get();
                    module.getClass();
                    // For example, Sloth params whose slothParams.variant is a SlothVariant$PayUrl
                    // give DefaultSlothUiSettings(1). Any other variant gives
                    // DefaultSlothUiSettings(0). Non-Sloth or null params leave the checked value
                    // null, instanceof then yields false, and they also give
                    // DefaultSlothUiSettings(0).
                    boolean isSloth = params instanceof WebCardInputParams.Sloth;
                    SlothVariant variant = null;
                    WebCardInputParams.Sloth sloth;
                    if (isSloth) {
                        sloth = (WebCardInputParams.Sloth) params;
                    } else {
                        sloth = null;
                    }
                    return (sloth != null ? sloth.slothParams.variant : variant) instanceof SlothVariant$PayUrl
                            ? new DefaultSlothUiSettings(1) : new DefaultSlothUiSettings(0);
                }
            case 11:
                {
                    // The provider in the first slot yields an Android Context here, and the
                    // second yields the event sender the phone number hint performer is given.
                    Context context = (Context) ((SlothDependencies_GetFlagsFactory) this.coroutineDispatchersProvider)
                            .get();
                    SlothEventSender sender = (SlothEventSender) this.reporterProvider.get();
                    return new RequestPhoneNumberHintCommandPerformer(context, sender);
                }
            case 12:
                {
                    // The consumer from the first slot and the UI reporter from the second are
                    // combined into a single SlothWishConsumerWrapper.
                    SlothWishConsumer consumer = (SlothWishConsumer) ((SlothUiDependencies_GetActivityFactory) this.coroutineDispatchersProvider)
                            .get();
                    SlothUiReporter reporter = (SlothUiReporter) this.reporterProvider.get();
                    return new SlothWishConsumerWrapper(consumer, reporter);
                }
            case 13:
                {
                    // SlothParams come from a fixed instance factory and the web params provider
                    // from the second slot; the merger receives them in that order.
                    SlothParams instance = (SlothParams) ((InstanceFactory) this.coroutineDispatchersProvider).get();
                    SlothWebParamsProviderImpl impl = (SlothWebParamsProviderImpl) ((SlothDependencies_GetFlagsFactory) this.reporterProvider)
                            .get();
                    return new SlothParamMerger(instance, impl);
                }
            case 14:
                {
                    // Cases 14 and 15 read the same two inputs, dispatchers from the second slot
                    // and the SBP tokens use case from the first. They differ only in the class
                    // they construct.
                    DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) this.reporterProvider.get();
                    GetSbpTokensUseCase sbpTokensUseCase = (GetSbpTokensUseCase) ((AccountTracker_Factory) this.coroutineDispatchersProvider)
                            .get();
                    return new GetCardsUseCase(dispatchers, sbpTokensUseCase);
                }
            case 15:
                {
                    DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) this.reporterProvider.get();
                    GetSbpTokensUseCase sbpTokensUseCase = (GetSbpTokensUseCase) ((AccountTracker_Factory) this.coroutineDispatchersProvider)
                            .get();
                    return new GetBillingContactsFlowUseCase(dispatchers, sbpTokensUseCase);
                }
            case 16:
                {
                    DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) this.reporterProvider.get();
                    // Cases 16 and 17 both build GetCurrentDefaultCardUseCase with dispatchers
                    // from the second slot. They differ in the provider type in the first slot and
                    // in the use case it supplies.
                    GetSelectedBillingContactFlowUseCase selectedContactUseCase = (GetSelectedBillingContactFlowUseCase) ((GetCurrentBillingContactsUseCase_Factory) this.coroutineDispatchersProvider)
                            .get();
                    return new GetCurrentDefaultCardUseCase(dispatchers, selectedContactUseCase);
                }
            case 17:
                {
                    DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) this.reporterProvider.get();
                    GetOwnerServiceUseCase ownerServiceUseCase = (GetOwnerServiceUseCase) ((RegRouter_Factory) this.coroutineDispatchersProvider)
                            .get();
                    return new GetCurrentDefaultCardUseCase(dispatchers, ownerServiceUseCase);
                }
            case 18:
                {
                    // Unlike the neighbouring cases, this branch takes the settings use case from
                    // the first slot and the dispatchers from the second, and the constructor
                    // takes them in that order.
                    GetSettingsStateFlowUseCase settingsUseCase = (GetSettingsStateFlowUseCase) ((DefaultStoreConfig_Factory) this.coroutineDispatchersProvider)
                            .get();
                    DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) this.reporterProvider.get();
                    return new AwaitSettingsUseCase(settingsUseCase, dispatchers);
                }
            case 19:
                {
                    GetSettingsStateFlowUseCase settingsUseCase = (GetSettingsStateFlowUseCase) this.reporterProvider.get();
                    // The contacts use case comes from the first slot and the settings use case
                    // from the second. The constructor receives settings before contacts.
                    GetContactsUseCase contactsUseCase = (GetContactsUseCase) ((AuthFacadeImpl_Factory) this.coroutineDispatchersProvider)
                            .get();
                    return new TriggerUpdateMiddleware(2, settingsUseCase, contactsUseCase);
                }
            case 20:
                {
                    // Both slots are passed as provider objects themselves, not as their get()
                    // results, so this branch resolves nothing and FeatureRouterProvider receives
                    // the providers.
                    DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider firstProvider = (DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider) this.coroutineDispatchersProvider;
                    DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider secondProvider = (DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider) this.reporterProvider;
                    return new FeatureRouterProvider(firstProvider, secondProvider);
                }
            case 21:
                {
                    // The Environment provider is resolved before the provider in the second slot
                    // is invoked.
                    Environment environment = (Environment) ((dagger.internal.Provider) this.coroutineDispatchersProvider)
                            .get();
                    ((DefaultStoreConfig_Factory) this.reporterProvider).get();
                    // Base URL is picked by the environment's position in its enum.
                    int ordinal = environment.ordinal();
                    String baseUrl;
                    // Ordinal 0 selects the last of the three URL strings below, 1 the middle one
                    // and 2 the first. Any further Environment constant reaches
                    // ValueChecks.unexpectedValue, and get() returns null for it.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                ValueChecks.unexpectedValue();
                                return null;
                            }
                            baseUrl = "https://pay.service.example/";
                        } else {
                            baseUrl = "https://sandbox.pay.service.example/";
                        }
                    } else {
                        baseUrl = "https://test.pay.service.example/";
                    }
                    return new PayApiBaseUrl(baseUrl);
                }
            case 22:
                {
                    // PaymentData is resolved before the flow, so the flow provider is still
                    // invoked even when the data is then rejected.
                    PaymentData data = (PaymentData) this.reporterProvider.get();
                    PaymentInteractorUrlFlow flow = (PaymentInteractorUrlFlow) ((AddSyncedCardUseCase_Factory) this.coroutineDispatchersProvider)
                            .get();
                    // Only PaymentUrlFlowData is accepted. Any other subtype, or null (instanceof
                    // is false for null), is reported through ErrorReporter.error, and the branch
                    // returns null instead of the flow.
                    if (!(data instanceof PaymentData.PaymentUrlFlowData)) {
                        ErrorReporter.error("Got unsupported type of PaymentData");
                        flow = null;
                    }
                    return flow;
                }
            case 23:
                {
                    PaymentData data = (PaymentData) this.reporterProvider.get();
                    GetPaymentDetailsUrlFlowUseCase detailsUrlUseCase = (GetPaymentDetailsUrlFlowUseCase) ((SlothInitialUrlProvider_Factory) this.coroutineDispatchersProvider)
                            .get();
                    // Same check as case 22: the details URL use case is returned only for
                    // PaymentUrlFlowData. Otherwise the error is reported and null comes back,
                    // after the use case provider has already been invoked.
                    if (!(data instanceof PaymentData.PaymentUrlFlowData)) {
                        ErrorReporter.error("Got unsupported PaymentData");
                        detailsUrlUseCase = null;
                    }
                    return detailsUrlUseCase;
                }
            case 24:
                {
                    // The cache comes from the first slot and the meta info use case from the
                    // factory in the second; the repository takes them in that order.
                    PaymentUrlMetaInfoCache cache = (PaymentUrlMetaInfoCache) ((dagger.internal.Provider) this.coroutineDispatchersProvider)
                            .get();
                    GetPaymentUrlMetaInfoUseCase metaInfoUseCase = (GetPaymentUrlMetaInfoUseCase) ((GetPaymentUrlMetaInfoUseCase_Factory) this.reporterProvider)
                            .get();
                    return new PaymentUrlMetaInfoRepository(cache, metaInfoUseCase);
                }
            case 25:
                {
                    // Both slots hold the same provider class but are resolved separately. The
                    // first result is used as the passport auth facade and the second as
                    // AuthFacadeImpl.
                    AuthFeaturePassportAuthFacade facade = (AuthFeaturePassportAuthFacade) ((DaggerAuthFeatureComponent$AuthFeatureComponentImpl$GetAuthFacadeProvider) this.coroutineDispatchersProvider)
                            .get();
                    AuthFacadeImpl impl = (AuthFacadeImpl) ((DaggerAuthFeatureComponent$AuthFeatureComponentImpl$GetAuthFacadeProvider) this.reporterProvider)
                            .get();
                    return new AuthFeatureImpl(facade, impl);
                }
            case 26:
                {
                    ((DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider) this.coroutineDispatchersProvider)
                            .get();
                    WebLinkModule module;
                    // The router provider in the first slot is invoked first. A WebLinkModule is
                    // built only when the second provider returns null; any non-null value is
                    // reported through ErrorReporter.unexpectedState and yields null.
                    if (this.reporterProvider.get() == null) {
                        module = new WebLinkModule(24);
                    } else {
                        ErrorReporter.unexpectedState();
                        module = null;
                    }
                    return module;
                }
            case 27:
                {
                    Map map = (Map) this.reporterProvider.get();
                    ((DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider) this.coroutineDispatchersProvider)
                            .get();
                    // The client map is searched under the NO authorization key. A missing entry
                    // or a null value goes to ValueChecks.missingValue and the branch returns
                    // null; otherwise a new ClidIntentReporter is returned.
                    Object clientValue = map.get(OkHttpClientKey$Authorization.NO);
                    ClidIntentReporter reporter;
                    if (clientValue != null) {
                        OkHttpClient client = (OkHttpClient) clientValue;
                        reporter = new ClidIntentReporter();
                    } else {
                        ValueChecks.missingValue("Required value was null.");
                        reporter = null;
                    }
                    return reporter;
                }
            case 28:
                {
                    ((DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider) this.coroutineDispatchersProvider)
                            .get();
                    // Both slot providers are invoked, and the controller is then built with no
                    // arguments.
                    FullscreenRouterImpl impl = (FullscreenRouterImpl) this.reporterProvider.get();
                    return new ErrorScreenController();
                }
            default:
                {
                    // Reached by every classId outside 0 to 28. The contacts refresh use case
                    // comes from the first slot and the NFC controller from the second.
                    RefreshContactsUseCase refreshContactsUseCase = (RefreshContactsUseCase) ((PromoDivPrefetcher_Factory) this.coroutineDispatchersProvider)
                            .get();
                    NfcController controller = (NfcController) this.reporterProvider.get();
                    return new NfcFeatureImpl(refreshContactsUseCase, controller);
                }
        }
    }
}
