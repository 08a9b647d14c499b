/*
 * Wires the DivKit dependency graph from the modules and runtime values given to the constructor.
 * All providers are set up there, while the objects they produce are built only when first
 * requested. Providers wrapped with DoubleCheck yield one cached instance per component. Each of
 * the three subject providers is read by two dependent providers, so both are built from the same
 * subject instance. divConf, divParsingEnv and actionFlowReceiver read those cached providers,
 * while divkitApi and resourceProvider call their builders directly from the stored fields on each
 * call.
 */
package com.yandex.payment.divkit.di;

import android.app.Application;
import android.content.Context;

import com.yandex.div.core.DivConfiguration;
import com.yandex.div.data.DivParsingEnvironment;
import com.yandex.divpro.stories.story.StoryViewController_Factory;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.iot.qr.domain.QrReducer;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.payment.divkit.api.DivKitApi;
import com.yandex.payment.divkit.configuration.ActionFlowSubject;
import com.yandex.payment.sdk.analytics.OpenTelemetryReporter;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.smartcam.screen.ScreenLock_Factory;
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher_Factory;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.rustore.sdk.pushclient.credentials.CredentialProviderFactory;

public final class DaggerDivKitComponent$DivKitComponentImpl implements DivKitDeps {
    /**
     * Raw values are kept next to their providers because divkitApi reads them directly rather
     * than through the graph.
     */
    public final Application application;
    public final QrReducer apiModule;
    public final Merchant merchant;
    public final Payer payer;
    public final LibraryBuildConfig libraryBuildConfig;
    public final OpenTelemetryReporter headerProducer;
    public final ExtendedEventReporter analytics;
    public final Boolean enableDebranding;
    /**
     * This provider is not wrapped in DoubleCheck, so each get asks the module factory again. It
     * feeds the configuration, the assert reader and the story controller factory.
     */
    public final UiModule_ProvideActivityFactory provideAppContextProvider;
    public final InstanceFactory enableDebrandingProvider;
    public final Provider provideActionFlowSubject$divkit_releaseProvider;
    public final Provider provideActionHandlerProvider;
    public final Provider provideCvnViewSubjectProvider;
    public final Provider provideCvnViewReadyObserver$divkit_releaseProvider;
    public final Provider provideViewSubjectProvider;
    public final Provider provideViewReadyObserverProvider;
    public final InstanceFactory analyticsProvider;
    public final Provider divConfigProvider;
    public final Provider divParsingEnvironmentProvider;
    public final Provider provideActionReceiver$divkit_releaseProvider;
    public final Provider provideCvnViewReadyObservable$divkit_releaseProvider;
    public final Provider provideViewReadyObservableProvider;
    public final ConfigConverter_Factory provideAssertReaderProvider;
    public final InstanceFactory merchantProvider;
    public final InstanceFactory payerProvider;
    public final InstanceFactory libraryBuildConfigProvider;
    public final Provider provideResultViewModelFactoryProvider;

    public DaggerDivKitComponent$DivKitComponentImpl(WebUiModule uiModule, QrReducer qrReducer,
            QrJsApiModule qrJsApiModule, SelectModule selectModule,
            Application application, Merchant merchant, Payer payer,
            ExtendedEventReporter extendedEventReporter, LibraryBuildConfig libraryBuildConfig,
            OpenTelemetryReporter openTelemetryReporter, Boolean enableDebranding) {
        this.application = application;
        this.apiModule = qrReducer;
        this.merchant = merchant;
        this.payer = payer;
        this.libraryBuildConfig = libraryBuildConfig;
        this.headerProducer = openTelemetryReporter;
        this.analytics = extendedEventReporter;
        this.enableDebranding = enableDebranding;
        // An instance provider hands back the value given here; the cast narrows the returned
        // factory type to InstanceFactory.
        InstanceFactory applicationProvider = (InstanceFactory) InstanceFactory.create(application);
        UiModule_ProvideActivityFactory uiModule_ProvideActivityFactory = new UiModule_ProvideActivityFactory(uiModule, applicationProvider, 22);
        this.provideAppContextProvider = uiModule_ProvideActivityFactory;
        this.enableDebrandingProvider = (InstanceFactory) InstanceFactory.create(enableDebranding);
        // DoubleCheck caches the first result, so this subject is created once and shared by the
        // handler chain below and by the action receiver provider.
        Provider actionFlowSubjectProvider = DoubleCheck.provider(new ScreenLock_Factory(uiModule, 2));
        this.provideActionFlowSubject$divkit_releaseProvider = actionFlowSubjectProvider;
        // The action handler is built in two cached steps: first an intermediate dependency from
        // the subject, then the handler from that dependency.
        Provider actionHandlerDependencyProvider = DoubleCheck.provider(new ConfigConverter_Factory(uiModule, actionFlowSubjectProvider, 19));
        Provider actionHandlerProvider = DoubleCheck.provider(new ConfigConverter_Factory(uiModule, actionHandlerDependencyProvider, 17));
        this.provideActionHandlerProvider = actionHandlerProvider;
        // This subject is cached once and read by both the ready observer here and the ready
        // observable provider below, so both are built from the same instance.
        this.provideCvnViewSubjectProvider = DoubleCheck.provider(new ScreenLock_Factory(uiModule, 3));
        Provider cvnViewReadyObserverProvider = DoubleCheck.provider(new ConfigConverter_Factory(uiModule, this.provideCvnViewSubjectProvider, 21));
        this.provideCvnViewReadyObserver$divkit_releaseProvider = cvnViewReadyObserverProvider;
        // The same pairing applies here: one cached subject feeds the observer here and the
        // observable later on.
        this.provideViewSubjectProvider = DoubleCheck.provider(new ScreenLock_Factory(uiModule, 4));
        Provider viewReadyObserverProvider = DoubleCheck.provider(new ConfigConverter_Factory(uiModule, this.provideViewSubjectProvider, 24));
        this.provideViewReadyObserverProvider = viewReadyObserverProvider;
        InstanceFactory analyticsProvider = (InstanceFactory) InstanceFactory.create(extendedEventReporter);
        this.analyticsProvider = analyticsProvider;
        // The configuration needs the app context, the debranding flag, the action handler, both
        // ready observers and analytics, so it can only be built after all of them. Because it is
        // cached, every divConf call returns the same configuration.
        this.divConfigProvider = DoubleCheck.provider(new UpdateAvatarUseCase_Factory(uiModule, this.provideAppContextProvider, this.enableDebrandingProvider, actionHandlerProvider, cvnViewReadyObserverProvider, viewReadyObserverProvider, analyticsProvider, 11));
        this.divParsingEnvironmentProvider = DoubleCheck.provider(new ScreenLock_Factory(uiModule, 1));
        // These receiver-side providers reuse the subject providers that the observers and the
        // handler chain use, which completes each pair.
        this.provideActionReceiver$divkit_releaseProvider = DoubleCheck.provider(new ConfigConverter_Factory(uiModule, this.provideActionFlowSubject$divkit_releaseProvider, 18));
        this.provideCvnViewReadyObservable$divkit_releaseProvider = DoubleCheck.provider(new ConfigConverter_Factory(uiModule, this.provideCvnViewSubjectProvider, 20));
        this.provideViewReadyObservableProvider = DoubleCheck.provider(new ConfigConverter_Factory(uiModule, this.provideViewSubjectProvider, 23));
        // Left uncached and built from selectModule, unlike the uiModule providers around it.
        this.provideAssertReaderProvider = new ConfigConverter_Factory(selectModule, this.provideAppContextProvider, 25);
        this.merchantProvider = (InstanceFactory) InstanceFactory.create(merchant);
        this.payerProvider = (InstanceFactory) InstanceFactory.create(payer);
        this.libraryBuildConfigProvider = (InstanceFactory) InstanceFactory.create(libraryBuildConfig);
        InstanceFactory headerProducerProvider = (InstanceFactory) InstanceFactory.create(openTelemetryReporter);
        // An alias of the analytics provider, passed to each of the three factories that follow.
        InstanceFactory instanceFactory = this.analyticsProvider;
        // The result view model factory comes from a chain: a story controller factory built from
        // the payment values, wrapped twice by select-module factories, then combined with the
        // assert reader and the parsing environment. Only the last two steps are cached.
        StoryViewController_Factory storyViewController_Factory = new StoryViewController_Factory(qrReducer, this.merchantProvider, this.payerProvider, this.provideAppContextProvider, this.libraryBuildConfigProvider, headerProducerProvider, instanceFactory, this.enableDebrandingProvider);
        PromoImagePrefetcher_Factory promoImagePrefetcher_Factory = new PromoImagePrefetcher_Factory(selectModule, storyViewController_Factory, instanceFactory, 3);
        PromoImagePrefetcher_Factory outerPromoImagePrefetcher_Factory = new PromoImagePrefetcher_Factory(selectModule, promoImagePrefetcher_Factory, instanceFactory, 4);
        Provider promoDivPrefetcherProvider = DoubleCheck.provider(new PromoDivPrefetcher_Factory(uiModule, this.provideAssertReaderProvider, outerPromoImagePrefetcher_Factory, this.divParsingEnvironmentProvider));
        this.provideResultViewModelFactoryProvider = DoubleCheck.provider(new ConfigConverter_Factory(uiModule, promoDivPrefetcherProvider, 22));
    }

    /**
     * Returns the cached receiver built on the shared action flow subject.
     */
    public final ActionFlowSubject actionFlowReceiver() {
        return (ActionFlowSubject) this.provideActionReceiver$divkit_releaseProvider.get();
    }

    public final DivConfiguration divConf() {
        return (DivConfiguration) this.divConfigProvider.get();
    }

    public final DivParsingEnvironment divParsingEnv() {
        return (DivParsingEnvironment) this.divParsingEnvironmentProvider.get();
    }

    /**
     * Skips the graph and calls the static builder with the stored fields and a new application
     * context lookup on every call, so nothing in this component caches the API.
     */
    public final DivKitApi divkitApi() {
        Context applicationContext = this.application.getApplicationContext();
        Merchant merchant = this.merchant;
        Payer payer = this.payer;
        LibraryBuildConfig libraryBuildConfig = this.libraryBuildConfig;
        return StoryViewController_Factory.providerDivKitApi(this.apiModule, merchant, payer, applicationContext, libraryBuildConfig, this.headerProducer, this.analytics, this.enableDebranding.booleanValue());
    }

    /**
     * Creates a new instance on every call from the application context.
     */
    public final CredentialProviderFactory resourceProvider() {
        Context applicationContext = this.application.getApplicationContext();
        return new CredentialProviderFactory(applicationContext, (byte) 0);
    }
}
