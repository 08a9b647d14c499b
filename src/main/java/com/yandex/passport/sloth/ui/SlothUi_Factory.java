/*
 * Builds dependency-injection products on demand: get() switches on the integer classId fixed at
 * construction, and each branch pulls up to three inputs from the stored slots, casts them to the
 * types it expects, and then either constructs a new object or returns one provider's own product.
 * The three slots have no fixed meaning across branches, and their names fit only the branch for
 * id 0. Some branches store a module object in a slot rather than a provider. Instances can be
 * chained: some branches cast a slot to this same class and call its get(), so one factory's
 * output feeds another's input. Nothing is cached, so every get() call asks the providers again.
 */
package com.yandex.passport.sloth.ui;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationManagerCompat;

import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.browser.iot.IotUiSettingsImpl;
import com.yandex.div.legacy.DivInternalLogger;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.divpro.core.RTMReporter_Factory;
import com.yandex.divpro.divkit.DivParser_Factory;
import com.yandex.iot.alice.di.AliceModule;
import com.yandex.iot.authorization.domain.processing.ExternalLoginRequestProcessor;
import com.yandex.iot.authorization.domain.processing.LoginRequestProcessor;
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenUseCase;
import com.yandex.iot.authorization.domain.usecase.GetCodeUseCase;
import com.yandex.iot.authorization.domain.usecase.LoginUseCase;
import com.yandex.iot.authorization.domain.usecase.RuinAuthFromWebUseCase;
import com.yandex.iot.common.interfaces.SuspendConsumer;
import com.yandex.iot.gdpr.data.GdprDataManager;
import com.yandex.iot.gdpr.data.GdprDataManager_Factory;
import com.yandex.iot.gdpr.ui.GdprDialogHandler;
import com.yandex.iot.interfaces.IotUiSettings;
import com.yandex.iot.interfaces.ScreenLayout;
import com.yandex.iot.media.control.glagol.GlagolConnectionManager;
import com.yandex.iot.media.control.glagol.GlagolModelProvider;
import com.yandex.iot.media.control.glagol.musix.likee.LikeManager;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.iot.qr.ui.loading.LoadingSlab_Factory;
import com.yandex.iot.qr.ui.model.QrModel_Factory;
import com.yandex.iot.ui.di.UiModule;
import com.yandex.iot.ui.presentation.FullScreenIotFragmentUi_Factory;
import com.yandex.iot.ui.presentation.IotFragmentUi;
import com.yandex.iot.url.config.UrlConfig;
import com.yandex.iot.url.config.UrlConfig_Factory;
import com.yandex.iot.web.di.WebModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter;
import com.yandex.iot.web.domain.cookie.CookieManager;
import com.yandex.music.view.ClickHandler;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.GetConfigRequest_Factory;
import com.yandex.passport.internal.badges.BadgesStorage;
import com.yandex.passport.internal.badges.GetAllowedBadgesUseCase;
import com.yandex.passport.internal.config.WhiteListRegexConfigStorage;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.di.module.NetworkModule;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.filter.AccountFilterRepository;
import com.yandex.passport.internal.filter.FilterRulesStorage;
import com.yandex.passport.internal.filter.FilterRulesStorage_Factory;
import com.yandex.passport.internal.helper.BootstrapHelper;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.UrlRestorer_Factory;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.client.FrontendClient;
import com.yandex.passport.internal.push.NotificationDndManager;
import com.yandex.passport.internal.push.NotificationPictureBuilder;
import com.yandex.passport.internal.push.PushIntentProvider;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.sloth.SlothEulaSupport;
import com.yandex.passport.internal.sloth.SlothNetworkStatusImpl;
import com.yandex.passport.internal.sso.SsoDisabler_Factory;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabDetailsUi;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabMessageUi;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi;
import com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionSlab;
import com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionUi;
import com.yandex.passport.internal.ui.common.web.UrlChecker;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.StandaloneWishConsumer;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothSlabProvider;
import com.yandex.passport.internal.usecase.ui.LoadAccountsUseCase;
import com.yandex.passport.internal.util.HashEncoder_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.SlothErrorProcessor_Factory;
import com.yandex.passport.sloth.ui.dependencies.SlothUiDependencies_GetActivityFactory;
import com.yandex.passport.sloth.ui.dependencies.SlothUiSettings;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;
import com.yandex.pay.auth.credentials.Credentials;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository;
import com.yandex.pay.base.data.middleware.event.SharedEventsMiddleware;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigEditor;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.config.ConfigConverter;
import com.yandex.pay.data.middleware.PassportAuthMiddleware;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.data.session.PaymentSessionFacade;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$1;
import com.yandex.pay.passport.BroPayPassportFacadeImpl;
import com.yandex.payment.divkit.di.SelectModule;
import com.yandex.pulse.metrics.MetricsStateManager;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Provider;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;

// Shared factory: classId selects which object get() builds from the three held providers.
public final class SlothUi_Factory implements Factory {
    /**
     * Selects the branch of get(); values 0 to 28 have their own case, and every other value,
     * negative ones included, falls through to the default branch.
     */
    public final int classId;
    /**
     * Typed as Object rather than Provider because branches 8 to 11 store a NetworkModule or
     * ServiceModule here and cast it directly, while the other branches cast it to some provider
     * type and call get().
     */
    public final Object activityProvider;
    /**
     * Second input slot; in branch 22 it must itself be a SlothUi_Factory whose get() yields a
     * RefreshContactsUseCase.
     */
    public final Provider stringRepositoryProvider;
    /**
     * Third input slot; branch 5 passes the stored factory on without calling get(), branch 6
     * calls it only on one side of its conditional, and branch 18 requires it to be another
     * SlothUi_Factory.
     */
    public final Provider slothUiSettingsProvider;

    /**
     * General constructor for any branch; the caller must supply slots whose runtime types match
     * the casts in the chosen case, or get() fails with ClassCastException at the first mismatched
     * cast.
     */
    public SlothUi_Factory(Object activityProvider, Provider stringRepositoryProvider,
                           Provider slothUiSettingsProvider, int classId) {
        // Arguments are stored as given with no null or type checks, so a wrong combination shows
        // up only when get() runs.
        this.classId = classId;
        this.activityProvider = activityProvider;
        this.stringRepositoryProvider = stringRepositoryProvider;
        this.slothUiSettingsProvider = slothUiSettingsProvider;
    }

    /**
     * Fixes classId to 6, so the layout branch of get() reads the slots: settings provider first,
     * then the full-screen UI provider, then the loading slab factory.
     */
    public SlothUi_Factory(UiModule module, InstanceFactory activityProvider,
                           FullScreenIotFragmentUi_Factory stringRepositoryProvider, FullScreenIotFragmentUi_Factory factory,
                           LoadingSlab_Factory slothUiSettingsProvider) {
        this.classId = 6;
        this.activityProvider = activityProvider;
        this.stringRepositoryProvider = stringRepositoryProvider;
        this.slothUiSettingsProvider = slothUiSettingsProvider;
    }

    /**
     * Fixes classId to 5; the third slot keeps the GetConfigRequest_Factory itself, which branch 5
     * hands to GlagolModelProvider without calling get().
     */
    public SlothUi_Factory(AliceModule module, RTMReporter_Factory activityProvider,
                           dagger.internal.Provider stringRepositoryProvider, GetConfigRequest_Factory slothUiSettingsProvider) {
        this.classId = 5;
        this.activityProvider = activityProvider;
        this.stringRepositoryProvider = stringRepositoryProvider;
        this.slothUiSettingsProvider = slothUiSettingsProvider;
    }

    /**
     * Inputs are resolved anew from the providers on each call, so any reuse of instances depends
     * on those providers; most branches return a newly constructed object, branch 6 returns a
     * provider's product, and branch 8 can return null.
     */
    @Override
    public final Object get() {
        // Every case reads its slots by casting, so whoever constructs the factory must choose the
        // id and the slot types together.
        switch (classId) {
            // Builds the SlothUi screen object from an activity, a string repository and UI
            // settings; this is the only branch where the field names match what the slots hold.
            case 0: {
                // Providers are read in slot order (activity, strings, then settings), so side
                // effects of their get() calls happen in that order.
                Activity activity = (Activity) ((SlothUiDependencies_GetActivityFactory) this.activityProvider).get();
                SlothStringRepository repository = (SlothStringRepository) ((SlothUiDependencies_GetActivityFactory) this.stringRepositoryProvider).get();
                SlothUiSettings settings = (SlothUiSettings) ((SlothUiDependencies_GetActivityFactory) this.slothUiSettingsProvider).get();
                return new SlothUi(activity, repository, settings);
            }
            case 1: {
                // Branches 1 and 2 differ only in the first input and the result type: a code use
                // case here and a login use case there, with the same token use case and suspend
                // consumer from the other two slots.
                GetCodeUseCase getCodeUseCase = (GetCodeUseCase) ((DivParser_Factory) this.activityProvider).get();
                GetAuthTokenUseCase getAuthTokenUseCase = (GetAuthTokenUseCase) ((dagger.internal.Provider) this.stringRepositoryProvider).get();
                SuspendConsumer consumer = (SuspendConsumer) ((dagger.internal.Provider) this.slothUiSettingsProvider).get();
                return new ExternalLoginRequestProcessor(getCodeUseCase, getAuthTokenUseCase, consumer);
            }
            case 2: {
                LoginUseCase loginUseCase = (LoginUseCase) ((RTMReporter_Factory) this.activityProvider).get();
                GetAuthTokenUseCase getAuthTokenUseCase = (GetAuthTokenUseCase) ((dagger.internal.Provider) this.stringRepositoryProvider).get();
                SuspendConsumer consumer = (SuspendConsumer) ((dagger.internal.Provider) this.slothUiSettingsProvider).get();
                return new LoginRequestProcessor(loginUseCase, getAuthTokenUseCase, consumer);
            }
            case 3: {
                IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) ((dagger.internal.Provider) this.activityProvider).get();
                CookieManager cookieManager = (CookieManager) ((dagger.internal.Provider) this.stringRepositoryProvider).get();
                // The URL config is read through its concrete factory type, so this slot must be a
                // UrlConfig_Factory and not just any provider.
                UrlConfig urlConfig = (UrlConfig) ((UrlConfig_Factory) this.slothUiSettingsProvider).get();
                return new RuinAuthFromWebUseCase(dispatchers, cookieManager, urlConfig);
            }
            case 4: {
                GdprDataManager gdprDataManager = (GdprDataManager) ((GdprDataManager_Factory) this.activityProvider).get();
                IotUiSettings settings = (IotUiSettings) ((dagger.internal.Provider) this.stringRepositoryProvider).get();
                // Here the activity comes from the third slot, not the first, which is the reverse
                // of branch 0.
                Activity activity = (Activity) ((dagger.internal.Provider) this.slothUiSettingsProvider).get();
                return new GdprDialogHandler(gdprDataManager, settings, activity);
            }
            case 5: {
                GlagolConnectionManager connectionManager = (GlagolConnectionManager) ((dagger.internal.Provider) this.activityProvider).get();
                LikeManager likeManager = (LikeManager) ((dagger.internal.Provider) this.stringRepositoryProvider).get();
                // The factory is not invoked here; GlagolModelProvider receives the factory object
                // itself rather than a config request.
                GetConfigRequest_Factory configRequestFactory = (GetConfigRequest_Factory) this.slothUiSettingsProvider;
                return new GlagolModelProvider(connectionManager, likeManager, configRequestFactory);
            }
            case 6: {
                IotUiSettings settings = (IotUiSettings) ((dagger.internal.Provider) this.activityProvider).get();
                Provider fullScreenUiProvider = (dagger.internal.Provider) this.stringRepositoryProvider;
                LoadingSlab_Factory loadingSlabFactory = (LoadingSlab_Factory) this.slothUiSettingsProvider;
                ((IotUiSettingsImpl) settings).getClass();
                // Only the provider on the chosen side of the conditional is asked for an object:
                // if the freshly built BottomSheet layout equals Fullscreen.INSTANCE, the
                // full-screen UI provider supplies the result, and otherwise the loading slab
                // factory does.
                return new ScreenLayout.BottomSheet(1291845632, false).equals(ScreenLayout.Fullscreen.INSTANCE)
                        ? (IotFragmentUi) fullScreenUiProvider.get()
                        : (IotFragmentUi) loadingSlabFactory.get();
            }
            case 7: {
                // Context needs no cast to a provider type because the second slot is already
                // declared as Provider; the badges storage must come from a YPayApiImpl_Factory.
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) ((Provider) this.activityProvider).get();
                Context context = (Context) this.stringRepositoryProvider.get();
                BadgesStorage storage = (BadgesStorage) ((YPayApiImpl_Factory) this.slothUiSettingsProvider).get();
                return new GetAllowedBadgesUseCase(dispatchers, context, storage);
            }
            case 8: {
                // The first slot holds the module object itself, not a provider that would create
                // it.
                NetworkModule module = (NetworkModule) this.activityProvider;
                Map backendClientsByInteger = (Map) this.stringRepositoryProvider.get();
                Map frontendClientsByInteger = (Map) ((MapFactory) this.slothUiSettingsProvider).get();
                // Dereferencing module throws NullPointerException when it is null, so a missing
                // module stops the branch before either result map is filled.
                module.getClass();
                // ArrayMap starts with capacity zero and grows as entries are put; the result maps
                // are keyed by Environment instead of by the integer keys of the injected maps.
                ArrayMap backendClients = new ArrayMap(0);
                ArrayMap frontendClients = new ArrayMap(0);
                // The environment list is walked once per map entry, a linear search whose cost
                // grows with both the map size and the list length.
                Iterable environments = Environment.getEntries();

                Iterator backendIterator = backendClientsByInteger.entrySet().iterator();
                while (backendIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) backendIterator.next();
                    Integer key = (Integer) entry.getKey();
                    BackendClient client = (BackendClient) entry.getValue();
                    int environmentInteger = key;
                    Environment environment = null;
                    // Finds the first Environment whose getInteger() equals the key; for example,
                    // a backend entry keyed 1 lands under the environment reporting integer 1, and
                    // if two environments reported the same integer, the first in list order would
                    // win.
                    for (Object candidate : environments) {
                        if (((Environment) candidate).getInteger() == environmentInteger) {
                            environment = (Environment) candidate;
                            break;
                        }
                    }
                    // An integer with no matching environment abandons the whole chooser: the
                    // helper receives the integer and the message, and this branch returns null
                    // instead of a partial ClientChooser.
                    if (environment == null) {
                        Random$$ExternalSyntheticBUOutline0.m(environmentInteger, "No environment for integer ");
                        return null;
                    }
                    // Distinct keys that resolve to distinct environments keep one client each;
                    // put replaces an earlier client only when two keys resolve to the same
                    // environment.
                    backendClients.put(environment, client);
                }

                // Frontend clients go through the same lookup, so a bad frontend key also yields
                // null even after every backend key matched.
                Iterator frontendIterator = frontendClientsByInteger.entrySet().iterator();
                while (frontendIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) frontendIterator.next();
                    Integer key = (Integer) entry.getKey();
                    FrontendClient client = (FrontendClient) entry.getValue();
                    int environmentInteger = key;
                    Environment environment = null;
                    for (Object candidate : environments) {
                        if (((Environment) candidate).getInteger() == environmentInteger) {
                            environment = (Environment) candidate;
                            break;
                        }
                    }
                    if (environment == null) {
                        Random$$ExternalSyntheticBUOutline0.m(environmentInteger, "No environment for integer ");
                        return null;
                    }
                    frontendClients.put(environment, client);
                }
                // Both maps are complete here, because every injected key has resolved to an
                // environment.
                return new ClientChooser(backendClients, frontendClients);
            }
            case 9: {
                NetworkModule module = (NetworkModule) this.activityProvider;
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) this.stringRepositoryProvider.get();
                BaseOkHttpUseCase baseUseCase = (BaseOkHttpUseCase) ((dagger.internal.Provider) this.slothUiSettingsProvider).get();
                module.getClass();
                // The retrying wrapper runs on the default dispatcher taken from
                // CoroutineDispatchersImpl, so the dispatchers provider must return that
                // implementation or the cast fails.
                RetryingOkHttpUseCase retryingUseCase = new RetryingOkHttpUseCase(((CoroutineDispatchersImpl) dispatchers).default_, baseUseCase);
                // The retry strategy is set before the object is returned, so callers never
                // receive the wrapper unconfigured.
                retryingUseCase.setRetryStrategy(3);
                return retryingUseCase;
            }
            case 10: {
                ServiceModule module = (ServiceModule) this.activityProvider;
                ImmediateAccountsRetriever immediateRetriever = (ImmediateAccountsRetriever) this.stringRepositoryProvider.get();
                BootstrapHelper bootstrapHelper = (BootstrapHelper) ((dagger.internal.Provider) this.slothUiSettingsProvider).get();
                module.getClass();
                // The retriever wraps the immediate retriever together with the bootstrap helper,
                // in that argument order.
                return new AccountsRetriever(immediateRetriever, bootstrapHelper);
            }
            case 11: {
                ServiceModule module = (ServiceModule) this.activityProvider;
                PushSubscriptionScheduler scheduler = (PushSubscriptionScheduler) this.stringRepositoryProvider.get();
                Context context = (Context) this.slothUiSettingsProvider.get();
                module.getClass();
                // NotificationManagerCompat.from wraps the system notification service for the
                // given context, and that wrapper is the manager's only constructor argument.
                return new NotificationDndManager(NotificationManagerCompat.from(context));
            }
            case 12: {
                FilterRulesStorage storage = (FilterRulesStorage) ((dagger.internal.Provider) this.activityProvider).get();
                ApplicationDetailsProvider detailsProvider = (ApplicationDetailsProvider) this.stringRepositoryProvider.get();
                ((QrModel_Factory) this.slothUiSettingsProvider).get();
                // A new WebModule is created on every call, so each AccountFilterRepository gets
                // its own instance rather than a shared one.
                WebModule module = new WebModule(13);
                return new AccountFilterRepository(storage, detailsProvider, "7.50.2", module);
            }
            case 13: {
                Context context = (Context) ((Provider) this.activityProvider).get();
                // Each slot here is read through a different concrete factory type; the second
                // must be a FilterRulesStorage_Factory whose product is an AdvanceViewPool.
                AdvanceViewPool viewPool = (AdvanceViewPool) ((FilterRulesStorage_Factory) this.stringRepositoryProvider).get();
                PushIntentProvider pushIntentProvider = (PushIntentProvider) ((UrlRestorer_Factory) this.slothUiSettingsProvider).get();
                return new NotificationPictureBuilder(context, viewPool, pushIntentProvider);
            }
            case 14: {
                Activity activity = (Activity) ((Provider) this.activityProvider).get();
                ErrorSlabDetailsUi detailsUi = (ErrorSlabDetailsUi) this.stringRepositoryProvider.get();
                // The activity comes first, then the two error slab parts; the message part must
                // come from an SsoDisabler_Factory.
                ErrorSlabMessageUi messageUi = (ErrorSlabMessageUi) ((SsoDisabler_Factory) this.slothUiSettingsProvider).get();
                return new ErrorSlabUi(activity, detailsUi, messageUi);
            }
            case 15: {
                WaitConnectionUi waitConnectionUi = (WaitConnectionUi) ((SlothErrorProcessor_Factory) this.activityProvider).get();
                BouncerWishSource wishSource = (BouncerWishSource) this.stringRepositoryProvider.get();
                // The third slot must return the concrete SlothNetworkStatusImpl, not just any
                // network status object, or the cast fails.
                SlothNetworkStatusImpl networkStatus = (SlothNetworkStatusImpl) this.slothUiSettingsProvider.get();
                return new WaitConnectionSlab(waitConnectionUi, wishSource, networkStatus);
            }
            case 16: {
                WhiteListRegexConfigStorage storage = (WhiteListRegexConfigStorage) ((Provider) this.activityProvider).get();
                // The EULA support is read through an SsoDisabler_Factory, the same factory type
                // branch 14 uses for its message UI.
                SlothEulaSupport eulaSupport = (SlothEulaSupport) ((SsoDisabler_Factory) this.stringRepositoryProvider).get();
                BaseUrlDispatcher dispatcher = (BaseUrlDispatcher) this.slothUiSettingsProvider.get();
                return new UrlChecker(storage, eulaSupport, dispatcher);
            }
            case 17: {
                SlothUiDependenciesFactory dependenciesFactory = (SlothUiDependenciesFactory) ((Provider) this.activityProvider).get();
                StandaloneWishConsumer wishConsumer = (StandaloneWishConsumer) ((dagger.internal.Provider) this.stringRepositoryProvider).get();
                // The settings here come from a SlothCoroutineScope_Factory rather than the plain
                // settings slot that branch 0 reads.
                SlothUiSettings settings = (SlothUiSettings) ((SlothCoroutineScope_Factory) this.slothUiSettingsProvider).get();
                return new WebCardSlothSlabProvider(dependenciesFactory, wishConsumer, settings);
            }
            case 18: {
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) ((Provider) this.activityProvider).get();
                AccountsRetriever accountsRetriever = (AccountsRetriever) this.stringRepositoryProvider.get();
                // Chains to another SlothUi_Factory; in this switch only branch 12 returns an
                // AccountFilterRepository, so that instance must carry classId 12 or the cast
                // fails.
                AccountFilterRepository filterRepository = (AccountFilterRepository) ((SlothUi_Factory) this.slothUiSettingsProvider).get();
                return new LoadAccountsUseCase(dispatchers, accountsRetriever, filterRepository);
            }
            case 19: {
                DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) ((Provider) this.activityProvider).get();
                ContactsRepositoryImpl contactsRepository = (ContactsRepositoryImpl) ((dagger.internal.Provider) this.stringRepositoryProvider).get();
                // The contacts-fetching use case is read through an AuthFacadeImpl_Factory, as
                // branch 23 also does from its second slot.
                GetContactsUseCase getContactsUseCase = (GetContactsUseCase) ((AuthFacadeImpl_Factory) this.slothUiSettingsProvider).get();
                return new RefreshContactsUseCase(dispatchers, contactsRepository, getContactsUseCase);
            }
            case 20: {
                DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) ((Provider) this.activityProvider).get();
                // Both validators come through RegRouter_Factory slots, phone from the second and
                // email from the third, in the order ValidateContactUseCase takes them.
                ValidatePhoneUseCase validatePhoneUseCase = (ValidatePhoneUseCase) ((RegRouter_Factory) this.stringRepositoryProvider).get();
                ValidateEmailUseCase validateEmailUseCase = (ValidateEmailUseCase) ((RegRouter_Factory) this.slothUiSettingsProvider).get();
                return new ValidateContactUseCase(dispatchers, validatePhoneUseCase, validateEmailUseCase);
            }
            case 21: {
                DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) ((Provider) this.activityProvider).get();
                BillingContactsRepositoryImpl billingContactsRepository = (BillingContactsRepositoryImpl) this.stringRepositoryProvider.get();
                // The billing-id settings use case is read through an AccountTracker_Factory, the
                // same factory type the default branch uses for its card use case.
                UpdateBillingIdSettingsUseCase updateBillingIdSettingsUseCase = (UpdateBillingIdSettingsUseCase) ((AccountTracker_Factory) this.slothUiSettingsProvider).get();
                return new SelectBillingContactUseCase(dispatchers, billingContactsRepository, updateBillingIdSettingsUseCase);
            }
            case 22: {
                ContactsRepositoryImpl contactsRepository = (ContactsRepositoryImpl) ((dagger.internal.Provider) this.activityProvider).get();
                // Chains to another SlothUi_Factory that must produce a RefreshContactsUseCase; in
                // this switch, branch 19 and the default branch are the ones that do.
                RefreshContactsUseCase refreshContactsUseCase = (RefreshContactsUseCase) ((SlothUi_Factory) this.stringRepositoryProvider).get();
                MiddlewareEventRepository eventRepository = (MiddlewareEventRepository) this.slothUiSettingsProvider.get();
                // Branches 22 and 23 both build SharedEventsMiddleware with the event repository
                // from the third slot, but with different first two inputs and a different final
                // integer.
                return new SharedEventsMiddleware(contactsRepository, refreshContactsUseCase, eventRepository, 1);
            }
            case 23: {
                UserSettingsRepositoryImpl userSettingsRepository = (UserSettingsRepositoryImpl) ((Provider) this.activityProvider).get();
                GetContactsUseCase getContactsUseCase = (GetContactsUseCase) ((AuthFacadeImpl_Factory) this.stringRepositoryProvider).get();
                MiddlewareEventRepository eventRepository = (MiddlewareEventRepository) this.slothUiSettingsProvider.get();
                return new SharedEventsMiddleware(userSettingsRepository, getContactsUseCase, eventRepository, 2);
            }
            case 24: {
                DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) ((Provider) this.activityProvider).get();
                // Branches 24 to 26 share the first two inputs (dispatchers and the YPay API) and
                // differ in the rest.
                YPayApiImpl api = (YPayApiImpl) this.stringRepositoryProvider.get();
                // The module is built fresh on each call and passed between the API and the
                // metrics manager, in constructor order.
                SelectModule selectModule = new SelectModule(17);
                MetricsStateManager metricsStateManager = (MetricsStateManager) ((HashEncoder_Factory) this.slothUiSettingsProvider).get();
                return new BackendGetSplitPlansUseCase(dispatchers, api, selectModule, metricsStateManager, 2);
            }
            case 25: {
                DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) ((Provider) this.activityProvider).get();
                YPayApiImpl api = (YPayApiImpl) this.stringRepositoryProvider.get();
                ClickHandler clickHandler = (ClickHandler) ((QrModel_Factory) this.slothUiSettingsProvider).get();
                QrJsApiModule qrJsApiModule = new QrJsApiModule(17);
                WebUiModule firstWebUiModule = new WebUiModule(17);
                // A new CurrencyCodeConverter and two new module objects are built per call, so
                // each order use case shares none of them with other instances.
                CurrencyCodeConverter currencyCodeConverter = new CurrencyCodeConverter();
                return new BackendGetOrderByUrlUseCase(dispatchers, api, clickHandler, qrJsApiModule, firstWebUiModule, currencyCodeConverter);
            }
            case 26: {
                DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) ((Provider) this.activityProvider).get();
                YPayApiImpl api = (YPayApiImpl) this.stringRepositoryProvider.get();
                // The third input is read through a NetworkDrawableLoader_Factory and becomes the
                // last constructor argument.
                NetworkDrawableLoader frame = (NetworkDrawableLoader) ((NetworkDrawableLoader_Factory) this.slothUiSettingsProvider).get();
                return new BackendGetUserDetailsUseCase(dispatchers, api, frame);
            }
            case 27: {
                BroPayPassportFacadeImpl passportFacade = (BroPayPassportFacadeImpl) ((Provider) this.activityProvider).get();
                AuthFacadeImpl authFacade = (AuthFacadeImpl) this.stringRepositoryProvider.get();
                // The credentials come from a RumReporterImpl_Factory slot; the passport facade
                // and the auth facade precede them in constructor order.
                Credentials credentials = (Credentials) ((RumReporterImpl_Factory) this.slothUiSettingsProvider).get();
                return new PassportAuthMiddleware(passportFacade, authFacade, credentials);
            }
            case 28: {
                // The logger is read through a Dagger component's inner provider type, so the
                // first slot must be exactly that type.
                DivInternalLogger logger = (DivInternalLogger) ((DaggerSdkComponent$SdkComponentImpl$1) this.activityProvider).get();
                ConfigConverter configConverter = (ConfigConverter) this.stringRepositoryProvider.get();
                BaseConfigEditor configEditor = (BaseConfigEditor) ((dagger.internal.Provider) this.slothUiSettingsProvider).get();
                return new PaymentSessionFacade(logger, configEditor);
            }
            // Reached for any value outside 0 to 28, so an unexpected id lands here and then fails
            // at the first cast whose slot does not match.
            default: {
                DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) ((Provider) this.activityProvider).get();
                FeaturesFactoriesHolder featuresHolder = (FeaturesFactoriesHolder) this.stringRepositoryProvider.get();
                GetCurrentDefaultCardUseCase getCurrentDefaultCardUseCase = (GetCurrentDefaultCardUseCase) ((AccountTracker_Factory) this.slothUiSettingsProvider).get();
                // This is another RefreshContactsUseCase like branch 19's, but built from a
                // features holder and the current default card use case instead of the contacts
                // repository and the fetch use case.
                return new RefreshContactsUseCase(dispatchers, featuresHolder, getCurrentDefaultCardUseCase);
            }
        }
    }
}
