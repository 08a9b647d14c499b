/*
 * Ties the active wow view (activeWow) to fullscreen changes, the dark theme and a native
 * compositor object. The native object is created lazily through native_ and destroyed in
 * onDestroy only if it was ever created. updateLayerTree pushes the wow's size, splash color,
 * position, pill expansion and splash alpha to that object, and does nothing while no wow is
 * active. The constructor subscribes to fullscreen changes only when fullscreen is not forced. It
 * also registers a dark theme observer and listens for render view lifecycle events.
 */
package com.yandex.browser.turboapps.wow;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import J.N;

import android.app.Activity;
import android.view.ViewGroup;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.report.reporter.TurboAppReporter;
import com.yandex.browser.tabs.RenderViewLifecycleDispatcher;
import com.yandex.browser.tabs.RenderViewLifecycleObserver;
import com.yandex.browser.tabs.navigation.TabMap$$ExternalSyntheticLambda2;
import com.yandex.browser.tabs.search2bro.Search2BroTabUiViewsManager;
import com.yandex.browser.tabs.turboapps.wow.BrowserControlsApiImpl;
import com.yandex.browser.tabs.turboapps.wow.BrowserTransparencyProvider;
import com.yandex.browser.tabs.turboapps.wow.CompositorApiImpl;
import com.yandex.browser.tabs.turboapps.wow.WowFeatureAggregator;
import com.yandex.browser.tabui.TabUiComponentViewsManager;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeObserverDispatcher;
import com.yandex.browser.turboapps.wow.splash.WowSplash2Controller;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.StatusBarManagerImpl;
import com.yandex.camera.CameraCaptureFlowDispatcher$context$1;

import kotlin.Lazy;

public final class WowController implements RenderViewLifecycleObserver {

    public final Activity activity;
    public final CompositorApiImpl compositorApi;
    public final BrowserControlsApiImpl browserControlsApi;
    public final StatusBarManager statusBarManager;
    public final FullscreenState fullscreenState;
    public final TabUiComponentViewsManager tabUiComponentViewsManager;
    public final WowFeatureAggregator features;
    public final OrientationController orientationController;
    public final AccessibilityManagerController accessibilityManagerController;
    public final DarkTheme darkTheme;
    /**
     * Refers to updateLayerTree by name and JVM signature, the form Kotlin uses for function
     * references.
     */
    public final CameraCaptureFlowDispatcher$context$1 compositorObserver;
    /**
     * A kotlin Lazy whose value is a Number read as a long native handle. With
     * LazyThreadSafetyMode.NONE there is no locking, so it must only be touched from one thread.
     */
    public final Object native_;

    /**
     * Null when no wow is shown; updateLayerTree and the fullscreen listener then do nothing.
     */
    public WowFacade activeWow;

    public WowController(
            YandexBrowserMainActivity activity,
            CompositorApiImpl compositorApi,
            BrowserControlsApiImpl browserControlsApi,
            StatusBarManagerImpl statusBarManager,
            FullscreenState fullscreenState,
            Search2BroTabUiViewsManager tabUiComponentViewsManager,
            BrowserTransparencyProvider transparencyProvider,
            WowFeatureAggregator features,
            OrientationController orientationController,
            TurboAppReporter appReporter,
            AccessibilityManagerController accessibilityManagerController,
            RenderViewLifecycleDispatcher lifecycleDispatcher,
            DarkTheme darkTheme) {
        this.activity = activity;
        this.compositorApi = compositorApi;
        this.browserControlsApi = browserControlsApi;
        this.statusBarManager = statusBarManager;
        this.fullscreenState = fullscreenState;
        this.tabUiComponentViewsManager = tabUiComponentViewsManager;
        this.features = features;
        this.orientationController = orientationController;
        this.accessibilityManagerController = accessibilityManagerController;
        this.darkTheme = darkTheme;
        compositorObserver = new CameraCaptureFlowDispatcher$context$1(0, this, WowController.class, "updateLayerTree",
                "updateLayerTree()V", 0, 23);
        native_ = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TabMap$$ExternalSyntheticLambda2(this, 16));
        // When full screen is forced, fullscreen toggles never change the wow's state.
        if (!features.forceFullScreen) {
            fullscreenState.addListener(new WowController$$ExternalSyntheticLambda1(this, 0));
        }
        darkTheme.addObserver(new DarkThemeObserverDispatcher(this, 10));
        lifecycleDispatcher.observerList.addObserver(this);
    }

    @Override
    public void onDestroy() {
        Lazy nativeHandle = (Lazy) native_;
        // Checking isInitialized avoids creating the native object just to destroy it.
        if (nativeHandle.isInitialized()) {
            N.MYr6z09i(((Number) nativeHandle.getValue()).longValue());
        }
    }

    public final void updateLayerTree() {
        WowFacade wowFacade = activeWow;
        if (wowFacade != null) {
            WowViewStateController stateController = wowFacade.stateController;
            WowSplash2Controller splashController = wowFacade.splashController;
            WowViewController viewController = wowFacade.viewController;
            // Reading native_ here creates the native object on the first update. The splash color
            // also comes from a lazy delegate. The expression for the position only adds zeros to
            // stateController.position.
            N.M_zhPPMA(((Number) ((Lazy) native_).getValue()).longValue(),
                viewController.width,
                viewController.height,
                ((Number) ((Lazy) splashController.splashColor$delegate).getValue()).intValue(),
                true,
                stateController.position + 0.0f + 0,
                stateController.dragController.getPillExpansion(),
                ((ViewGroup) splashController.viewProvider.getView()).getAlpha(),
                0);
        }
    }
}
