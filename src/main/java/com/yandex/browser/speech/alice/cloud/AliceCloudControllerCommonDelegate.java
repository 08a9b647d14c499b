/*
 * Shared show-time logic for the cloud. The constructor pulls the engine, contact sync controller,
 * dialog info provider and optional subscription controller from the engine component, then
 * registers an engine listener. onBeforeShow stamps the logger with the current dialog id and
 * notifies the visibility callback. It then logs a start stage named after the resolved screen,
 * with silent mode and launch source, records a show in the histogram reporter and attaches the
 * optional screen-info observer. visibilityCallback and the boolean flags are public mutable
 * fields; of them, onBeforeShow reads only visibilityCallback.
 */
package com.yandex.browser.speech.alice.cloud;

import android.content.Intent;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.alice.AliceHost;
import com.yandex.alice.DialogId;
import com.yandex.alice.DialogInfoProvider;
import com.yandex.alice.contacts.ContactSyncController;
import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.alice.io.listening.IOListener$1;
import com.yandex.alice.ui.cloud2.AliceCloudMinimumContentController;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2OpenFullController;
import com.yandex.browser.speech.alice.greetings.AliceAppScreenInfoReporter;
import com.yandex.browser.speech.alice.greetings.AliceAppScreenInfoReporter$$ExternalSyntheticLambda0;
import com.yandex.browser.speech.alice.greetings.AppScreenInfoController;
import com.yandex.browser.tabs.TabControllerFragmentBasedLayout$1;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl;

import yads.bl0$$ExternalSyntheticLambda0;

public final class AliceCloudControllerCommonDelegate {
    public final AccessibilityManagerController accessibilityManagerController;
    public final Optional aliceAppScreenInfoReporter;
    public final IOAliceEngine aliceEngine;
    public final Lazy aliceCloudViewController;
    public final SearchAppAliceCloudLogger aliceCloudLogger;
    public final ScreenResolver aliceCloudScreenResolver;
    public final AliceCloud2OpenFullController aliceCloudOpenFullController;
    public final HistogramReporter aliceCloudHistogramReporter;
    public final AliceHost dialogIdProvider;
    public final AliceCloudMinimumContentController minimumContentController;
    public final Lazy executeJsCommandDirectiveHandler;
    public final ContactSyncController contactSyncController;
    public final DialogInfoProvider dialogInfoProvider;
    public final Optional aliceProSubscriptionController;
    /**
     * Starts null and is not assigned in this class; onBeforeShow skips the visibility
     * notification while it is null.
     */
    public TabControllerFragmentBasedLayout$1 visibilityCallback;
    /**
     * These flags default to false, and nothing in this class reads or writes them.
     */
    public boolean isShown;
    public boolean messageIsShown;
    public boolean onboardingShowing;
    public boolean startRecognitionOnResume;

    /**
     * Stores the injected collaborators, then derives engine-scoped objects from
     * engineComponentHolder.component, which the holder builds in its own constructor.
     */
    public AliceCloudControllerCommonDelegate(Lazy aliceCloudViewController, Optional aliceAppScreenInfoReporter, AliceCloudEngineComponentHolder engineComponentHolder, SearchAppAliceCloudLogger aliceCloudLogger, ScreenResolver aliceCloudScreenResolver, AliceCloud2OpenFullController aliceCloudOpenFullController, HistogramReporter aliceCloudHistogramReporter, AccessibilityManagerController accessibilityManagerController, AliceHost dialogIdProvider, AliceCloudMinimumContentController minimumContentController, Lazy executeJsCommandDirectiveHandler) {
        this.aliceCloudViewController = aliceCloudViewController;
        this.aliceAppScreenInfoReporter = aliceAppScreenInfoReporter;
        this.aliceCloudLogger = aliceCloudLogger;
        this.aliceCloudScreenResolver = aliceCloudScreenResolver;
        this.aliceCloudOpenFullController = aliceCloudOpenFullController;
        this.aliceCloudHistogramReporter = aliceCloudHistogramReporter;
        this.accessibilityManagerController = accessibilityManagerController;
        this.dialogIdProvider = dialogIdProvider;
        this.minimumContentController = minimumContentController;
        this.executeJsCommandDirectiveHandler = executeJsCommandDirectiveHandler;
        Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl aliceEngineComponentImpl = engineComponentHolder.component;
        this.aliceEngine = aliceEngineComponentImpl.cacheIOAliceEngine();
        // The listener is registered last, so if the engine calls it during
        // addAliceEngineListener, every final field of this delegate is already set.
        IOListener$1 engineListener = new IOListener$1(this, 10);
        this.contactSyncController = aliceEngineComponentImpl.cacheContactSyncController();
        this.dialogInfoProvider = aliceEngineComponentImpl.cacheDialogInfoProvider();
        this.aliceProSubscriptionController = aliceEngineComponentImpl.mAliceApplicationComponent.optOfAliceProSubscriptionController();
        this.aliceEngine.addAliceEngineListener(engineListener);
    }

    public final void onBeforeShow(Intent intent) {
        // The dialog id is read again on each show and stored on the logger, so stage logs carry
        // the id current at show time.
        String id = (String) ((DialogId) this.dialogIdProvider.mAliceDependencies).id;
        SearchAppAliceCloudLogger searchAppAliceCloudLogger = this.aliceCloudLogger;
        searchAppAliceCloudLogger.dialogId = id;
        TabControllerFragmentBasedLayout$1 visibilityCallback = this.visibilityCallback;
        // The callback gets TRUE before any logging happens.
        if (visibilityCallback != null) {
            visibilityCallback.invoke(Boolean.TRUE);
        }
        // A null intent, or one without the extra, leaves the source null, which maps to undefined
        // below.
        String stringExtra = intent != null ? intent.getStringExtra("Alice.SOURCE") : null;
        int resolveCloudScreen = this.aliceCloudScreenResolver.resolveCloudScreen();
        boolean isSilentMode = this.aliceEngine.alicePreferences.isSilentMode();
        // The resolved screen becomes an index from 0 to 3; for example, 1 yields the stage name
        // CLOUD_MODE_STARTED_ON_URL.
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(resolveCloudScreen);
        String str;
        if (ordinal == 0) {
            str = "_ON_MAIN_PAGE";
        } else if (ordinal == 1) {
            str = "_ON_URL";
        } else if (ordinal == 2) {
            str = "_ON_OUTSIDE";
        } else if (ordinal == 3) {
            str = "_ON_OTHER";
        } else {
            bl0$$ExternalSyntheticLambda0.m();
            return;
        }
        String concat = "CLOUD_MODE_STARTED".concat(str);
        // Silent mode is logged as the text true or false.
        String silentModePair = String.valueOf(isSilentMode);
        Pair pair = new Pair("silent_mode", silentModePair);
        // Fallback for a null source and for any source the switch does not list.
        String scenarioPair = "undefined";
        if (stringExtra != null) {
            // Several sources share one label. For example, superapp_intent, superapp_widget and
            // superapp_external all log widget, and superapp_mic_button and superapp_bottom_bar
            // both log oknyx_ntp.
            switch (stringExtra) {
                case "superapp_suggest":
                    scenarioPair = "microphone_suggest";
                    break;
                case "voice_interaction_session":
                case "superapp_assist":
                case "superapp_system_search":
                    scenarioPair = "assistant";
                    break;
                case "superapp_mic_button":
                case "superapp_bottom_bar":
                    scenarioPair = "oknyx_ntp";
                    break;
                case "superapp_spotter":
                    scenarioPair = "spotter";
                    break;
                case "superapp_bottom_bar_serp":
                    scenarioPair = "oknyx_serp";
                    break;
                case "superapp_intent":
                case "superapp_widget":
                case "superapp_external":
                    scenarioPair = "widget";
                    break;
                case "superapp_bottom_bar_site":
                    scenarioPair = "oknyx_site";
                    break;
                case "superapp_shortcut":
                    scenarioPair = "shortcut";
                    break;
                case "superapp_omnibox":
                    scenarioPair = "microphone_ntp";
                    break;
            }
        }
        // One stage with two parameters; a spotter launch on the main page with silent mode off
        // logs CLOUD_MODE_STARTED_ON_MAIN_PAGE with silent_mode=false and source=spotter.
        searchAppAliceCloudLogger.logStage(concat, MapsKt.mapOf(pair, new Pair("source", scenarioPair)));
        // The histogram reporter receives the raw intent, which may be null.
        this.aliceCloudHistogramReporter.recordShow(intent);
        Object value = this.aliceAppScreenInfoReporter.value;
        // The whole screen-info step is skipped when the optional reporter is absent.
        if (value != null) {
            AliceAppScreenInfoReporter reporter = (AliceAppScreenInfoReporter) value;
            // get() resolves the controller whose observers list and lastData are used on the next
            // lines.
            AppScreenInfoController controller = (AppScreenInfoController) reporter.appScreenInfoController.get();
            AliceAppScreenInfoReporter$$ExternalSyntheticLambda0 screenInfoObserver = reporter.screenInfoObserver;
            controller.observers.addObserver(screenInfoObserver);
            // Deliver the current screen info right away to the new observer
            screenInfoObserver.onAppScreenInfoChanged(controller.lastData);
        }
    }
}
