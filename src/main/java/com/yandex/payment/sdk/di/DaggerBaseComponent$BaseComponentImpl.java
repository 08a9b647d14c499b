/*
 * Builds one shared object graph from a single module instance. Nearly every factory is wrapped in
 * DoubleCheck, so each stored Provider creates its object on the first get() and returns that same
 * object afterwards. Providers are created in dependency order and passed into later factories:
 * telemetry and analytics feed the extended event reporter, which in turn feeds the backend APIs,
 * the payment API and other bindings. The accessor methods only call get() on stored providers and
 * cast the result, while the other component classes read the public provider fields directly to
 * share these cached objects.
 */
package com.yandex.payment.sdk.di;

import com.yandex.iot.qr.ui.loading.LoadingSlab_Factory;
import com.yandex.iot.qr.ui.scanner.ScannerSlab_Factory;
import com.yandex.iot.ui.domain.UiLoadBarrier_Factory;
import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.di.modules.BaseModule_EnvironmentFactory;
import com.yandex.payment.sdk.di.modules.BaseModule_ProvideTelemetryTracerFactory;
import com.yandex.payment.sdk.flex.actions.DelayedActionHandler_Factory$InstanceHolder;
import com.yandex.payment.sdk.model.PaymentCallbacksHolder;
import com.yandex.payment.sdk.model.PaymentContinueHelper;
import com.yandex.payment.sdk.model.data.AdditionalSettings;
import com.yandex.smartcam.screen.CameraControlsViewHolderV2_Factory;
import com.yandex.smartcam.screen.ScreenLock_Factory;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import yads.ExamplesAdapterDelegate;

public final class DaggerBaseComponent$BaseComponentImpl {
   /**
    * Self-reference under the same field name that the child component classes use for their
    * parent.
    */
   public final DaggerBaseComponent$BaseComponentImpl baseComponentImpl = this;
   public final Provider provideLibraryBuildConfigProvider;
   public final Provider provideConsoleLoggingModeProvider;
   public final Provider provideAdditionalParamsHolderProvider;
   public final Provider provideEventReporterProvider;
   public final Provider provideExternalAnalyticsScopeProvider;
   public final Provider provideTelemetryTracerProvider;
   public final Provider provideAnalyticsProvider;
   public final Provider provideExtendedEventReporterProvider;
   public final Provider provideNetworkInterceptorProvider;
   public final Provider provideMobileBackendApiProvider;
   public final Provider provideAdditionalSettingsProvider;
   public final Provider providePayerProvider;
   public final Provider environmentProvider;
   public final Provider provideDiehardBackendApiProvider;
   public final Provider providePersonalInfoVisibilityProvider;
   public final Provider providePaymentInitFactoryProvider;
   public final Provider provideMerchantProvider;
   public final Provider paymentCallbacksHolderProvider;
   public final Provider provideEnvironmentProvider;
   public final Provider provideAdditionalComponentProvider;
   public final Provider bioChallengeCallbacksImplProvider;
   public final Provider providePaymentApiProvider;
   public final Provider provideEventListenerKeyProvider;
   public final Provider paymentPollingHolderProvider;
   public final Provider provideHeaderProducerProvider;
   public final Provider provideFinishChallengeMutableFlowProvider;
   public final Provider provideAppContextProvider;
   public final Provider provideSharedPreferencesProvider;
   public final Provider provideTransportCardExternalFlowProvider;
   public final Provider provideExternalEventFlowProvider;
   public final Provider transportReadCardActionHandlerProvider;
   public final Provider transportFinishNfcActionHandlerProvider;
   public final Provider transportReadBlocksActionHandlerProvider;
   public final Provider transportWriteBlocksActionHandlerProvider;
   public final Provider provideIPaymentProvider;
   public final Provider provideFinishChallengeFlowProvider;

   /**
    * Assigns every field in one pass. A factory captures the provider fields it is given at
    * construction time, so each provider must be assigned before any line that passes it on.
    * Otherwise that factory would capture null.
    */
   public DaggerBaseComponent$BaseComponentImpl(ExamplesAdapterDelegate baseModule) {
      // Some bindings are wrapped here without keeping the resulting provider.
      DoubleCheck.provider(new BaseModule_EnvironmentFactory(baseModule, 3));
      // The build config and console logging mode providers come first because both backend API
      // providers below take them.
      this.provideLibraryBuildConfigProvider = DoubleCheck.provider(new BaseModule_EnvironmentFactory(baseModule, 6));
      this.provideConsoleLoggingModeProvider = DoubleCheck.provider(new BaseModule_EnvironmentFactory(baseModule, 4));
      this.provideAdditionalParamsHolderProvider = DoubleCheck.provider(new ScreenLock_Factory(baseModule, 8));
      this.provideEventReporterProvider = DoubleCheck.provider(new ScreenLock_Factory(baseModule, 9));
      this.provideExternalAnalyticsScopeProvider = DoubleCheck.provider(new ScreenLock_Factory(baseModule, 10));
      // The telemetry tracer takes four providers assigned just above. Nothing is built yet,
      // because DoubleCheck defers the factory's get until the tracer is first requested.
      this.provideTelemetryTracerProvider = DoubleCheck.provider(new BaseModule_ProvideTelemetryTracerFactory(baseModule, this.provideAdditionalParamsHolderProvider, this.provideLibraryBuildConfigProvider, this.provideEventReporterProvider, this.provideExternalAnalyticsScopeProvider, 0));
      this.provideAnalyticsProvider = DoubleCheck.provider(new LoadingSlab_Factory(baseModule, this.provideTelemetryTracerProvider, this.provideAdditionalParamsHolderProvider, this.provideEventReporterProvider, 20));
      // This completes the reporter chain. A first eventReporter() call asks this provider, which
      // asks for analytics, which asks for the tracer, which builds the params holder, build
      // config, event reporter and analytics scope. Every later call returns the cached object at
      // each step.
      this.provideExtendedEventReporterProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(baseModule, this.provideAnalyticsProvider, 7));
      this.provideNetworkInterceptorProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(baseModule, this.provideTelemetryTracerProvider, 12));
      // Left unwrapped, so this component adds no caching for this binding. It is only handed to
      // the mobile backend API factory on the next line.
      ScreenLock_Factory factory = new ScreenLock_Factory(baseModule, 17);
      this.provideMobileBackendApiProvider = DoubleCheck.provider(new BaseModule_ProvideTelemetryTracerFactory(baseModule, this.provideLibraryBuildConfigProvider, this.provideConsoleLoggingModeProvider, this.provideExtendedEventReporterProvider, this.provideNetworkInterceptorProvider, factory));
      DoubleCheck.provider(new UiLoadBarrier_Factory(baseModule, this.provideMobileBackendApiProvider, this.provideExtendedEventReporterProvider, 16));
      this.provideAdditionalSettingsProvider = DoubleCheck.provider(new BaseModule_EnvironmentFactory(baseModule, 1));
      this.providePayerProvider = DoubleCheck.provider(new BaseModule_EnvironmentFactory(baseModule, 8));
      this.environmentProvider = DoubleCheck.provider(new BaseModule_EnvironmentFactory(baseModule, 0));
      // Takes the same four providers as the mobile backend API, without the extra factory. The
      // transport card component reads this field for its card binding repository.
      this.provideDiehardBackendApiProvider = DoubleCheck.provider(new BaseModule_ProvideTelemetryTracerFactory(baseModule, this.provideLibraryBuildConfigProvider, this.provideConsoleLoggingModeProvider, this.provideExtendedEventReporterProvider, this.provideNetworkInterceptorProvider, 1));
      // Kept as a local because its only consumer is the wrapped factory on the next line.
      Provider diehardServiceProvider = DoubleCheck.provider(new PromoDivPrefetcher_Factory(baseModule, this.provideDiehardBackendApiProvider, this.provideExtendedEventReporterProvider, 8));
      DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(baseModule, diehardServiceProvider, 9));
      this.providePersonalInfoVisibilityProvider = DoubleCheck.provider(new BaseModule_EnvironmentFactory(baseModule, 10));
      this.providePaymentInitFactoryProvider = DoubleCheck.provider(new BaseModule_EnvironmentFactory(baseModule, 9));
      this.provideMerchantProvider = DoubleCheck.provider(new BaseModule_EnvironmentFactory(baseModule, 7));
      // A static factory object serves as the provider. DoubleCheck still makes this component
      // hand out one holder, and the payment component reads this field, so both see the same
      // holder.
      this.paymentCallbacksHolderProvider = DoubleCheck.provider(PaymentContinueHelper.INSTANCE);
      this.provideEnvironmentProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(baseModule, this.provideAnalyticsProvider, 6));
      this.provideAdditionalComponentProvider = DoubleCheck.provider(new LoadingSlab_Factory(baseModule, this.provideExtendedEventReporterProvider, this.provideEnvironmentProvider, this.provideNetworkInterceptorProvider, 19));
      // This factory gets no module argument, only the extended reporter provider.
      this.bioChallengeCallbacksImplProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(this.provideExtendedEventReporterProvider, 1));
      // The payment API depends on six providers assigned above. For example, the first
      // paymentApi() call builds the init factory, payer, merchant, callbacks holder, additional
      // component (which pulls in the environment and network interceptor) and bio-challenge
      // callbacks, and every later call returns the same API.
      this.providePaymentApiProvider = DoubleCheck.provider(new ScannerSlab_Factory(baseModule, this.providePaymentInitFactoryProvider, this.providePayerProvider, this.provideMerchantProvider, this.paymentCallbacksHolderProvider, this.provideAdditionalComponentProvider, this.bioChallengeCallbacksImplProvider));
      this.provideEventListenerKeyProvider = DoubleCheck.provider(new BaseModule_EnvironmentFactory(baseModule, 5));
      this.paymentPollingHolderProvider = DoubleCheck.provider(PaymentContinueHelper.INSTANCE$1);
      DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(baseModule, this.provideAnalyticsProvider, 5));
      this.provideHeaderProducerProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(baseModule, this.provideTelemetryTracerProvider, 10));
      this.provideFinishChallengeMutableFlowProvider = DoubleCheck.provider(new ScreenLock_Factory(baseModule, 12));
      this.provideAppContextProvider = DoubleCheck.provider(new BaseModule_EnvironmentFactory(baseModule, 2));
      // Shared preferences depend on the app context provider assigned on the line before.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(baseModule, this.provideAppContextProvider, 14));
      DoubleCheck.provider(new ScreenLock_Factory(baseModule, 16));
      this.provideTransportCardExternalFlowProvider = DoubleCheck.provider(new ScreenLock_Factory(baseModule, 15));
      this.provideExternalEventFlowProvider = DoubleCheck.provider(new ScreenLock_Factory(baseModule, 11));
      DoubleCheck.provider(new ScreenLock_Factory(baseModule, 13));
      Provider flowSourceProvider = DoubleCheck.provider(new ScreenLock_Factory(baseModule, 14));
      DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(baseModule, flowSourceProvider, 13));
      // The four transport handlers are cached here, so every transport card component built on
      // this base shares one instance of each.
      this.transportReadCardActionHandlerProvider = DoubleCheck.provider(DelayedActionHandler_Factory$InstanceHolder.INSTANCE$3);
      this.transportFinishNfcActionHandlerProvider = DoubleCheck.provider(DelayedActionHandler_Factory$InstanceHolder.INSTANCE$1);
      this.transportReadBlocksActionHandlerProvider = DoubleCheck.provider(DelayedActionHandler_Factory$InstanceHolder.INSTANCE$2);
      this.transportWriteBlocksActionHandlerProvider = DoubleCheck.provider(DelayedActionHandler_Factory$InstanceHolder.INSTANCE$4);
      // Receives the cached payment API provider, so whatever this binding builds is based on that
      // single API instance.
      this.provideIPaymentProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(baseModule, this.providePaymentApiProvider, 11));
      // Receives the cached mutable finish-challenge flow provider assigned earlier, so both
      // bindings see the same mutable flow instance.
      this.provideFinishChallengeFlowProvider = DoubleCheck.provider(new CameraControlsViewHolderV2_Factory(baseModule, this.provideFinishChallengeMutableFlowProvider, 8));
   }

   /**
    * Each accessor calls get() on its cached provider and casts the result. A binding that returns
    * another type would throw ClassCastException here.
    */
   public final AdditionalSettings additionalSettings() {
      return (AdditionalSettings)this.provideAdditionalSettingsProvider.get();
   }

   public final String eventListenerKey() {
      return (String)this.provideEventListenerKeyProvider.get();
   }

   public final ExtendedEventReporter eventReporter() {
      return (ExtendedEventReporter)this.provideExtendedEventReporterProvider.get();
   }

   public final LibraryBuildConfig libraryBuildConfig() {
      return (LibraryBuildConfig)this.provideLibraryBuildConfigProvider.get();
   }

   public final Payer payer() {
      return (Payer)this.providePayerProvider.get();
   }

   public final PaymentApi paymentApi() {
      return (PaymentApi)this.providePaymentApiProvider.get();
   }

   /**
    * Returns the same holder that the payment component passes to its coordinator.
    */
   public final PaymentCallbacksHolder paymentCallbacksHolder$1() {
      return (PaymentCallbacksHolder)this.paymentCallbacksHolderProvider.get();
   }
}
