/*
 * Supplies objects through Dagger's Factory contract, and the id set by the chosen constructor
 * decides which object get() builds. With id 0 it builds an AndroidDetectionRepository from a
 * detector URL, a network client, callbacks over session, user and user-agent data, an image
 * scaler, a JPEG quality and a histogram recorder. Any other id builds a
 * PaymentRequestSynchronizer from billing, Google Pay, payment-method, app-info and reporter
 * providers. The seven provider fields are shared slots whose meaning depends on the id, so each
 * constructor must fill them with providers of the types get() casts to. Every get() call resolves
 * all seven providers again and returns a new object.
 */
package com.yandex.smartcamera.search2.di;

import com.galraro.slab.SlabHooks;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$1;
import com.yandex.payment.sdk.core.data.AppInfo;
import com.yandex.payment.sdk.core.data.GooglePayData;
import com.yandex.payment.sdk.core.impl.google.GooglePayWrapper;
import com.yandex.payment.sdk.core.utils.MapJsonItemConverter;
import com.yandex.smartcam.RealtimeDetectionModeController;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.detection.ScaleImageByLargestSideTask;
import com.yandex.smartcam.network.UserAgentProvider;
import com.yandex.smartcamera.multiplatform.history.AndroidHistoryStrings_Factory;
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory$create$deps$1;
import com.yandex.smartcamera.search2.data.AndroidDetectionRepository;
import com.yandex.xplat.payment.sdk.BillingService;
import com.yandex.xplat.payment.sdk.DiehardRetryLogicKt$$ExternalSyntheticLambda1;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.xplat.payment.sdk.InitializationParams;
import com.yandex.xplat.payment.sdk.MapToStringConverterSingleton;
import com.yandex.xplat.payment.sdk.PaymentMethodsDecorator;
import com.yandex.xplat.payment.sdk.PaymentRequestSynchronizer;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import io.noties.markwon.LinkResolverDefApp;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import ru.yandex.mt.fonts.MtUiFontHelper;
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;

public final class ApiModule_ProvideDetectionRepositoryFactory implements Factory {
    /**
     * Selects the branch in get(): 0 builds the detection repository, and any other value builds
     * the payment synchronizer.
     */
    public final int $r8$classId;
    /**
     * The field names fit only id 0. With id 1 these slots yield, in order, BillingService,
     * GooglePayWrapper, PaymentMethodsDecorator, AppInfo, GooglePayData, ExtendedEventReporter
     * (userAgentProvider) and a Boolean (histogramRecorderProvider).
     */
    public final Provider commonDependenciesProvider;
    public final Provider modeDepsProvider;
    public final Provider netClientProvider;
    public final Provider userInfoProvider;
    public final Provider modeConfigProvider;
    public final Provider userAgentProvider;
    public final InstanceFactory histogramRecorderProvider;

    /**
     * Sets id 0. A provider whose value does not match the cast in case 0 fails only when get()
     * runs, with a ClassCastException, and not here.
     */
    public ApiModule_ProvideDetectionRepositoryFactory(InstanceFactory commonDependenciesProvider, InstanceFactory modeDepsProvider, Provider netClientProvider, AndroidHistoryStrings_Factory userInfoProvider, InstanceFactory modeConfigProvider, DaggerSdkComponent$SdkComponentImpl$1 userAgentProvider, InstanceFactory histogramRecorderProvider) {
        this.$r8$classId = 0;
        this.commonDependenciesProvider = commonDependenciesProvider;
        this.modeDepsProvider = modeDepsProvider;
        this.netClientProvider = netClientProvider;
        this.userInfoProvider = userInfoProvider;
        this.modeConfigProvider = modeConfigProvider;
        this.userAgentProvider = userAgentProvider;
        this.histogramRecorderProvider = histogramRecorderProvider;
    }

    /**
     * Sets classId 1. The LinkResolverDefApp argument is not stored and only picks this overload.
     * Here histogramRecorderProvider comes before userAgentProvider, unlike the first constructor.
     */
    public ApiModule_ProvideDetectionRepositoryFactory(LinkResolverDefApp linkResolverDef, Provider commonDependenciesProvider, Provider modeDepsProvider, Provider netClientProvider, InstanceFactory userInfoProvider, InstanceFactory modeConfigProvider, InstanceFactory histogramRecorderProvider, InstanceFactory userAgentProvider) {
        this.$r8$classId = 1;
        this.commonDependenciesProvider = commonDependenciesProvider;
        this.modeDepsProvider = modeDepsProvider;
        this.netClientProvider = netClientProvider;
        this.userInfoProvider = userInfoProvider;
        this.modeConfigProvider = modeConfigProvider;
        this.histogramRecorderProvider = histogramRecorderProvider;
        this.userAgentProvider = userAgentProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int classId = this.$r8$classId;
        javax.inject.Provider userAgentProvider = this.userAgentProvider;
        InstanceFactory histogramRecorderProvider = this.histogramRecorderProvider;
        javax.inject.Provider modeConfigProvider = this.modeConfigProvider;
        javax.inject.Provider userInfoProvider = this.userInfoProvider;
        javax.inject.Provider netClientProvider = this.netClientProvider;
        javax.inject.Provider modeDepsProvider = this.modeDepsProvider;
        javax.inject.Provider commonDependenciesProvider = this.commonDependenciesProvider;
        // All seven providers are resolved before anything is built, so a failing provider stops
        // construction before any side effect in either branch.
        switch (classId) {
            case 0:
                RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies = (RealtimeDetectionModeController.CommonDependenciesImpl) commonDependenciesProvider.get();
                SearchV2ModeFacadeFactory$create$deps$1 modeDeps = (SearchV2ModeFacadeFactory$create$deps$1) modeDepsProvider.get();
                KtorClient ktorClient = (KtorClient) netClientProvider.get();
                UserInfoProviderImpl userInfoProviderImpl = (UserInfoProviderImpl) userInfoProvider.get();
                SearchV2ModeConfig searchV2ModeConfig = (SearchV2ModeConfig) modeConfigProvider.get();
                UserAgentProvider agentProvider = (UserAgentProvider) userAgentProvider.get();
                HistogramRecorder histogramRecorder = (HistogramRecorder) histogramRecorderProvider.get();
                // The session-id source comes from the common dependencies and is only wrapped in
                // a lambda below, not called during get().
                DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 sessionIdProvider = commonDependencies.sessionIdProvider();
                String detectorUrl = searchV2ModeConfig.detectorUrl;
                // When changeTld is true, detectorUrl and the user's Yandex TLD go to
                // SlabHooks.replaceYandexTld and its result is used. When it is false, the
                // configured URL is passed on unchanged.
                if (searchV2ModeConfig.changeTld) {
                    detectorUrl = SlabHooks.replaceYandexTld(detectorUrl, userInfoProviderImpl.getYandexTld());
                }
                ApiModule$$ExternalSyntheticLambda0 sessionIdLambda = new ApiModule$$ExternalSyntheticLambda0(sessionIdProvider, 4);
                ApiModule$$ExternalSyntheticLambda4 userInfoLambda = new ApiModule$$ExternalSyntheticLambda4(userInfoProviderImpl, 0);
                ApiModule$$ExternalSyntheticLambda1 userAgentLambda = new ApiModule$$ExternalSyntheticLambda1(agentProvider, 4);
                ApiModule$$ExternalSyntheticLambda2 modeDepsLambda = new ApiModule$$ExternalSyntheticLambda2(modeDeps, userInfoProviderImpl, 1);
                // MtUiFontHelper receives the possibly rewritten URL, the Ktor client and four
                // lambdas that capture the session, user-info, user-agent and mode-deps sources.
                MtUiFontHelper mtUiFontHelper = new MtUiFontHelper(detectorUrl, ktorClient, sessionIdLambda, userInfoLambda, userAgentLambda, modeDepsLambda);
                // The maximum image side comes from SearchV2ModeConfig, so changing the config
                // changes the scaling limit for every repository built afterwards.
                ScaleImageByLargestSideTask scaleImageByLargestSideTask = new ScaleImageByLargestSideTask(searchV2ModeConfig.detectorMaxImageSideSize, 0);
                int detectorJpegQuality = searchV2ModeConfig.detectorJpegQuality;
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
                // The repository gets the helper, the scaler, the config's JPEG quality and the
                // histogram recorder. Because the config is read on every call, each get() can
                // reflect the current config values.
                return new AndroidDetectionRepository(mtUiFontHelper, scaleImageByLargestSideTask, detectorJpegQuality, histogramRecorder);
            default:
                // This branch runs for every id other than 0, and the second constructor sets 1.
                BillingService billingService = (BillingService) commonDependenciesProvider.get();
                GooglePayWrapper googlePayWrapper = (GooglePayWrapper) modeDepsProvider.get();
                PaymentMethodsDecorator paymentMethodsDecorator = (PaymentMethodsDecorator) netClientProvider.get();
                AppInfo appInfo = (AppInfo) userInfoProvider.get();
                GooglePayData googlePayData = (GooglePayData) modeConfigProvider.get();
                // The slot named histogramRecorderProvider holds a Boolean in this mode, and
                // unboxing throws NullPointerException if it yields null.
                boolean booleanValue = ((Boolean) histogramRecorderProvider.get()).booleanValue();
                ExtendedEventReporter extendedEventReporter = (ExtendedEventReporter) userAgentProvider.get();
                boolean hasGooglePayData = googlePayData != null;
                MapToStringConverterSingleton mapToStringConverterSingleton = MapToStringConverterSingleton.instance;
                DiehardRetryLogicKt$$ExternalSyntheticLambda1 reporterLambda = new DiehardRetryLogicKt$$ExternalSyntheticLambda1(extendedEventReporter, 1);
                DiehardRetryLogicKt$$ExternalSyntheticLambda1 reporterLambda2 = new DiehardRetryLogicKt$$ExternalSyntheticLambda1(extendedEventReporter, 2);
                // This overwrites the converter on a shared singleton on every get(), so the
                // reporter from the most recent call is the one that converter uses.
                mapToStringConverterSingleton.converterWrapper = new MapJsonItemConverter(reporterLambda, reporterLambda2);
                // The Google Pay wrapper is dropped unless GooglePayData is present. For example,
                // if modeConfigProvider yields null, the synchronizer receives a null wrapper even
                // though one was resolved.
                if (!hasGooglePayData) {
                    googlePayWrapper = null;
                }
                // InitializationParams takes psuid, tsid and appid from AppInfo in that order, and
                // appInfo must be non-null or this line throws.
                return new PaymentRequestSynchronizer(billingService, googlePayWrapper, extendedEventReporter, paymentMethodsDecorator, new InitializationParams(appInfo.getPsuid(), appInfo.getTsid(), appInfo.getAppid()), booleanValue);
        }
    }
}
