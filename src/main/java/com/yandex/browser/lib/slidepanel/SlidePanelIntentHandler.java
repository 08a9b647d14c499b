/*
 * Sends the data URI of a browser intent to the slide panel's URI handler, and first sets up the
 * protect slide panel once for each protect component. tryHandleIntent is the entry point: it
 * takes the URI from the intent, calls tryInitializeProtect, then asks the SlidePanelUriHandler
 * from the slide panel component whether it handled the URI. tryInitializeProtect gathers
 * dependencies from the protect component, its activity component, the application component and
 * the slide panel component's internals. From them it builds the decoration, dataset and bottom
 * sheet objects, then marks the protect component as bootstrapped so later calls skip the work.
 */
package com.yandex.browser.lib.slidepanel;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$NeuroProtectComponentImpl;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.di.MainNeuroProtectComponentProvider;
import com.yandex.browser.di.MainSlidePanelComponentProvider;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController;
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController;
import com.yandex.browser.lib.slidepanel.di.SlidePanelComponent;
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope;
import com.yandex.browser.lib.slidepanel.div.context.DivActionHandlerDecorators;
import com.yandex.browser.lib.slidepanel.div.context.DivConfigurationDecorators;
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder;
import com.yandex.browser.lib.slidepanel.intent.SlidePanelUriHandler;
import com.yandex.browser.lib.slidepanel.logging.SlidePanelErrorReporter;
import com.yandex.browser.lib.slidepanel.protect.ProtectDivConfigurationDecoration;
import com.yandex.browser.lib.slidepanel.protect.ProtectMainBottomSheetController;
import com.yandex.browser.lib.slidepanel.protect.logging.ProtectReporter;
import com.yandex.browser.lib.slidepanel.protect.trackers.TrackersVariablesUpdater;
import com.yandex.browser.lib.slidepanel.screens.ActiveScreenProvider;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.navigation.NavigationProvider;
import com.yandex.browser.omnibar.bars.address.SecurityLevelHolder;
import com.yandex.browser.protect.status.ProtectStatusObservable;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$ProviderImpl;

import kotlin.Lazy;

public final class SlidePanelIntentHandler {

    /**
     * Supplies the slide panel component whose URI handler decides, on each call, whether a URI is
     * consumed.
     */
    public final SlidePanelComponentProvider slidePanelComponentProvider;
    /**
     * Its value is a MainNeuroProtectComponentProvider, or null when the Optional is empty; with
     * null, protect setup is skipped and URI handling still runs.
     */
    public final Optional protectComponentProvider;

    /**
     * Only stores the two providers; no component is requested until the first intent that carries
     * data arrives.
     */
    public SlidePanelIntentHandler(
            MainSlidePanelComponentProvider slidePanelComponentProvider,
            Optional protectComponentProvider
    ) {
        this.slidePanelComponentProvider = slidePanelComponentProvider;
        this.protectComponentProvider = protectComponentProvider;
    }

    /**
     * Returns true only when the intent is non-null, has a data URI, and the slide panel URI
     * handler reports it handled. An intent without data, such as a plain launch, returns false
     * without touching either component.
     */
    public final boolean tryHandleIntent(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // Protect setup runs before the URI is dispatched, so any objects it creates
                // already exist when the handler runs. It runs for every intent with data,
                // including ones the handler then rejects.
                tryInitializeProtect();
                // Only a true result from handleUri returns true here; a false result falls
                // through to the final return false.
                if (((SlidePanelUriHandler) slidePanelComponentProvider.getComponent().getSlidePanelUriHandler().get()).handleUri(uri)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Builds the protect slide panel controllers once, when the redesigned protect UI is enabled.
    private void tryInitializeProtect() {
        // The cast assumes that any present value is a MainNeuroProtectComponentProvider.
        MainNeuroProtectComponentProvider protectComponentProvider = (MainNeuroProtectComponentProvider) this.protectComponentProvider.value;
        if (protectComponentProvider != null) {
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$NeuroProtectComponentImpl protectComponent =
                    (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$NeuroProtectComponentImpl) ((Lazy) protectComponentProvider.component$delegate).getValue();
            if (protectComponent != null) {
                SlidePanelComponent slidePanelComponent = protectComponent.mSlidePanelComponent;
                Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = protectComponent.mYazekaBrowserMainActivityComponent;
                // Nothing is built unless the PROTECT_REDESIGN_2025 flag on the activity component
                // is set. With the flag off, the method returns without marking anything, so later
                // calls check again.
                if (activityComponent.mFeaturesPROTECT_REDESIGN_2025_isEnabled) {
                    Yatagan$YazekaAppMainApplicationComponent applicationComponent = protectComponent.mYazekaAppMainApplicationComponent;
                    // mProtectBootstrapperInstance serves as the done marker. It is assigned only
                    // at the very end, so a call that throws part-way leaves it null, and the next
                    // intent with data repeats the whole setup.
                    if (protectComponent.mProtectBootstrapperInstance == null) {
                        YandexBrowserMainActivity decorationActivity = activityComponent.cacheYandexBrowserMainActivity();
                        // Each slide panel internal is a yatagan Lazy: get resolves the
                        // dependency, and the cast narrows it to its concrete type.
                        DivConfigurationDecorators configurationDecorators = (DivConfigurationDecorators) ((com.yandex.yatagan.Lazy) slidePanelComponent.getInternals().divConfigurationDecorators).get();
                        DivActionHandlerDecorators actionHandlerDecorators = (DivActionHandlerDecorators) ((com.yandex.yatagan.Lazy) slidePanelComponent.getInternals().divActionHandlerDecorators).get();
                        ActiveDetailsStateController decorationDetailsStateController = (ActiveDetailsStateController) ((com.yandex.yatagan.Lazy) slidePanelComponent.getInternals().activeDetailsStateController).get();
                        SlidePanelErrorReporter errorReporter = activityComponent.cacheSlidePanelErrorReporter();
                        ExternalOptional ytpController = protectComponent.mYtpController;
                        Yatagan$YazekaFlexNtpComponent$ProviderImpl flexNtpProvider = new Yatagan$YazekaFlexNtpComponent$ProviderImpl(protectComponent, 2);
                        WebSearcher decorationPermissionsController = protectComponent.cacheProtectPermissionsController();
                        Optional redesignProvider;
                        // The outer check on this same flag has already passed, so this test is
                        // true on this path and redesignProvider wraps the caching provider.
                        if (activityComponent.mFeaturesPROTECT_REDESIGN_2025_isEnabled) {
                            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl redesignCachingProvider =
                                    new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(protectComponent, 1, 21);
                            redesignProvider = new Optional(redesignCachingProvider);
                        } else {
                            redesignProvider = Optional.Empty;
                        }
                        Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl cachingProvider =
                                new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(protectComponent, 2, 21);
                        ProtectReporter decorationReporter = activityComponent.cacheProtectReporter();
                        // The decoration is not stored in a variable, so any effect of these
                        // decorators and controllers comes from its constructor.
                        new ProtectDivConfigurationDecoration(decorationActivity, configurationDecorators, actionHandlerDecorators,
                                decorationDetailsStateController, errorReporter, ytpController, flexNtpProvider,
                                decorationPermissionsController, redesignProvider, cachingProvider, decorationReporter);

                        SlidePanelCoroutineScope datasetScope = (SlidePanelCoroutineScope) ((com.yandex.yatagan.Lazy) slidePanelComponent.getInternals().scope).get();
                        ActiveScreenProvider activeScreenProvider = activityComponent.cacheActiveScreenProvider();
                        DetailsViewStateController detailsViewStateController = (DetailsViewStateController) ((com.yandex.yatagan.Lazy) slidePanelComponent.getInternals().detailsViewStateController).get();
                        OrientationController orientationController = activityComponent.cacheOrientationController();
                        // Like the decoration above, the DatasetBuilder is built from the slide
                        // panel scope, active screen provider, details view state controller and
                        // orientation controller, and is not kept here.
                        new DatasetBuilder(datasetScope, activeScreenProvider, detailsViewStateController, orientationController);

                        YandexBrowserMainActivity bottomSheetActivity = activityComponent.cacheYandexBrowserMainActivity();
                        ActiveDetailsStateController bottomSheetDetailsStateController = (ActiveDetailsStateController) ((com.yandex.yatagan.Lazy) slidePanelComponent.getInternals().activeDetailsStateController).get();
                        applicationComponent.cacheApplicationCoroutineDispatchersImpl();
                        SlidePanelCoroutineScope bottomSheetScope = (SlidePanelCoroutineScope) ((com.yandex.yatagan.Lazy) slidePanelComponent.getInternals().scope).get();
                        ExternalOptional commonPopupFactory = protectComponent.mCommonPopupFactory;
                        AppCompatActivity resourcesActivity = activityComponent.cacheYandexBrowserMainActivity();
                        Application application = applicationComponent.mApplication;
                        QrActivityModule qrActivityModule = new QrActivityModule(application, 9);
                        CommonVariablesHolder variablesHolder = (CommonVariablesHolder) ((com.yandex.yatagan.Lazy) slidePanelComponent.getInternals().commonVariablesHolder).get();
                        // FeaturesCommon is built empty and then filled field by field with the QR
                        // module over the application, the slide panel's common variables holder
                        // and the main activity's Resources.
                        FeaturesCommon featuresCommon = new FeaturesCommon();
                        featuresCommon.mManager = qrActivityModule;
                        featuresCommon.mFeatureOverrideMap = variablesHolder;
                        featuresCommon.mParamOverrideMap = resourcesActivity.getResources();
                        TrackersVariablesUpdater trackersVariablesUpdater = protectComponent.cacheTrackersVariablesUpdater();
                        WebSearcher bottomSheetPermissionsController = protectComponent.cacheProtectPermissionsController();
                        YandexBrowserMainActivity retrieverActivity = activityComponent.cacheYandexBrowserMainActivity();
                        NavigationProvider navigationProvider = activityComponent.cacheNavigationProvider();
                        WebSearcher retrieverPermissionsController = protectComponent.cacheProtectPermissionsController();
                        // The snackbar controller gets its own fetches of the activity and
                        // permissions controller, plus the navigation provider, separate from
                        // those passed to the decoration.
                        SlidePanelIntentHandler$ReloadPageSnackbarController payloadRetriever = new SlidePanelIntentHandler$ReloadPageSnackbarController(retrieverActivity, navigationProvider, retrieverPermissionsController);
                        ProtectStatusObservable protectStatusObservable = activityComponent.cacheProtectStatusObservable();
                        Optional activeTabHolder = activityComponent.optOfActiveTabHolder();
                        SecurityLevelHolder securityLevelHolder = activityComponent.cacheSecurityLevelHolder();
                        Optional siteReviewsController = activityComponent.optOfSiteReviewsController();
                        Optional storageTabHolder = activityComponent.optOfActiveTabHolder();
                        // Storage wraps a second optOfActiveTabHolder result, fetched separately
                        // from activeTabHolder above.
                        Storage storage = new Storage(storageTabHolder, 17);
                        ProtectReporter bottomSheetReporter = activityComponent.cacheProtectReporter();
                        // The bottom sheet controller receives every object gathered since the
                        // dataset step. As with the other two objects, the instance is not stored
                        // here.
                        new ProtectMainBottomSheetController(bottomSheetActivity, bottomSheetDetailsStateController, bottomSheetScope,
                                commonPopupFactory, featuresCommon, trackersVariablesUpdater, bottomSheetPermissionsController,
                                payloadRetriever, protectStatusObservable, activeTabHolder, securityLevelHolder,
                                siteReviewsController, storage, bottomSheetReporter);
                        // Assigning the bootstrapper last marks this protect component as set up,
                        // so the null check above fails on every later call and nothing is
                        // rebuilt.
                        protectComponent.mProtectBootstrapperInstance = new LibBroHost(29);
                    }
                }
            }
        }
    }
}
