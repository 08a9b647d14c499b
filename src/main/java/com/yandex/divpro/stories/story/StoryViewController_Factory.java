/*
 * Implements the dependency-injection Factory for five unrelated objects, selected by classId: 0
 * builds a StoryViewController, 1 an AutoLoginUseCase, 2 a DivKitApi through providerDivKitApi, 3
 * a PaymentCoordinator, and every other value a HomeworkResultsViewController. The eight
 * dependency fields are shared slots: their names fit case 0 only, and each case casts them to its
 * own provider types and reads them in its own order. A caller must therefore pass slot contents
 * that match what get() casts for the chosen classId, or get() fails with a ClassCastException.
 * Every get() call builds a new object from freshly resolved providers, except when
 * providerDivKitApi finds no matching environment and returns null.
 */
package com.yandex.divpro.stories.story;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.divpro.stories.pager.StoriesPagerScroller;
import com.yandex.divpro.stories.pager.StoriesPagerViewController;
import com.yandex.divpro.stories.pager.StoriesPagerViewProvider;
import com.yandex.iot.qr.domain.QrReducer;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.analytics.SyncReporter_Factory;
import com.yandex.passport.internal.autologin.AutoLoginUseCase;
import com.yandex.passport.internal.badges.GetAllowedBadgesUseCase;
import com.yandex.passport.internal.badges.GetBadgesForAccountUseCase;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.report.reporters.AutoLoginReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.payment.divkit.api.DivKitApi;
import com.yandex.payment.divkit.di.ApiModule$providerDivKitApi$$inlined$_addInterceptor$1;
import com.yandex.payment.sdk.analytics.OpenTelemetryReporter;
import com.yandex.payment.sdk.biochallenge.BioChallengeCallbacksImpl;
import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.OrderInfo;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.data.PaymentToken;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.model.PaymentCallbacksHolder;
import com.yandex.payment.sdk.model.PaymentCoordinator;
import com.yandex.payment.sdk.model.PaymentPollingHolder;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.search2.freeze.homework.HomeworkResultsViewController;
import com.yandex.smartcamera.search2.view.FreezeResultsViewHolder;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import com.yandex.div.legacy.RetrofitBuilder;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.yandex.searchplugin.smartcamera.BroWebViewProvider;

import yads.WhenBranches$$ExternalSyntheticLambda0;

public final class StoryViewController_Factory implements Factory {
    // Selects which object get() builds.
    public final int classId;
    public final Provider pagerViewProvider;
    public final dagger.internal.Provider pagerViewControllerProvider;
    public final Provider scrollerProvider;
    /**
     * Declared as Object because case 3 stores a frame object here and reads its fields directly,
     * while the other cases store a provider.
     */
    public final Object storyProvider;
    public final Provider rotationControllerProvider;
    public final Provider viewProvider;
    public final dagger.internal.Provider progressBarProvider;
    /**
     * Declared as Object because case 2 stores the reducer itself here and passes it to
     * providerDivKitApi without calling get().
     */
    public final Object lifecycleOwnerProvider;

    /**
     * General constructor: the caller picks classId and the slot contents; each parameter goes
     * into the field with the matching position used in case 0 of get().
     */
    public StoryViewController_Factory(Object story, Provider viewProvider, Provider scroller, Provider pagerViewProvider, Provider rotationController, dagger.internal.Provider pagerViewController, dagger.internal.Provider progressBarProvider, Provider lifecycleOwnerProvider, int classId) {
        this.classId = classId;
        this.storyProvider = story;
        this.viewProvider = viewProvider;
        this.scrollerProvider = scroller;
        this.pagerViewProvider = pagerViewProvider;
        this.rotationControllerProvider = rotationController;
        this.pagerViewControllerProvider = pagerViewController;
        this.progressBarProvider = progressBarProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    }

    /**
     * Constructor for case 2 only, so classId is fixed at 2; its parameters fill the slots in a
     * different order, e.g. the telemetry reporter factory lands in storyProvider and the flag
     * factory in progressBarProvider, as case 2 of get() expects.
     */
    public StoryViewController_Factory(QrReducer lifecycleOwnerProvider, InstanceFactory viewProvider, InstanceFactory scrollerProvider, UiModule_ProvideActivityFactory pagerViewProvider, InstanceFactory rotationControllerProvider, InstanceFactory storyProvider, InstanceFactory pagerViewControllerProvider, InstanceFactory progressBarProvider) {
        this.classId = 2;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.viewProvider = viewProvider;
        this.scrollerProvider = scrollerProvider;
        this.pagerViewProvider = pagerViewProvider;
        this.rotationControllerProvider = rotationControllerProvider;
        this.storyProvider = storyProvider;
        this.pagerViewControllerProvider = pagerViewControllerProvider;
        this.progressBarProvider = progressBarProvider;
    }

    /**
     * Builds an HTTP client and an API object for the given build config; the reducer parameter is
     * accepted but not read here.
     */
    public static DivKitApi providerDivKitApi(QrReducer reducer, Merchant merchant, Payer payer, Context context, LibraryBuildConfig config, OpenTelemetryReporter telemetryReporter, ExtendedEventReporter eventReporter, boolean interceptorFlag) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order added, so this custom interceptor sees each request first
        // and the logging interceptor then sees the request as it modified it.
        builder.addInterceptor(new ApiModule$providerDivKitApi$$inlined$_addInterceptor$1(interceptorFlag, context, merchant, eventReporter, telemetryReporter, payer));
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At BODY level the logging interceptor logs the headers and full bodies of every request
        // and response made through this client.
        interceptor.level(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
        OkHttpClient client = new OkHttpClient(builder);
        RetrofitBuilder logger = new RetrofitBuilder();
        // The base URL depends on the build environment.
        int ordinal = config.environment.ordinal();
        String baseUrl = "https://api.example/api/";
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        // If the no-match call returns normally, the method returns null, and
                        // get() passes that null on to its caller.
                        WhenBranches$$ExternalSyntheticLambda0.noMatch();
                        return null;
                    }
                    baseUrl = "http://127.0.0.1:8080/api/";
                }
            } else {
                baseUrl = "https://api-staging.example/api/";
            }
        }
        logger.baseUrl(baseUrl);
        logger.client = client;
        // The builder receives the chosen base URL and the client, and the API interface
        // implementation comes from the built result.
        return (DivKitApi) logger.build().create(DivKitApi.class);
    }

    @Override
    public Object get() {
        // Each case reads the slots with its own casts, so changing which object a slot holds for
        // one classId means updating the constructor that fills it and this case together.
        switch (this.classId) {
            // The story comes from an instance factory; the other seven dependencies are fetched
            // from providers, in constructor order.
            case 0: {
                Story story = (Story) ((InstanceFactory) this.storyProvider).get();
                StoryViewProvider storyViewProvider = (StoryViewProvider) ((dagger.internal.Provider) this.viewProvider).get();
                StoriesPagerScroller storiesPagerScroller = (StoriesPagerScroller) ((dagger.internal.Provider) this.scrollerProvider).get();
                StoriesPagerViewProvider storiesPagerViewProvider = (StoriesPagerViewProvider) ((dagger.internal.Provider) this.pagerViewProvider).get();
                StoryRotationController storyRotationController = (StoryRotationController) ((dagger.internal.Provider) this.rotationControllerProvider).get();
                StoriesPagerViewController storiesPagerViewController = (StoriesPagerViewController) this.pagerViewControllerProvider.get();
                StoryProgressBarProvider storyProgressBarProvider = (StoryProgressBarProvider) this.progressBarProvider.get();
                LifecycleOwner lifecycleOwner = (LifecycleOwner) ((dagger.internal.Provider) this.lifecycleOwnerProvider).get();
                return new StoryViewController(story, storyViewProvider, storiesPagerScroller, storiesPagerViewProvider, storyRotationController, storiesPagerViewController, storyProgressBarProvider, lifecycleOwner);
            }
            // Reuses the slots for the auto-login use case; two of them are cast to concrete
            // factory classes rather than the generic provider interface.
            case 1: {
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) ((Provider) this.storyProvider).get();
                PreferenceStorage storage = (PreferenceStorage) this.viewProvider.get();
                Properties properties = (Properties) this.scrollerProvider.get();
                AutoLoginReporter reporter = (AutoLoginReporter) this.pagerViewProvider.get();
                AccountsRetriever retriever = (AccountsRetriever) this.rotationControllerProvider.get();
                GetAllowedBadgesUseCase allowedBadgesUseCase = (GetAllowedBadgesUseCase) ((SlothUi_Factory) this.pagerViewControllerProvider).get();
                GetBadgesForAccountUseCase badgesForAccountUseCase = (GetBadgesForAccountUseCase) ((SyncReporter_Factory) this.progressBarProvider).get();
                GetClientTokenUseCase clientTokenUseCase = (GetClientTokenUseCase) ((Provider) this.lifecycleOwnerProvider).get();
                return new AutoLoginUseCase(dispatchers, storage, properties, reporter, retriever, allowedBadgesUseCase, badgesForAccountUseCase, clientTokenUseCase);
            }
            // The reducer is passed directly from lifecycleOwnerProvider; the flag from
            // progressBarProvider is cast to Boolean and unboxed, so a null value there throws a
            // NullPointerException.
            case 2:
                return providerDivKitApi((QrReducer) this.lifecycleOwnerProvider,
                        (Merchant) ((dagger.internal.Provider) this.viewProvider).get(),
                        (Payer) ((dagger.internal.Provider) this.scrollerProvider).get(),
                        (Context) ((dagger.internal.Provider) this.pagerViewProvider).get(),
                        (LibraryBuildConfig) ((dagger.internal.Provider) this.rotationControllerProvider).get(),
                        (OpenTelemetryReporter) ((InstanceFactory) this.storyProvider).get(),
                        (ExtendedEventReporter) this.pagerViewControllerProvider.get(),
                        (Boolean) this.progressBarProvider.get());
            // The frame held in storyProvider supplies the payment token from its color field and
            // the order info from its style field; the other seven slots are provider lookups.
            case 3: {
                DivContainerBlock$Frame frame = (DivContainerBlock$Frame) this.storyProvider;
                Context context = (Context) ((dagger.internal.Provider) this.viewProvider).get();
                PaymentApi api = (PaymentApi) ((dagger.internal.Provider) this.scrollerProvider).get();
                PaymentCallbacksHolder callbacksHolder = (PaymentCallbacksHolder) ((dagger.internal.Provider) this.pagerViewProvider).get();
                PaymentPollingHolder pollingHolder = (PaymentPollingHolder) ((dagger.internal.Provider) this.rotationControllerProvider).get();
                ExtendedEventReporter reporter = (ExtendedEventReporter) this.pagerViewControllerProvider.get();
                BioChallengeCallbacksImpl bioChallengeCallbacks = (BioChallengeCallbacksImpl) this.progressBarProvider.get();
                Payer payer = (Payer) ((dagger.internal.Provider) this.lifecycleOwnerProvider).get();
                return new PaymentCoordinator(context, (PaymentToken) frame.color, (OrderInfo) frame.style, api, callbacksHolder, pollingHolder, reporter, bioChallengeCallbacks, payer);
            }
            // Reached for any classId other than 0 to 3, e.g. 4 or -1; here three slots are read
            // as instance factories instead of providers.
            default: {
                Context context = (Context) ((InstanceFactory) this.storyProvider).get();
                Lifecycle lifecycle = (Lifecycle) ((dagger.internal.Provider) this.viewProvider).get();
                BroWebViewProvider webViewProvider = (BroWebViewProvider) ((dagger.internal.Provider) this.scrollerProvider).get();
                ThemeProvider themeProvider = (ThemeProvider) ((dagger.internal.Provider) this.pagerViewProvider).get();
                FreezeResultsViewHolder viewHolder = (FreezeResultsViewHolder) ((dagger.internal.Provider) this.rotationControllerProvider).get();
                ResultsFeedbackConditionController feedbackController = (ResultsFeedbackConditionController) this.pagerViewControllerProvider.get();
                CoroutineScope scope = (CoroutineScope) ((InstanceFactory) this.progressBarProvider).get();
                Store store = (Store) ((InstanceFactory) this.lifecycleOwnerProvider).get();
                return new HomeworkResultsViewController(context, lifecycle, webViewProvider, themeProvider, viewHolder, feedbackController, scope, store);
            }
        }
    }
}
