/*
 * Wires the payment SDK's dependency graph: each constructor argument is wrapped in a Dagger
 * InstanceFactory, and factory objects taking those providers, along with the module, companion or
 * flagsSync argument, yield the derived providers. Every derived provider goes through
 * DoubleCheck.provider, so it is built lazily on its first get() and that single instance is
 * returned to every later caller. Statements follow the dependency edges, from plain values such
 * as context, payer and merchant up through backend APIs and services to the bind API, Google Pay
 * API, bank apps and payment service providers. Public final fields expose each provider without
 * allowing replacement.
 */
package com.yandex.payment.sdk.core.di;

import android.content.Context;

import com.yandex.divpro.core.CacheCleaner_Factory;
import com.yandex.divpro.repository.ScreensDownloader_Factory;
import com.yandex.divpro.stories.StoriesViewController_Factory;
import com.yandex.iot.qr.ui.QrActivityRenderer_Factory;
import com.yandex.iot.qr.ui.loading.LoadingSlab_Factory;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.iot.ui.domain.UiLoadBarrier_Factory;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.internal.account.LoginController_Factory;
import com.yandex.passport.sloth.url.SlothInitialUrlProvider_Factory;
import com.yandex.payment.sdk.biochallenge.BioChallengeCallbacksImpl;
import com.yandex.payment.sdk.core.data.AppInfo;
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode;
import com.yandex.payment.sdk.core.data.GooglePayAllowedCardNetworks;
import com.yandex.payment.sdk.core.data.GooglePayData;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.data.PaymentCallbacks;
import com.yandex.payment.sdk.core.data.PaymentMethodsFilter;
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;
import com.yandex.payment.sdk.ui.BaseActivity;
import com.yandex.payment.sdk.utils.ThemeProvider;
import com.yandex.smartcam.screen.CameraControlsViewHolderV2_Factory;
import com.yandex.smartcam.screen.controller.tca.TcaControllerReducer_Factory;
import com.yandex.xplat.common.NetworkInterceptor;
import com.yandex.xplat.payment.sdk.Analytics;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.xplat.payment.sdk.ShowSbpTokensFlag;
import com.yandex.xplat.xflags.FlagsSync;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.List;

import okio.Path;

public final class DaggerApiComponent$ApiComponentImpl {
    /**
     * Refers to this same object; field initializers run before the constructor body, so it is set
     * before any provider is built.
     */
    public final DaggerApiComponent$ApiComponentImpl apiComponentImpl = this;
    /**
     * InstanceFactory fields return the fixed argument they were built from on every get(); no
     * work is deferred.
     */
    public final InstanceFactory contextProvider;
    public final InstanceFactory payerProvider;
    public final InstanceFactory merchantProvider;
    public final InstanceFactory exchangeOauthTokenProvider;
    public final InstanceFactory forceCVVProvider;
    public final InstanceFactory passportTokenProvider;
    public final InstanceFactory partitionProvider;
    /**
     * Fields typed as Provider hold DoubleCheck wrappers, so the object behind each is created at
     * most once per component.
     */
    public final Provider provideLibraryBuildConfigProvider;
    public final InstanceFactory consoleLoggingModeProvider;
    public final InstanceFactory eventReporterProvider;
    public final InstanceFactory networkInterceptorProvider;
    public final InstanceFactory integrationProfileIdProvider;
    public final InstanceFactory userAgentProvider;
    public final InstanceFactory enableDebrandingSettingProvider;
    public final Provider provideMobileBackendApiProvider;
    public final InstanceFactory showSBPTokensFlagProvider;
    public final Provider provideGoogelPayAvailabilityCheckerProvider;
    public final InstanceFactory enableCashPaymentsProvider;
    public final InstanceFactory browserCardsProvider;
    public final Provider providePaymentMethodsDecoratorProvider;
    public final Provider provideRawPaymentMethodsProvider;
    public final InstanceFactory currencyProvider;
    public final InstanceFactory regionIdProvider;
    public final InstanceFactory useVerificationStatusPollingProvider;
    public final Provider provideCheckPaymentPollingConfigProvider;
    public final Provider providesCardDataCipherProvider;
    public final Provider provideDiehardBackendApiProvider;
    public final Provider provideTokenizationServiceProvider;
    public final InstanceFactory paymentEnvironmentProvider;
    public final Provider provideBindingServiceProvider;
    public final Provider provideCardBindingModelProvider;
    public final InstanceFactory paymentCallbacksProvider;
    public final Provider provideBindApiProvider;
    public final InstanceFactory googlePayDataProvider;
    public final InstanceFactory googlePayHandlerProvider;
    public final Provider googlePayWrapperProvider;
    public final Provider providePayBindingServiceProvider;
    public final Provider provideGooglePayApiProvider;
    public final Provider bankAppsProvider;
    public final Provider provideIPaymentServiceProvider;
    public final InstanceFactory appInfoProvider;
    public final InstanceFactory bioChallengeCallbacksProvider;

    /**
     * Arguments passed to InstanceFactory.create must be non-null, because Dagger's create throws
     * NullPointerException on null; passportToken, partition, integrationProfileId,
     * enableDebrandingSetting, currency, googlePayData and googlePayHandler go through
     * createNullable instead and may be null. The module, companion and flagsSync arguments are
     * handed to factories unwrapped.
     */
    public DaggerApiComponent$ApiComponentImpl(WebUiModule module, Path.Companion companion, FlagsSync flagsSync,
            Context context, Payer payer, Merchant merchant, PaymentCallbacks paymentCallbacks,
            BaseActivity.GooglePayActivityHandler googlePayHandler, ShowSbpTokensFlag showSbpTokensFlag,
            Boolean exchangeOauthToken, String partition, Boolean useVerificationStatusPolling, String currency,
            Integer regionId, GooglePayData googlePayData, Boolean forceCVV, Boolean enableCashPayments,
            String passportToken, AppInfo appInfo, List browserCards, PaymentMethodsFilter paymentMethodsFilter,
            GooglePayAllowedCardNetworks allowedCardNetworks, PaymentSdkEnvironment paymentSdkEnvironment,
            ConsoleLoggingMode consoleLoggingMode, ExtendedEventReporter eventReporter, Analytics analytics,
            NetworkInterceptor networkInterceptor, ThemeProvider themeProvider, String integrationProfileId,
            String userAgent, Boolean enableDebrandingSetting, BioChallengeCallbacksImpl bioChallengeCallbacks) {
        // Leaf values come first since they read no other provider and later factories take them
        // as inputs.
        contextProvider = (InstanceFactory) InstanceFactory.create(context);
        payerProvider = (InstanceFactory) InstanceFactory.create(payer);
        merchantProvider = (InstanceFactory) InstanceFactory.create(merchant);
        exchangeOauthTokenProvider = (InstanceFactory) InstanceFactory.create(exchangeOauthToken);
        forceCVVProvider = (InstanceFactory) InstanceFactory.create(forceCVV);
        passportTokenProvider = InstanceFactory.createNullable(passportToken);
        partitionProvider = InstanceFactory.createNullable(partition);
        // Kept local because only the next statement reads it.
        InstanceFactory environmentProvider = (InstanceFactory) InstanceFactory.create(paymentSdkEnvironment);
        // Built early because nine later factories take it as input; DoubleCheck makes all of them
        // share one instance.
        provideLibraryBuildConfigProvider = DoubleCheck.provider(new UiModule_ProvideActivityFactory(module,
                environmentProvider, 23));
        consoleLoggingModeProvider = (InstanceFactory) InstanceFactory.create(consoleLoggingMode);
        eventReporterProvider = (InstanceFactory) InstanceFactory.create(eventReporter);
        networkInterceptorProvider = (InstanceFactory) InstanceFactory.create(networkInterceptor);
        integrationProfileIdProvider = InstanceFactory.createNullable(integrationProfileId);
        userAgentProvider = (InstanceFactory) InstanceFactory.create(userAgent);
        enableDebrandingSettingProvider = InstanceFactory.createNullable(enableDebrandingSetting);
        // Local: the mobile backend factory in the next statement is its only reader.
        InstanceFactory themeProviderFactory = (InstanceFactory) InstanceFactory.create(themeProvider);
        // Takes fifteen providers, all of which must already be assigned; the compiler rejects
        // reading a final field before its assignment, so moving this above any of them fails to
        // build.
        provideMobileBackendApiProvider = DoubleCheck.provider(new TcaControllerReducer_Factory(module, contextProvider,
                payerProvider, merchantProvider, exchangeOauthTokenProvider, forceCVVProvider, passportTokenProvider,
                partitionProvider, provideLibraryBuildConfigProvider, consoleLoggingModeProvider, eventReporterProvider,
                networkInterceptorProvider, integrationProfileIdProvider, userAgentProvider,
                enableDebrandingSettingProvider, themeProviderFactory));
        showSBPTokensFlagProvider = (InstanceFactory) InstanceFactory.create(showSbpTokensFlag);
        // Needs the context and the shared build config provider; the payment methods decorator
        // and the Google Pay API later reuse this same cached instance.
        provideGoogelPayAvailabilityCheckerProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(flagsSync,
                contextProvider, provideLibraryBuildConfigProvider, 15));
        enableCashPaymentsProvider = (InstanceFactory) InstanceFactory.create(enableCashPayments);
        browserCardsProvider = (InstanceFactory) InstanceFactory.create(browserCards);
        // Local: read only by the decorator factory below.
        InstanceFactory paymentMethodsFilterProvider = (InstanceFactory) InstanceFactory.create(paymentMethodsFilter);
        // Combines the Google Pay availability checker, cash payments flag, browser cards and
        // payment methods filter.
        providePaymentMethodsDecoratorProvider = DoubleCheck.provider(new StoriesViewController_Factory(module,
                provideGoogelPayAvailabilityCheckerProvider, enableCashPaymentsProvider, browserCardsProvider,
                paymentMethodsFilterProvider));
        // Must follow the mobile backend, SBP tokens flag and decorator providers, all of which it
        // takes as inputs along with the event reporter.
        provideRawPaymentMethodsProvider = DoubleCheck.provider(new CacheCleaner_Factory(module,
                provideMobileBackendApiProvider, showSBPTokensFlagProvider, providePaymentMethodsDecoratorProvider,
                eventReporterProvider, 28));
        currencyProvider = InstanceFactory.createNullable(currency);
        regionIdProvider = (InstanceFactory) InstanceFactory.create(regionId);
        useVerificationStatusPollingProvider = (InstanceFactory) InstanceFactory.create(useVerificationStatusPolling);
        // Built from the module and the shared build config provider alone.
        provideCheckPaymentPollingConfigProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(module,
                provideLibraryBuildConfigProvider, 2));
        // Same factory class as the availability checker but constructed with the companion and a
        // different trailing number, so it is a separate provider with its own cached instance.
        providesCardDataCipherProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(companion, contextProvider,
                provideLibraryBuildConfigProvider, 14));
        // Takes ten providers: build config, passport token, partition, logging mode, event
        // reporter, interceptor, context, payer, token-exchange flag and user agent.
        provideDiehardBackendApiProvider = DoubleCheck.provider(new LoginController_Factory(module,
                provideLibraryBuildConfigProvider, passportTokenProvider, partitionProvider, consoleLoggingModeProvider,
                eventReporterProvider, networkInterceptorProvider, contextProvider, payerProvider,
                exchangeOauthTokenProvider, userAgentProvider));
        // Depends on provideDiehardBackendApiProvider, so it has to come after that assignment.
        provideTokenizationServiceProvider = DoubleCheck.provider(new UiLoadBarrier_Factory(companion,
                provideDiehardBackendApiProvider, eventReporterProvider, 13));
        paymentEnvironmentProvider = (InstanceFactory) InstanceFactory.create(analytics);
        // Widest fan-in in the graph at thirteen providers; it reuses the same cached mobile
        // backend, diehard backend, tokenization and polling config instances that other services
        // receive.
        provideBindingServiceProvider = DoubleCheck.provider(new SlothInitialUrlProvider_Factory(companion,
                payerProvider, merchantProvider, currencyProvider, regionIdProvider,
                useVerificationStatusPollingProvider, provideCheckPaymentPollingConfigProvider,
                providesCardDataCipherProvider, provideTokenizationServiceProvider, provideMobileBackendApiProvider,
                provideDiehardBackendApiProvider, eventReporterProvider, paymentEnvironmentProvider,
                provideLibraryBuildConfigProvider));
        // Takes the binding service provider, so if its product calls get() it receives the cached
        // binding service rather than a new one.
        provideCardBindingModelProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(companion,
                provideBindingServiceProvider, 3));
        paymentCallbacksProvider = (InstanceFactory) InstanceFactory.create(paymentCallbacks);
        // Local provider derived from the context, read only by the bind API factory.
        Provider contextBoundProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(companion,
                contextProvider, 4));
        // Receives both the binding model and the binding service provider; because DoubleCheck
        // caches, any get() on the binding service from either path yields the same object.
        provideBindApiProvider = DoubleCheck.provider(new CacheCleaner_Factory(companion,
                provideCardBindingModelProvider, provideBindingServiceProvider, paymentCallbacksProvider,
                contextBoundProvider, 29));
        googlePayDataProvider = InstanceFactory.createNullable(googlePayData);
        googlePayHandlerProvider = InstanceFactory.createNullable(googlePayHandler);
        InstanceFactory allowedCardNetworksProvider = (InstanceFactory) InstanceFactory.create(allowedCardNetworks);
        // Its Google Pay data and handler inputs come from createNullable, so their get() may
        // return null.
        googlePayWrapperProvider = DoubleCheck.provider(new StoriesViewController_Factory(googlePayDataProvider,
                googlePayHandlerProvider, provideLibraryBuildConfigProvider, allowedCardNetworksProvider, 2));
        // Pay binding service from payer, merchant, diehard backend, region id and event reporter,
        // plus flagsSync.
        providePayBindingServiceProvider = DoubleCheck.provider(new QrActivityRenderer_Factory(flagsSync, payerProvider,
                merchantProvider, provideDiehardBackendApiProvider, regionIdProvider, eventReporterProvider, 11));
        // Reuses the availability checker that also feeds the payment methods decorator, so both
        // see one shared checker instance.
        provideGooglePayApiProvider = DoubleCheck.provider(new LoadingSlab_Factory(flagsSync, googlePayWrapperProvider,
                providePayBindingServiceProvider, provideGoogelPayAvailabilityCheckerProvider, 18));
        // Local: the bank apps provider below is its only reader.
        Provider bankAppsApiProvider = DoubleCheck.provider(new ScreensDownloader_Factory(module, merchantProvider,
                provideLibraryBuildConfigProvider, consoleLoggingModeProvider, networkInterceptorProvider,
                eventReporterProvider, contextProvider, userAgentProvider));
        bankAppsProvider = DoubleCheck.provider(new QrActivityRenderer_Factory(contextProvider, bankAppsApiProvider,
                provideLibraryBuildConfigProvider, consoleLoggingModeProvider, eventReporterProvider, 12));
        // Builds on the mobile backend, tokenization and polling config providers, sharing their
        // cached instances with the binding service.
        provideIPaymentServiceProvider = DoubleCheck.provider(new CacheCleaner_Factory(module,
                provideMobileBackendApiProvider, eventReporterProvider, provideTokenizationServiceProvider,
                provideCheckPaymentPollingConfigProvider, 27));
        // Wrapped last because nothing in the constructor reads them; they are reached through
        // their public fields.
        appInfoProvider = (InstanceFactory) InstanceFactory.create(appInfo);
        bioChallengeCallbacksProvider = (InstanceFactory) InstanceFactory.create(bioChallengeCallbacks);
    }
}
