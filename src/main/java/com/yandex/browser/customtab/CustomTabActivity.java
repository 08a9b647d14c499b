/*
 * Hosts a custom tab in an Android activity. Its collaborators come from a per-activity dependency
 * subcomponent that create() builds and getComponent() returns. Many of those objects are made on
 * first use and cached in subcomponent fields, so several methods here share one instance. The
 * constructor builds a load-duration logging controller: onCreate stamps its creation time,
 * onResume attaches its draw listener and onPause detaches it. onCreate also sets the interaction
 * tracker that each dispatch method feeds, boots optional features and can install a system-bars
 * insets listener. finish applies an exit animation supplied by the caller by briefly overriding
 * getPackageName, and the other methods hand out objects from the shared adapter.
 */
package com.yandex.browser.customtab;

import android.app.Activity;
import android.app.assist.AssistContent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.media3.extractor.AacUtil;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.auth.browser.impl.InternalPassportEnvironmentProvider;
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory;
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.BrowserProcessType;
import com.yandex.browser.BuildConfig;
import com.yandex.browser.CustomTabProviderImpl;
import com.yandex.browser.StandaloneTabHostingActivity;
import com.yandex.browser.YandexWindow;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.activator.sessionness.SessionnessInterceptor;
import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.activity.ComponentBasedActivity;
import com.yandex.browser.appcommons.coldstart.ColdStartInfo;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.autofill.AutofillDependenciesHolder;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryHelperDependencies;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryInitializer;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryResourcesProvider;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryUiDependencies;
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl;
import com.yandex.browser.autofill.FillFromYandexIdController;
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.base.perf.InteractionTracker;
import com.yandex.browser.base.perf.InteractionTracker$$ExternalSyntheticLambda0;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.base.traceevents.EventWriter;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.PhoneConfig;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.devtools.FirstStartMetricsStatus;
import com.yandex.browser.di.CustomTabDivSovetnikComponentProvider;
import com.yandex.browser.di.CustomTabDivSovetnikComponentProvider$$ExternalSyntheticLambda0;
import com.yandex.browser.di.CustomTabSlowVideoDeterminerComponentProvider;
import com.yandex.browser.flexntp.FlexNtpPreloaderSupplier;
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper;
import com.yandex.browser.helpers.CustomTabLoadDurationLoggingController$$ExternalSyntheticLambda1;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper$ApplyVisibilityRunnable;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.DialogsController$Dependencies$Holder;
import com.yandex.browser.passman.MasterPasswordFlowDelegate$Dependencies$Holder;
import com.yandex.browser.passman.MasterPasswordStorageController$Dependencies$Holder;
import com.yandex.browser.passman.settings.PassmanPreferencesImpl;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.CardmanReportManager;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.sharing.RecentsUrlSharingController;
import com.yandex.browser.sovetnik.SovetnikScopeActionsPerformer$PreferenceEnabledEventDispatcher;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.YandexChromeActivityAdapter;
import com.yandex.browser.tabs.components.tab.di.StandaloneTabComponent$Builder;
import com.yandex.browser.theme.dark.DarkThemeStub;
import com.yandex.browser.ui.insets.CutoutBarView;
import com.yandex.browser.ui.insets.NavBarView;
import com.yandex.browser.ui.insets.StatusBarView;
import com.yandex.camera.CameraApi;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.app.ChromeActivity;
import org.chromium.chrome.browser.util.ChromeAccessibilityUtil;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.ui.modaldialog.ModalDialogManager;

import yads.AudioFocusListener;

public class CustomTabActivity extends ComponentBasedActivity implements ChromeActivity, SessionnessInterceptor, AutofillDependenciesHolder, StandaloneTabHostingActivity, DialogsController$Dependencies$Holder, MasterPasswordFlowDelegate$Dependencies$Holder, MasterPasswordStorageController$Dependencies$Holder {
    /**
     * Stays null until onCreate assigns it, so the dispatch methods and onDestroy check it before
     * use; input that arrives earlier is not tracked.
     */
    public InteractionTracker mInteractionTracker;
    /**
     * The context handed to attachBaseContext before it is wrapped. getSystemService reads it for
     * the print service.
     */
    public Context mOriginalBaseContext;
    /**
     * Non-null only during the overridePendingTransition call in finish; at all other times
     * getPackageName falls through to the superclass.
     */
    public String mOverridePackageName;
    /**
     * Built once per activity in the constructor, before any component exists, so it can only use
     * objects from the application-wide component.
     */
    public final AudioFocusListener mLoadDurationLoggingController;

    public CustomTabActivity() {
        // The application component is fetched here because the per-activity subcomponent does not
        // exist until create() runs.
        Yatagan$YazekaAppMainApplicationComponent appComponent = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        appComponent.getClass();
        FlexNtpPreloaderSupplier dispatcherFactory = new FlexNtpPreloaderSupplier(this, 3);
        ColdStartInfo coldStartInfo = appComponent.accessColdStartInfo();
        RecordHistogramProxyImpl histogramProxy = appComponent.cacheRecordHistogramProxyImpl();
        EventWriter eventWriter = appComponent.accessEventWriter();
        // Present only when the application component's remote-debugging condition is true;
        // otherwise the reporter receives an empty Optional.
        Optional metricsStatus;
        if (appComponent.mLibBroCompositeConditionsIsRemoteDebuggingEnabled) {
            FirstStartMetricsStatus firstStartMetricsStatus = appComponent.cacheFirstStartMetricsStatus();
            metricsStatus = new Optional(firstStartMetricsStatus);
        } else {
            metricsStatus = Optional.Empty;
        }
        AudioFocusListener loggingController = new AudioFocusListener();
        loggingController.coldStartInfo = coldStartInfo;
        // Wrapping the dispatcher in LazyProvider defers building it until onResume or onPause
        // first calls get() on it.
        loggingController.dispatcherProvider = LazyProvider.lazy(new FlexNtpPreloaderSupplier(dispatcherFactory, 5));
        loggingController.reporter = new AssertionDialog(histogramProxy, eventWriter, metricsStatus);
        // The draw listener keeps a reference back to the controller. onResume registers this same
        // instance and onPause unregisters it, so the add and remove calls match.
        loggingController.drawListener = new CustomTabLoadDurationLoggingController$$ExternalSyntheticLambda1(loggingController, 0);
        this.mLoadDurationLoggingController = loggingController;
    }

    @Override
    public final Activity asActivity() {
        return this;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        this.mOriginalBaseContext = newBase;
        LibBroStatics.libBroHostSpec.getClass();
        super.attachBaseContext(BuildConfig.searchAppWrapContext(newBase, BrowserProcessType.getBrowserProcessType()));
        SplitCompat.installActivity(this);
    }

    @Override
    public final BaseBrowserActivityComponent create() {
        Yatagan$YazekaAppMainApplicationComponent appComponent = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        appComponent.getClass();
        return new Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl(appComponent, this);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent ev) {
        InteractionTracker interactionTracker = this.mInteractionTracker;
        if (interactionTracker != null) {
            interactionTracker.onInputEvent(ev);
        }
        return super.dispatchGenericMotionEvent(ev);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent ev) {
        InteractionTracker interactionTracker = this.mInteractionTracker;
        if (interactionTracker != null) {
            interactionTracker.onInputEvent(ev);
        }
        return super.dispatchKeyEvent(ev);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent ev) {
        InteractionTracker interactionTracker = this.mInteractionTracker;
        if (interactionTracker != null) {
            interactionTracker.onInputEvent(ev);
        }
        return super.dispatchKeyShortcutEvent(ev);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        InteractionTracker interactionTracker = this.mInteractionTracker;
        if (interactionTracker != null) {
            interactionTracker.onInputEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent ev) {
        InteractionTracker interactionTracker = this.mInteractionTracker;
        if (interactionTracker != null) {
            interactionTracker.onInputEvent(ev);
        }
        return super.dispatchTrackballEvent(ev);
    }

    @Override
    public final void finish() {
        super.finish();
        BaseBundle exitAnimationBundle;
        // The custom-tab data handler keeps the launching intent; it can be null, and then no exit
        // animation is looked up.
        Intent intent = (Intent) ((Storage) ((Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent()).cacheCustomTabDataHandler().mParamOverrideMap).mPreferences;
        AacUtil.Config animations = null;
        if (intent != null) {
            // Reading an extra can throw on a malformed or unreadable bundle; that case is treated
            // the same as a missing bundle, and the activity still finishes.
            try {
                exitAnimationBundle = intent.getBundleExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE");
            } catch (RuntimeException e) {
                exitAnimationBundle = null;
            }
        } else {
            exitAnimationBundle = null;
        }
        String packageName;
        // A custom animation is used only when the bundle names a non-empty package. A missing
        // enter or exit resource id reads as 0 from getInt.
        if (!(exitAnimationBundle == null || TextUtils.isEmpty(packageName = exitAnimationBundle.getString("android:activity.packageName")))) {
            animations = new AacUtil.Config(packageName, exitAnimationBundle.getInt("android:activity.animEnterRes"), exitAnimationBundle.getInt("android:activity.animExitRes"), 4);
        }
        if (animations != null) {
            // The caller's package is reported while the exit animation resources are resolved.
            this.mOverridePackageName = animations.codecs;
            // After the call the override is cleared, so later getPackageName calls report this
            // app's package again.
            overridePendingTransition(animations.sampleRateHz, animations.channelCount);
            this.mOverridePackageName = null;
        }
    }

    /**
     * Skips the exit-animation lookup in finish, so the default system transition plays.
     */
    public final void finishWithDefaultAnimation() {
        super.finish();
    }

    @Override
    public final Activity getActivity() {
        Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
        YandexChromeActivityAdapter yandexChromeActivityAdapter = component.mYandexChromeActivityAdapterInstance;
        if (yandexChromeActivityAdapter == null) {
            yandexChromeActivityAdapter = new YandexChromeActivityAdapter(component.mActivity, component.cacheYandexWindow(), Optional.Empty);
            component.mYandexChromeActivityAdapterInstance = yandexChromeActivityAdapter;
        }
        return yandexChromeActivityAdapter.mActivity;
    }

    @Override
    public final ChromiumTab getActivityTab() {
        Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
        YandexChromeActivityAdapter yandexChromeActivityAdapter = component.mYandexChromeActivityAdapterInstance;
        if (yandexChromeActivityAdapter == null) {
            yandexChromeActivityAdapter = new YandexChromeActivityAdapter(component.mActivity, component.cacheYandexWindow(), Optional.Empty);
            component.mYandexChromeActivityAdapterInstance = yandexChromeActivityAdapter;
        }
        return yandexChromeActivityAdapter.getActivityTab();
    }

    @Override
    public final String getPackageName() {
        if (this.mOverridePackageName != null) {
            return this.mOverridePackageName;
        }
        return super.getPackageName();
    }

    @Override
    public final StandaloneTabComponent$Builder getStandaloneTabComponentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
        Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
        return new CustomTabStandaloneTabComponentBuilder(component, appComponent);
    }

    @Override
    public final Object getSystemService(String name) {
        // The print service is taken from the unwrapped base context.
        return "print".equals(name) && this.mOriginalBaseContext != null ? this.mOriginalBaseContext.getSystemService(name) : super.getSystemService(name);
    }

    @Override
    public final WindowAndroid getWindowAndroid() {
        Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
        YandexChromeActivityAdapter yandexChromeActivityAdapter = component.mYandexChromeActivityAdapterInstance;
        if (yandexChromeActivityAdapter == null) {
            yandexChromeActivityAdapter = new YandexChromeActivityAdapter(component.mActivity, component.cacheYandexWindow(), Optional.Empty);
            component.mYandexChromeActivityAdapterInstance = yandexChromeActivityAdapter;
        }
        return yandexChromeActivityAdapter.mWindowAndroid;
    }

    @Override
    public final boolean interceptSessionness() {
        return true;
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        Config.isBrowser();
        PhoneConfig.sConfig.configureActivityFlags(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        AudioFocusListener loggingController = this.mLoadDurationLoggingController;
        loggingController.getClass();
        long uptimeMillis = SystemClock.uptimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        loggingController.createTimestamp = new EventTimestamp(uptimeMillis, elapsedRealtime);
        super.onCreate(savedInstanceState);
        // The result is not used here; the call only performs the check against the launching
        // intent.
        CustomTabAvailability.isCustomTabEnabled(getIntent());
        Config.isBrowser();
        PhoneConfig.sConfig.configureActivityFlags(this);
        Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
        // The tracker is cached in the subcomponent. Creating it here once and keeping it in the
        // field gives the dispatch methods a non-null target for the rest of the activity's life.
        InteractionTracker interactionTracker = component.mInteractionTrackerInstance;
        if (interactionTracker == null) {
            interactionTracker = new InteractionTracker(component.mYazekaAppMainApplicationComponent.cacheTraceWriter());
            component.mInteractionTrackerInstance = interactionTracker;
        }
        this.mInteractionTracker = interactionTracker;
        // Input-processing delays from this activity are recorded under the histogram name ending
        // in "CustomTab", which keeps them apart from other activities.
        interactionTracker.mHistogramWithSuffix = "ABRO.InputEvent.ProcessingDelay.".concat("CustomTab");
        Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component2 = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
        CustomTabMarker customTabMarker = component2.mBrowserCustomTabDivSovetnikModule;
        CustomTabDivSovetnikComponentProvider cacheCustomTabDivSovetnikComponentProvider = component2.cacheCustomTabDivSovetnikComponentProvider();
        customTabMarker.getClass();
        CameraApi camera = cacheCustomTabDivSovetnikComponentProvider.scopedActionsPerformer;
        CustomTabDivSovetnikComponentProvider$$ExternalSyntheticLambda0 enabledCallback = new CustomTabDivSovetnikComponentProvider$$ExternalSyntheticLambda0(cacheCustomTabDivSovetnikComponentProvider, 0);
        // One dispatcher is both added to the performer's list and registered as a loading
        // listener, so it receives both kinds of event through one callback to the component
        // provider.
        SovetnikScopeActionsPerformer$PreferenceEnabledEventDispatcher preferenceEnabledEventDispatcher = new SovetnikScopeActionsPerformer$PreferenceEnabledEventDispatcher(camera, enabledCallback);
        ((ArrayList) camera.mCameraTypeChecker).add(preferenceEnabledEventDispatcher);
        ((BrowserLoadingController) camera.mWindowUtil).addLoadingListener(preferenceEnabledEventDispatcher);
        Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component3 = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
        CustomTabMarker customTabMarker2 = component3.mBrowserCustomTabSlowVideoDeterminerModule;
        Optional param = component3.optOfCustomTabSlowVideoDeterminerComponentProvider();
        customTabMarker2.getClass();
        // When the optional provider is absent, the companion's NO_OP bootstrapper is used, so
        // boot() can be called without a null check.
        CustomTabSlowVideoDeterminerBootsrapper customTabSlowVideoDeterminerBootsrapper = (CustomTabSlowVideoDeterminerComponentProvider) param.value;
        if (customTabSlowVideoDeterminerBootsrapper == null) {
            customTabSlowVideoDeterminerBootsrapper = CustomTabSlowVideoDeterminerBootsrapper$Companion.NO_OP;
        }
        customTabSlowVideoDeterminerBootsrapper.boot();
        ((Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent()).getClass();
        Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component5 = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
        Optional optional;
        // The system-bars controller exists only when the subcomponent's at-least-Baklava
        // condition holds. Its navigation-bar and cutout views are built once and cached, and the
        // navigation-bar and status-bar managers are fetched beforehand.
        if (component5.mCompositeConditionsIsAtLeastBaklava) {
            CustomTabSystemBarsController customTabSystemBarsController = component5.mCustomTabSystemBarsControllerInstance;
            if (customTabSystemBarsController == null) {
                NavBarView navigationBarView = component5.mNavBarViewInstance;
                if (navigationBarView == null) {
                    navigationBarView = new NavBarView(component5.mActivity);
                    component5.mNavBarViewInstance = navigationBarView;
                }
                component5.cacheNavigationBarManagerImpl();
                StatusBarView statusBarView = component5.cacheStatusBarView();
                component5.accessStatusBarManager();
                CutoutBarView cutoutBarView = component5.mCutoutBarViewInstance;
                if (cutoutBarView == null) {
                    cutoutBarView = new CutoutBarView(component5.mActivity);
                    component5.mCutoutBarViewInstance = cutoutBarView;
                }
                customTabSystemBarsController = new CustomTabSystemBarsController(navigationBarView, statusBarView, cutoutBarView);
                component5.mCustomTabSystemBarsControllerInstance = customTabSystemBarsController;
            }
            optional = new Optional(customTabSystemBarsController);
        } else {
            optional = Optional.Empty;
        }
        Object obj = optional.value;
        // With an empty Optional no insets listener is installed, and the decor view handles
        // window insets its default way.
        if (obj != null) {
            CustomTabSystemBarsController customTabSystemBarsController2 = (CustomTabSystemBarsController) obj;
            View decorView = getWindow().getDecorView();
            CustomTabSystemBarsInsetsListener insetsListener = new CustomTabSystemBarsInsetsListener(customTabSystemBarsController2);
            ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener);
        }
    }

    @Override
    public final void onDestroy() {
        if (this.mInteractionTracker != null) {
            InteractionTracker interactionTracker = this.mInteractionTracker;
            ChromeAccessibilityUtil chromeAccessibilityUtil = ChromeAccessibilityUtil.get();
            InteractionTracker$$ExternalSyntheticLambda0 accessibilityModeObserver = interactionTracker.mAccessibilityModeObserver;
            if (chromeAccessibilityUtil.mObservers == null) {
                chromeAccessibilityUtil.mObservers = new ObserverList();
            }
            chromeAccessibilityUtil.mObservers.removeObserver(accessibilityModeObserver);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onHardwareButtonPress;
        // 82 is the Android menu key code; any other key goes to the superclass as usual.
        if (keyCode != 82) {
            onHardwareButtonPress = super.onKeyDown(keyCode, event);
        } else if (event.getRepeatCount() == 0) {
            Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
            if (component.mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                onHardwareButtonPress = component.cacheComposeCustomTabMenuControllerImpl().onHardwareButtonPress();
            } else {
                onHardwareButtonPress = component.cacheDefaultMenuController().onHardwareButtonPress();
            }
        } else {
            onHardwareButtonPress = true;
        }
        return onHardwareButtonPress;
    }

    @Override
    public final void onPause() {
        AudioFocusListener audioFocusListener = this.mLoadDurationLoggingController;
        audioFocusListener.paused = true;
        FrameDrawTimeDispatcher frameDrawTimeDispatcher = (FrameDrawTimeDispatcher) ((LazyProvider) audioFocusListener.dispatcherProvider).get();
        CustomTabLoadDurationLoggingController$$ExternalSyntheticLambda1 drawListener = (CustomTabLoadDurationLoggingController$$ExternalSyntheticLambda1) audioFocusListener.drawListener;
        frameDrawTimeDispatcher.mOnDrawListeners.removeObserver(drawListener);
        super.onPause();
    }

    @Override
    public final void onProvideAssistContent(AssistContent assistContent) {
        Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
        Optional sharingController = Optional.Empty;
        if (component.mFeaturesRECENTS_URL_SHARING_isEnabled) {
            RecentsUrlSharingController recentsUrlSharingController = component.mRecentsUrlSharingControllerInstance;
            if (recentsUrlSharingController == null) {
                Activator activator = component.cacheActivator();
                YandexChromeActivityAdapter yandexChromeActivityAdapter = component.mYandexChromeActivityAdapterInstance;
                if (yandexChromeActivityAdapter == null) {
                    YandexWindow yandexWindow = component.cacheYandexWindow();
                    yandexChromeActivityAdapter = new YandexChromeActivityAdapter(component.mActivity, yandexWindow, Optional.Empty);
                    component.mYandexChromeActivityAdapterInstance = yandexChromeActivityAdapter;
                }
                // The sharing controller is cached in the subcomponent and uses the same shared
                // adapter as the getters above, creating that adapter too if nobody has yet.
                recentsUrlSharingController = new RecentsUrlSharingController(Optional.Empty, activator, yandexChromeActivityAdapter);
                component.mRecentsUrlSharingControllerInstance = recentsUrlSharingController;
            }
            sharingController = new Optional(recentsUrlSharingController);
        }
        Object obj = sharingController.value;
        // The Optional is empty whenever the feature flag is off, so this is the only place a
        // sharing call can happen.
        if (obj != null) {
            ((RecentsUrlSharingController) obj).onProvideAssistContent(assistContent);
        }
    }

    @Override
    public final void onResume() {
        AudioFocusListener audioFocusListener = this.mLoadDurationLoggingController;
        FrameDrawTimeDispatcher frameDrawTimeDispatcher = (FrameDrawTimeDispatcher) ((LazyProvider) audioFocusListener.dispatcherProvider).get();
        CustomTabLoadDurationLoggingController$$ExternalSyntheticLambda1 drawListener = (CustomTabLoadDurationLoggingController$$ExternalSyntheticLambda1) audioFocusListener.drawListener;
        EventTimestamp eventTimestamp = frameDrawTimeDispatcher.mFirstFrameOnDrawTimestamp;
        if (eventTimestamp != null) {
            drawListener.firstFrameOnDraw(eventTimestamp);
        } else {
            frameDrawTimeDispatcher.mOnDrawListeners.addObserver(drawListener);
        }
        super.onResume();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
        SystemUiVisibilityHelper systemUiVisibilityHelper = component.mSystemUiVisibilityHelperInstance;
        if (systemUiVisibilityHelper == null) {
            systemUiVisibilityHelper = new SystemUiVisibilityHelper(component.cachePhoneRootLayout(), component.cacheWindowHelper(), Optional.Empty);
            component.mSystemUiVisibilityHelperInstance = systemUiVisibilityHelper;
        }
        Handler handler = systemUiVisibilityHelper.mHandler;
        // On gaining focus, every pending message on the helper's handler is removed before one
        // apply runnable is posted, so repeated focus changes leave just one queued apply. Losing
        // focus leaves the queue alone.
        if (hasFocus) {
            handler.removeCallbacksAndMessages((Object) null);
            handler.post(new SystemUiVisibilityHelper$ApplyVisibilityRunnable(systemUiVisibilityHelper));
        }
    }

    @Override
    public final AutofillKeyboardAccessoryHelperDependencies getAutofillDependencies() {
        Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
        AutofillKeyboardAccessoryHelperDependencies dependencies = component.mAutofillKeyboardAccessoryHelperDependenciesInstance;
        CustomTabActivity activity = component.mActivity;
        Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
        if (dependencies == null) {
            PreferencesManager preferencesManager = appComponent.cachePreferencesManager();
            PassmanPreferencesImpl passmanPreferences = new PassmanPreferencesImpl(preferencesManager);
            AutofillKeyboardAccessoryInitializer cacheAutofillKeyboardAccessoryInitializer = component.cacheAutofillKeyboardAccessoryInitializer();
            BrowserKeyboardController cacheBrowserKeyboardController = component.cacheBrowserKeyboardController();
            PassmanReportManager cachePassmanReportManager = component.cachePassmanReportManager();
            CardmanReportManager cardmanReportManager = component.cacheCardmanReportManager();
            Optional cardmanReportManagerOptional = new Optional(cardmanReportManager);
            // This call returns the same cached initializer as the one fetched a few lines above,
            // so the helper dependencies and the UI dependencies share one initializer.
            AutofillKeyboardAccessoryInitializer accessoryInitializer = component.cacheAutofillKeyboardAccessoryInitializer();
            AutofillKeyboardAccessoryResourcesProvider provider = new AutofillKeyboardAccessoryResourcesProvider(activity, new DarkThemeStub());
            AutofillShortcutHandlerImpl shortcutHandler = component.cacheAutofillShortcutHandlerImpl();
            DarkThemeStub darkThemeStub = new DarkThemeStub();
            // This controller is built from a login-flow launcher and the activity callback
            // dispatcher, and cached in the subcomponent, so other users of that field get the
            // same instance.
            FillFromYandexIdController fillFromYandexIdController = component.mFillFromYandexIdControllerInstance;
            if (fillFromYandexIdController == null) {
                InternalPassportEnvironmentProvider environmentProvider = appComponent.cacheInternalPassportEnvironmentProvider();
                InternalAccountUidFactory accountUidFactory = new InternalAccountUidFactory(environmentProvider);
                PortalLoginFlowActivityLauncherImpl loginFlowLauncher = new PortalLoginFlowActivityLauncherImpl(accountUidFactory);
                ActivityCallbackDispatcher callbackDispatcher = component.cacheActivityCallbackDispatcher();
                fillFromYandexIdController = new FillFromYandexIdController(activity, loginFlowLauncher, callbackDispatcher);
                component.mFillFromYandexIdControllerInstance = fillFromYandexIdController;
            }
            AutofillPasswordGeneratorBottomSheetController passwordGeneratorController = component.cacheAutofillPasswordGeneratorBottomSheetController();
            Optional accessorySheetController = component.optOfAutofillAccessorySheetController();
            appComponent.getClass();
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl feedbackProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(component, 2, 5);
            Optional feedbackProviderOptional = new Optional(feedbackProvider);
            Lazy feedbackSecondProvider = new CustomTabProviderImpl(component, 3, 11);
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl feedbackThirdProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(component, 4, 5);
            // The feedback helper receives three providers bound to this subcomponent. The
            // Optional-wrapped one is always present here.
            FeedbackHelperImpl feedbackHelper = new FeedbackHelperImpl(activity, feedbackProviderOptional, feedbackSecondProvider, feedbackThirdProvider);
            AutofillKeyboardAccessoryUiDependencies handler = new AutofillKeyboardAccessoryUiDependencies(cacheBrowserKeyboardController, cachePassmanReportManager, cardmanReportManagerOptional, accessoryInitializer, provider, shortcutHandler, darkThemeStub, fillFromYandexIdController, passwordGeneratorController, accessorySheetController, feedbackHelper);
            dependencies = new AutofillKeyboardAccessoryHelperDependencies(passmanPreferences, cacheAutofillKeyboardAccessoryInitializer, handler);
            component.mAutofillKeyboardAccessoryHelperDependenciesInstance = dependencies;
        }
        return dependencies;
    }

    @Override
    public final ModalDialogManager getModalDialogManager() {
        Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) getComponent();
        YandexChromeActivityAdapter adapter = component.mYandexChromeActivityAdapterInstance;
        if (adapter == null) {
            adapter = new YandexChromeActivityAdapter(component.mActivity, component.cacheYandexWindow(), Optional.Empty);
            component.mYandexChromeActivityAdapterInstance = adapter;
        }
        return adapter.mModalDialogManager;
    }
}
