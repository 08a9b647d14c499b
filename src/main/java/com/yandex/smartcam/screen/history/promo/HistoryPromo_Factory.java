/*
 * Builds one of seventeen kinds of object for dependency injection, choosing the kind by an
 * integer fixed when the factory is constructed. The four Provider slots are shared by every kind,
 * and each branch reads them with its own casts, so a slot's meaning depends entirely on the
 * chosen branch. Each call to get() resolves the slots that branch needs and builds a fresh
 * result. A few branches pass a slot, or a lazy wrapper of it, on to the product instead of
 * resolving it, so that dependency is resolved later. Two branches also register the menu item
 * they build as a listener on a controller.
 */
package com.yandex.smartcam.screen.history.promo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.yandex.music.view.VoiceReaderPlayerModel$$ExternalSyntheticLambda1;
import com.yandex.payment.sdk.di.modules.FlexModule$provideDtoTransporterFactory$1;
import com.yandex.payment.sdk.di.modules.FlexModule$provideOauthTokenProvider$1;
import com.yandex.payment.sdk.network.OkHttpRequestExecutor;
import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.SharedFunction0;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.analytics.LogsProviderLambda44;
import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.menu.TextWithNewMenuItem;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.ScreenLock;
import com.yandex.smartcam.screen.SmartCameraScreenFragment;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;
import com.yandex.smartcam.screen.controller.ActivityCallbacksDispatcher;
import com.yandex.smartcam.screen.favorites.FavoritesMenuItemProvider$$ExternalSyntheticLambda2;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedFeatureActivator;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedFeatureInitializer;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedIsNewController;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedV1FeatureActivator;
import com.yandex.smartcam.screen.featuresfeed.di.ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1;
import com.yandex.smartcam.screen.gallery.ImageReceiveControllerWrapper;
import com.yandex.smartcam.screen.history.HistoryFeatureActivator;
import com.yandex.smartcam.screen.history.HistoryIsNewController;
import com.yandex.smartcam.screen.history.di.ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1;
import com.yandex.smartcam.screen.menu.MenuIsNewEvaluatorV2;
import com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler;
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController;
import com.yandex.smartcam.tracking.ResetReason$EnumUnboxingLocalUtility;
import com.yandex.smartcamera.crop.CropImageView$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.divpro.wrapper.DivProCommonParams;
import com.yandex.smartcamera.docscanner.di.DocScannerOfflineModule$provideFileRepository$1;
import com.yandex.smartcamera.docscanner.impl.DocScannerFileDownloadTaskFactory;
import com.yandex.smartcamera.docscanner.offline.FileUnpackerProviderImpl;
import com.yandex.smartcamera.multiplatform.feedback.FeedbackFeatureController;
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackEnvironment;
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient;
import com.yandex.smartcamera.promo.impl.ExternalPromoRegistry;
import com.yandex.smartcamera.promo.impl.PromoDisplayDispatcher;
import com.yandex.smartcamera.promo.impl.PromoFlagsProvider;
import com.yandex.smartcamera.promo.impl.PromoStorageImpl;
import com.yandex.smartcamera.promo.impl.view.PromoViewControllerImpl;
import com.yandex.smartcamera.screen.common.splashscreen.SplashScreenController;
import com.yandex.smartcamera.search.view.balloon.SearchModeBalloonViewHolderProviderFactory;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory$create$deps$1;
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics;
import com.yandex.smartcamera.search2.data.AndroidHomeworkOcrRepository;
import com.yandex.smartcamera.search2.data.UploadPictureToAliceRepository;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda10;
import com.yandex.smartcamera.search2.di.ApiModule$$ExternalSyntheticLambda4;
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature;
import com.yandex.smartcamera.search2.freeze.homework.HomeworkSerpRequestBuilder;
import com.yandex.smartcamera.search2.realtime.view.MultimodalLiveViewController;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.yazeka.R;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import com.yandex.smartcam.menu.MenuAnalytics;

import java.io.File;
import java.util.Optional;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import org.chromium.base.MultiFunctionAdapter;

import ru.yandex.mt.file_repository.FileComponentMetaRepository;
import ru.yandex.mt.file_repository.FileRepositoryImpl;
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

/**
 * One Factory class serves many unrelated bindings, so callers must pair each classId with
 * providers of exactly the types that branch casts to; a mismatch surfaces only as a
 * ClassCastException when get() runs.
 */
public final class HistoryPromo_Factory implements Factory {
    /**
     * Values 0 to 15 select an explicit case, and any other value, negative ones included, falls
     * to the default branch.
     */
    public final int classId;
    /**
     * The four slot names match case 0 only; other cases cast the same slots to unrelated types.
     */
    public final Provider menuViewProvider;
    public final Provider promoLoggerProvider;
    public final Provider historyActivatorProvider;
    public final Provider themeProvider;

    /**
     * The int comes last while the providers fill the slots in argument order; nothing here checks
     * them for null.
     */
    public HistoryPromo_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.classId = i;
        this.menuViewProvider = provider;
        this.promoLoggerProvider = provider2;
        this.historyActivatorProvider = provider3;
        this.themeProvider = provider4;
    }

    /**
     * Resolves the needed slots on each call, mostly in slot order, and returns a newly built
     * object; no result is cached here.
     */
    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new HistoryPromo((View) this.menuViewProvider.get(), (SmartCameraScreenLogger) this.promoLoggerProvider.get(), (HistoryFeatureActivator) this.historyActivatorProvider.get(), (ThemeProvider) this.themeProvider.get());
            case 1:
                // The dependencies are resolved but not passed on.
                OkHttpRequestExecutor requestExecutor = (OkHttpRequestExecutor) this.menuViewProvider.get();
                FlexModule$provideDtoTransporterFactory$1 dtoTransporterFactory = (FlexModule$provideDtoTransporterFactory$1) this.promoLoggerProvider.get();
                FlexModule$provideOauthTokenProvider$1 oauthTokenProvider = (FlexModule$provideOauthTokenProvider$1) this.historyActivatorProvider.get();
                ExtendedEventReporter eventReporter = (ExtendedEventReporter) this.themeProvider.get();
                // The four get() calls above still run, so a failure in any of those providers
                // propagates even though the returned adapter is built only from the constant 2.
                return new MultiFunctionAdapter(2);
            case 2:
                // The dispatcher receives the four resolved values in slot order.
                return new ActivityCallbacksDispatcher((SplashScreenController) this.menuViewProvider.get(), (SmartCameraScreenModeHandler) this.promoLoggerProvider.get(), (PromoViewControllerImpl) this.historyActivatorProvider.get(), (ImageReceiveControllerWrapper) this.themeProvider.get());
            case 3:
                FragmentActivity activity = (FragmentActivity) this.menuViewProvider.get();
                DefaultSmartCameraScreenParamsProvider defaultSmartCameraScreenParamsProvider = (DefaultSmartCameraScreenParamsProvider) this.promoLoggerProvider.get();
                // The third slot supplies the ThemeProvider here, and the fourth slot is handed
                // unresolved to the lambda. Sticky snippets are negated, so enableStickySnippets
                // true passes false, and Optional.of keeps the result non-empty.
                return Optional.of(new DivProCommonParams(activity, (ThemeProvider) this.historyActivatorProvider.get(), ResetReason$EnumUnboxingLocalUtility.getStr(defaultSmartCameraScreenParamsProvider.divProConfig.initialFetchCountForSections), defaultSmartCameraScreenParamsProvider.divProConfig.enableDebugSections, !defaultSmartCameraScreenParamsProvider.divProConfig.enableStickySnippets, new VoiceReaderPlayerModel$$ExternalSyntheticLambda1(this.themeProvider, 1)));
            case 4:
                SmartCameraScreenViewHolder smartCameraScreenViewHolder = (SmartCameraScreenViewHolder) this.menuViewProvider.get();
                SmartCameraScreenLogger smartCameraScreenLogger = (SmartCameraScreenLogger) this.promoLoggerProvider.get();
                DefaultSmartCameraScreenParamsProvider defaultSmartCameraScreenParamsProvider2 = (DefaultSmartCameraScreenParamsProvider) this.historyActivatorProvider.get();
                ThemeProvider themeProvider = (ThemeProvider) this.themeProvider.get();
                // The provider is not otherwise used; getClass() only makes a null value fail here
                // with a NullPointerException.
                defaultSmartCameraScreenParamsProvider2.getClass();
                // The menu button is cast to AppCompatImageButton, so a view holder returning
                // another kind of view fails at this point.
                return new MenuControllerImpl((AppCompatImageButton) smartCameraScreenViewHolder.getMenuButton(), new MenuAnalytics(smartCameraScreenLogger), themeProvider);
            case 5:
                // DoubleCheck.lazy wraps the last two slots, so those dependencies are resolved at
                // most once, on first use by the initializer rather than now.
                return new FeaturesFeedFeatureInitializer((DefaultSmartCameraScreenParamsProvider) this.menuViewProvider.get(), (MenuControllerImpl) this.promoLoggerProvider.get(), DoubleCheck.lazy(this.historyActivatorProvider), DoubleCheck.lazy(this.themeProvider));
            case 6:
                // The fragment, dependencies, is-new controller and ScreenLock are passed in slot
                // order.
                return new FeaturesFeedV1FeatureActivator((SmartCameraScreenFragment) this.menuViewProvider.get(), (ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1) this.promoLoggerProvider.get(), (FeaturesFeedIsNewController) this.historyActivatorProvider.get(), (ScreenLock) this.themeProvider.get());
            case 7:
                Activity activity2 = (Activity) this.menuViewProvider.get();
                FeaturesFeedFeatureActivator featuresFeedFeatureActivator = (FeaturesFeedFeatureActivator) this.promoLoggerProvider.get();
                FeaturesFeedIsNewController featuresFeedIsNewController = (FeaturesFeedIsNewController) this.historyActivatorProvider.get();
                // The item is keyed "about"; its is-new state comes from the fourth slot's
                // evaluator applied to a function over the is-new controller, and its action wraps
                // the features feed activator.
                TextWithNewMenuItem menuItem = new TextWithNewMenuItem(activity2.getString(R.string.smartcamera_features_feed_title), "about", ((MenuIsNewEvaluatorV2) this.themeProvider.get()).evaluate(new SharedFunction0(featuresFeedIsNewController, 23)), new LogsProviderLambda44(featuresFeedFeatureActivator, 7));
                // This assigns a field rather than adding to a list, so a later build replaces the
                // earlier listener and only the most recent item is notified. The item must exist
                // before this line because the listener captures it.
                featuresFeedIsNewController.isNewChangedListener = new FavoritesMenuItemProvider$$ExternalSyntheticLambda2(menuItem, 1);
                return menuItem;
            case 8:
                Lifecycle lifecycle = (Lifecycle) this.menuViewProvider.get();
                ThemeProvider feedbackThemeProvider = (ThemeProvider) this.promoLoggerProvider.get();
                ViewGroup feedbackContainer = (ViewGroup) this.historyActivatorProvider.get();
                // Argument order differs from slot order: the environment from the fourth slot
                // goes second, the theme third and the container last.
                return new FeedbackFeatureController(lifecycle, (FeedbackEnvironment) this.themeProvider.get(), feedbackThemeProvider, feedbackContainer);
            case 9:
                SmartCameraScreenDependencies screenModeDeps = (SmartCameraScreenDependencies) this.menuViewProvider.get();
                DefaultSmartCameraScreenParamsProvider historyParamsProvider = (DefaultSmartCameraScreenParamsProvider) this.promoLoggerProvider.get();
                ApplicationInfoProviderImpl applicationInfoProvider = (ApplicationInfoProviderImpl) this.historyActivatorProvider.get();
                // The slots are again reordered: the reporter adapter from the fourth slot
                // precedes the application info and params providers.
                return new ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1(screenModeDeps, (ScreenLoggerBaseReporterAdapter) this.themeProvider.get(), applicationInfoProvider, historyParamsProvider);
            case 10:
                Activity activity3 = (Activity) this.menuViewProvider.get();
                HistoryFeatureActivator historyFeatureActivator = (HistoryFeatureActivator) this.promoLoggerProvider.get();
                HistoryIsNewController historyIsNewController = (HistoryIsNewController) this.historyActivatorProvider.get();
                // Same pattern as case 7 but keyed "history", with the label string and the
                // history activator and is-new controller.
                TextWithNewMenuItem menuItem2 = new TextWithNewMenuItem(activity3.getString(R.string.smartcamera_history_menu_item_label), "history", ((MenuIsNewEvaluatorV2) this.themeProvider.get()).evaluate(new CropImageView$$ExternalSyntheticLambda0(historyIsNewController, 3)), new LogsProviderLambda44(historyFeatureActivator, 11));
                // Replaces any listener earlier assigned to this controller, so only the latest
                // history item reacts to is-new changes.
                historyIsNewController.isNewChangedListener = new FavoritesMenuItemProvider$$ExternalSyntheticLambda2(menuItem2, 2);
                return menuItem2;
            case 11:
                DocScannerFileDownloadTaskFactory docScannerFileDownloadTaskFactory = (DocScannerFileDownloadTaskFactory) this.menuViewProvider.get();
                FileComponentMetaRepository fileComponentMetaRepository = (FileComponentMetaRepository) this.promoLoggerProvider.get();
                File file = (File) this.historyActivatorProvider.get();
                FileUnpackerProviderImpl fileUnpackerProviderImpl = (FileUnpackerProviderImpl) this.themeProvider.get();
                // The repository receives only the path string, so a null File from the third slot
                // fails here.
                String absolutePath = file.getAbsolutePath();
                // DocScannerOfflineModule$provideFileRepository$1.INSTANCE is a shared singleton,
                // so each repository built here gets the same instance.
                return new FileRepositoryImpl(absolutePath, fileUnpackerProviderImpl, docScannerFileDownloadTaskFactory, fileComponentMetaRepository, DocScannerOfflineModule$provideFileRepository$1.INSTANCE);
            case 12:
                // The logger, storage, flags provider and external promo registry are passed in
                // slot order.
                return new PromoDisplayDispatcher((SmartCameraScreenLogger) this.menuViewProvider.get(), (PromoStorageImpl) this.promoLoggerProvider.get(), (PromoFlagsProvider) this.historyActivatorProvider.get(), (ExternalPromoRegistry) this.themeProvider.get());
            case 13:
                SearchV2ModeFacadeFactory$create$deps$1 facadeDeps = (SearchV2ModeFacadeFactory$create$deps$1) this.menuViewProvider.get();
                KtorClient ktorClient = (KtorClient) this.promoLoggerProvider.get();
                UserInfoProviderImpl userInfoProviderImpl = (UserInfoProviderImpl) this.historyActivatorProvider.get();
                // The config value is cast to String; a null value would fail at the length()
                // check below.
                String it = (String) ((SearchV2ModeConfig) this.themeProvider.get()).homeworkRedirectToAliceConfig.value;
                // An empty string counts as unset: "" becomes null and takes the fixed address
                // below, while any non-empty value is kept unchanged.
                it = it.length() > 0 ? it : null;
                if (it == null) {
                    it = "https://rpc.assistant.example/gproxy/file_upload_link";
                }
                String url = it;
                // Both lambdas capture providers already resolved above, so the repository reads
                // through them later instead of receiving fixed values.
                ApiModule$$ExternalSyntheticLambda10 facadeLambda = new ApiModule$$ExternalSyntheticLambda10(facadeDeps, 0);
                ApiModule$$ExternalSyntheticLambda4 userInfoLambda = new ApiModule$$ExternalSyntheticLambda4(userInfoProviderImpl, 1);
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
                // Only the chosen URL, the Ktor client and the two lambdas reach the repository.
                return new UploadPictureToAliceRepository(url, ktorClient, facadeLambda, userInfoLambda);
            case 14:
                // The OCR repository, request builder, analytics and histogram recorder go in slot
                // order.
                return new HomeworkFeature((AndroidHomeworkOcrRepository) this.menuViewProvider.get(), (HomeworkSerpRequestBuilder) this.promoLoggerProvider.get(), (SearchV2Analytics) this.historyActivatorProvider.get(), (HistogramRecorder) this.themeProvider.get());
            case 15:
                View itemsContainer = (View) this.menuViewProvider.get();
                SearchV2ModeFacadeFactory$create$deps$1 searchDeps = (SearchV2ModeFacadeFactory$create$deps$1) this.promoLoggerProvider.get();
                ThemeProvider themeProvider2 = (ThemeProvider) this.themeProvider.get();
                // The context is taken from the container view, and the third slot is passed as a
                // Provider, so that dependency is resolved by the balloon factory when it needs
                // it.
                return new SearchModeBalloonViewHolderProviderFactory(itemsContainer.getContext(), searchDeps.imageManager, this.historyActivatorProvider, themeProvider2);
            // Reached for every classId outside 0 to 15, so an unexpected id silently builds this
            // controller rather than failing.
            default:
                // The third slot is again passed unresolved, while the view, theme and viewfinder
                // controller are resolved now.
                return new MultimodalLiveViewController((View) this.menuViewProvider.get(), (ThemeProvider) this.promoLoggerProvider.get(), this.historyActivatorProvider, (SmartCameraViewfinderController) this.themeProvider.get());
        }
    }
}
