/*
 * Builds and caches, for one voice-interaction session, the objects behind the standalone cloud
 * session controller. The parent application component, the VoiceInteractionSession and its Window
 * come in through the constructor. Each cache method returns its field if set; otherwise it builds
 * the object, stores it and returns it, so each object is made at most once per component.
 * getSessionController starts the chain: the controller needs the themed context, which needs the
 * dark theme, which needs the callback dispatcher, which needs the lifecycle owner. Shared helpers
 * are created by whichever expression reaches them first, and later expressions reuse the stored
 * instance.
 */
package com.yandex.browser

import com.yandex.browser.speech.alice.cloud.SearchAppAliceCloudLogger
import com.yandex.yatagan.Lazy
import android.app.Application
import android.content.res.Configuration
import android.service.voice.VoiceInteractionSession
import android.view.ContextThemeWrapper
import android.view.Window

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.room.TransactionExecutor

import com.yandex.alice.quark.impl.`InitErrors$StartError`
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.speech.alice.cloud.AliceCloudVisibilityControllerCommonDelegate
import com.yandex.browser.speech.alice.cloud.SearchAppStandaloneAliceCloudUriHandler
import com.yandex.browser.standalonecloud.OverrideSendAlarmDirectiveAfterResumeImpl
import com.yandex.browser.standalonecloud.StandaloneCloudBridgeImpl
import com.yandex.browser.standalonecloud.StandaloneCloudContextThemeWrapper
import com.yandex.browser.standalonecloud.StandaloneCloudHideRequestObservableImpl
import com.yandex.browser.standalonecloud.StandaloneCloudPermissionManager
import com.yandex.browser.standalonecloud.StandaloneCloudSessionController
import com.yandex.browser.standalonecloud.StandaloneCloudSessionControllerImpl
import com.yandex.browser.standalonecloud.StandaloneCloudSessionLifecycleOwner
import com.yandex.browser.standalonecloud.StandaloneCloudViewVisibilityController
import com.yandex.browser.standalonecloud.VoiceInteractionShownState
import com.yandex.browser.standalonecloud.di.StandaloneCloudSessionComponent
import com.yandex.browser.standalonecloud.permission.ForegroundPriorityBooster
import com.yandex.browser.standalonecloud.permission.StandaloneCloudActivityResultLauncher
import com.yandex.browser.standalonecloud.ui.StandaloneAliceCloud2NavigationBarManager
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.DarkThemeImpl
import com.yandex.browser.theme.dark.DarkThemePreferences
import com.yandex.browser.theme.dark.DarkThemeReporter
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.TabMovingDelegate
import com.yandex.div.DivAction
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import ru.yandex.searchplugin.alice.AliceCloudGeolocationProvider

/**
 * Session-scoped child of the application component. Application-wide objects are fetched through
 * mYazekaAppMainApplicationComponent, while every object cached in the fields below lives as long
 * as this instance, which holds one session and one window.
 */
class `Yatagan$YazekaAppMainApplicationComponent$SearchAppStandaloneCloudSessionComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mSession: VoiceInteractionSession,
    @JvmField val mWindow: Window
) : StandaloneCloudSessionComponent {
    @JvmField var mAliceCloudGeolocationProviderInstance: AliceCloudGeolocationProvider? = null

    @JvmField var mAliceCloudVisibilityControllerCommonDelegateInstance:
        AliceCloudVisibilityControllerCommonDelegate? = null

    /**
     * Set only after both the day/night override and the AppCompat view factory are in place, so a
     * cached wrapper always has both.
     */
    @JvmField var mContextThemeWrapperInstance: StandaloneCloudContextThemeWrapper? = null

    /**
     * Stored as DarkThemeImpl rather than DarkTheme, which lets cacheContextThemeWrapper read its
     * state after a cast.
     */
    @JvmField var mDarkThemeInstance: DarkThemeImpl? = null

    // 0 = not yet computed, 1 = enabled, 2 = disabled
    @JvmField var mFeaturesSTANDALONE_CLOUD_isForegroundWorkaroundEnabled: Byte = 0

    /**
     * Filled only when the foreground workaround resolves to enabled; otherwise it stays null and
     * the controller receives Optional.Empty.
     */
    @JvmField var mForegroundPriorityBoosterInstance: ForegroundPriorityBooster? = null

    /**
     * Shared DivAction built on this session's TabMovingDelegate. Whichever runs first, the
     * permission-manager expression or the controller's keyguardUnlocker step, creates it, and the
     * other reuses it.
     */
    @JvmField var mKeyguardUnlockerInstance: DivAction? = null

    @JvmField var mOverrideSendAlarmDirectiveAfterResumeImplInstance:
        OverrideSendAlarmDirectiveAfterResumeImpl? = null

    @JvmField var mSearchAppStandaloneAliceCloudUriHandlerInstance:
        SearchAppStandaloneAliceCloudUriHandler? = null

    @JvmField var mStandaloneAliceCloud2NavigationBarManagerInstance:
        StandaloneAliceCloud2NavigationBarManager? = null

    @JvmField var mStandaloneCloudActivityResultLauncherInstance: StandaloneCloudActivityResultLauncher? = null

    /**
     * Built on the session lifecycle owner and passed to both the dark theme and the visibility
     * delegate, so both share one instance.
     */
    @JvmField var mStandaloneCloudCallbackDispatcherInstance: AlertDialogBuilder? = null

    @JvmField var mStandaloneCloudContainerProviderInstance: Barrier? = null

    @JvmField var mStandaloneCloudPermissionManagerInstance: StandaloneCloudPermissionManager? = null

    @JvmField var mStandaloneCloudSessionControllerImplInstance: StandaloneCloudSessionControllerImpl? = null

    /**
     * Root of the chain. It has no dependencies, and the callback dispatcher, permission manager,
     * visibility controller and session controller all receive this same instance.
     */
    @JvmField var mStandaloneCloudSessionLifecycleOwnerInstance: StandaloneCloudSessionLifecycleOwner? = null

    /**
     * One TabMovingDelegate per component, built on the session and the shared
     * VoiceInteractionShownState.
     */
    @JvmField var mStartActivityHelperForSessionInstance: TabMovingDelegate? = null

    /**
     * Created by whichever fallback expression reaches it first; the controller, the
     * TabMovingDelegate and any later lookups get that same object.
     */
    @JvmField var mVoiceInteractionShownStateInstance: VoiceInteractionShownState? = null

    /**
     * Builds the delegate from two session providers and the shared callback dispatcher. If the
     * dispatcher and lifecycle owner do not exist yet, calling this creates them.
     */
    fun cacheAliceCloudVisibilityControllerCommonDelegate(): AliceCloudVisibilityControllerCommonDelegate {
        var singleInstance = this.mAliceCloudVisibilityControllerCommonDelegateInstance
        if (singleInstance == null) {
            // The second provider is handed over as a Lazy of the logger, so the logger is
            // obtained through it on demand rather than built here.
            singleInstance = AliceCloudVisibilityControllerCommonDelegate(
                StandaloneCloudSessionProviderImpl(this, 1, 23),
                StandaloneCloudSessionProviderImpl(this, 2, 23) as Lazy<SearchAppAliceCloudLogger>,
                this.cacheStandaloneCloudCallbackDispatcher()
            )
            this.mAliceCloudVisibilityControllerCommonDelegateInstance = singleInstance
        }
        return singleInstance
    }

    /**
     * Returns a themed context for the session window. Its day/night mode follows the dark theme
     * state at the moment the wrapper is first created; later changes to that state do not reach
     * the cached wrapper.
     */
    fun cacheContextThemeWrapper(): ContextThemeWrapper {
        var singleInstance = this.mContextThemeWrapperInstance
        if (singleInstance == null) {
            val darkTheme = this.cacheDarkTheme()
            val themeThemeId: Int = R.style.StandaloneCloudTheme
            val context = this.mWindow.getContext()
            // The cast holds because cacheDarkTheme only ever stores and returns a DarkThemeImpl.
            val enabled = (darkTheme as DarkThemeImpl).mDarkThemeState._enabled
            val configuration: Configuration = `InitErrors$StartError`.overrideDayNightConfig(context, enabled, null)
            singleInstance = StandaloneCloudContextThemeWrapper(context, themeThemeId)
            // The override must be applied before anything reads the wrapper's resources, because
            // ContextThemeWrapper rejects applyOverrideConfiguration once its resources exist.
            singleInstance.applyOverrideConfiguration(configuration)
            // Touches AppCompatDelegate's static state before the delegate is created
            val sSerialExecutorForLocalesStorage: TransactionExecutor = AppCompatDelegate.sSerialExecutorForLocalesStorage
            // Installs AppCompat's view factory on the wrapper's inflater, with the session window
            // as the delegate's window, so views inflated from this context go through AppCompat's
            // inflation.
            AppCompatDelegateImpl(singleInstance, this.mWindow, null, singleInstance).installViewFactory()
            this.mContextThemeWrapperInstance = singleInstance
        }
        return singleInstance
    }

    /**
     * Assembles the dark theme from the application-wide preferences, reporter and state
     * controller, plus the session's callback dispatcher.
     */
    fun cacheDarkTheme(): DarkTheme {
        var singleInstance: DarkThemeImpl? = this.mDarkThemeInstance
        if (singleInstance == null) {
            val component = this.mYazekaAppMainApplicationComponent
            val preferences: DarkThemePreferences = component.cacheDarkThemePreferences()
            val reporter: DarkThemeReporter = component.cacheDarkThemeReporter()
            val stateController: DarkThemeStateControllerImpl = component.accessDarkThemeStateController()
            val callbackDispatcher = this.cacheStandaloneCloudCallbackDispatcher()
            val application: Application = component.mApplication
            singleInstance = DarkThemeImpl(preferences, reporter, application, callbackDispatcher, stateController)
            this.mDarkThemeInstance = singleInstance
        }

        return singleInstance
    }

    /**
     * Creating the dispatcher forces the lifecycle owner into existence first.
     */
    fun cacheStandaloneCloudCallbackDispatcher(): AlertDialogBuilder {
        var singleInstance = this.mStandaloneCloudCallbackDispatcherInstance
        if (singleInstance == null) {
            singleInstance = AlertDialogBuilder(this.cacheStandaloneCloudSessionLifecycleOwner())
            this.mStandaloneCloudCallbackDispatcherInstance = singleInstance
        }
        return singleInstance
    }

    /**
     * Builds the controller once from fourteen constructor arguments. Most come from this
     * component's caches; the two ProviderImpl instances, the bridge and the hide-request
     * observable come from the application component.
     */
    fun cacheStandaloneCloudSessionControllerImpl(): StandaloneCloudSessionControllerImpl {
        var singleInstance = this.mStandaloneCloudSessionControllerImplInstance
        if (singleInstance == null) {
            val mContextThemeWrapperVar = this.cacheContextThemeWrapper()
            // takeIf { it != null } followed by ?: returns the cached object, or builds, stores
            // and returns a new one. On the first call, this lookup is the one that creates the
            // shared VoiceInteractionShownState.
            val mVoiceInteractionShownStateVar =
                this.mVoiceInteractionShownStateInstance.takeIf {
                    it != null
                } ?: VoiceInteractionShownState(ObservableDelegate(), this.mSession).also {
                    this.mVoiceInteractionShownStateInstance = it
                }
            val visibilityDelegate = this.cacheAliceCloudVisibilityControllerCommonDelegate()
            // Arguments are evaluated left to right. The TabMovingDelegate is built and stored
            // before the DivAction expression runs, so the DivAction receives that same delegate
            // instead of making a second one.
            val mStandaloneCloudPermissionManagerVar =
                this.mStandaloneCloudPermissionManagerInstance.takeIf {
                    it != null
                } ?: StandaloneCloudPermissionManager(
                this.cacheContextThemeWrapper(),
                ReportEventBuilder(
                    this.mStartActivityHelperForSessionInstance.takeIf {
                        it != null
                    } ?: TabMovingDelegate(
                        this.mSession, this.mVoiceInteractionShownStateInstance.takeIf {
                            it != null
                        } ?: VoiceInteractionShownState(ObservableDelegate(), this.mSession).also {
                            this.mVoiceInteractionShownStateInstance = it
                        }).also { this.mStartActivityHelperForSessionInstance = it },
                    this.mSession,
                    this.mKeyguardUnlockerInstance.takeIf {
                        it != null
                    } ?: DivAction(
                        10, this.mYazekaAppMainApplicationComponent.mApplication,
                        this.mStartActivityHelperForSessionInstance.takeIf {
                            it != null
                        } ?: TabMovingDelegate(
                            this.mSession, this.mVoiceInteractionShownStateInstance.takeIf {
                                it != null
                            } ?: VoiceInteractionShownState(ObservableDelegate(), this.mSession).also {
                                this.mVoiceInteractionShownStateInstance = it
                            }).also { this.mStartActivityHelperForSessionInstance = it }).also { this.mKeyguardUnlockerInstance = it }),
                this.mWindow,
                this.mSession,
                this.cacheStandaloneCloudSessionLifecycleOwner()
            ).also {
                this.mStandaloneCloudPermissionManagerInstance = it
            }
            // Not stored in a field of this component; it is wired from the visibility delegate,
            // the permission manager and the shared lifecycle owner.
            val visibilityController = StandaloneCloudViewVisibilityController(
                visibilityDelegate, mStandaloneCloudPermissionManagerVar,
                this.cacheStandaloneCloudSessionLifecycleOwner()
            )
            val lifecycleOwner = this.cacheStandaloneCloudSessionLifecycleOwner()
            val firstProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                this.mYazekaAppMainApplicationComponent, 78, 0
            )
            val bridge: StandaloneCloudBridgeImpl = this.mYazekaAppMainApplicationComponent.cacheStandaloneCloudBridgeImpl()
            val darkTheme = this.cacheDarkTheme()
            val hideRequestObservable: StandaloneCloudHideRequestObservableImpl =
                this.mYazekaAppMainApplicationComponent.cacheStandaloneCloudHideRequestObservableImpl()
            val secondProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                this.mYazekaAppMainApplicationComponent, 87, 0
            )
            // Resolves whether the controller gets a ForegroundPriorityBooster. It gets one only
            // when the application-level STANDALONE_CLOUD flag is set and the per-component
            // foreground workaround check resolves to enabled; every other path yields
            // Optional.Empty.
            val maybeForegroundPriorityBoosterEnabled: Optional
            var mForegroundPriorityBoosterVar: ForegroundPriorityBooster?
            if (this.mYazekaAppMainApplicationComponent.mFeaturesSTANDALONE_CLOUD_isEnabled) {
                // Computed once per component and cached as a byte. For example, if the feature is
                // enabled but the parameter is absent, the default false applies, the byte becomes
                // 2 and no booster is made. When the application flag is off, this block is
                // skipped and the byte stays 0.
                if (this.mFeaturesSTANDALONE_CLOUD_isForegroundWorkaroundEnabled ==
                    0.toByte()) {
                    val feature: Feature = Features.STANDALONE_CLOUD
                    this.mFeaturesSTANDALONE_CLOUD_isForegroundWorkaroundEnabled = (if (feature.isEnabled() && ConfigCore.getParam_gJ3kvFI(
                            feature, "foreground_workaround_enabled", false
                    )) {
                        1
                    } else {
                        2
                    })
                        .toByte()
                }
                if (this.mFeaturesSTANDALONE_CLOUD_isForegroundWorkaroundEnabled == 1.toByte()) {
                    mForegroundPriorityBoosterVar =
                        this.mForegroundPriorityBoosterInstance.takeIf {
                            it != null
                        } ?: ForegroundPriorityBooster(this.mSession).also {
                            this.mForegroundPriorityBoosterInstance = it
                        }
                    maybeForegroundPriorityBoosterEnabled = Optional(
                        mForegroundPriorityBoosterVar
                    )
                } else {
                    maybeForegroundPriorityBoosterEnabled = Optional.Empty
                }
            } else {
                maybeForegroundPriorityBoosterEnabled = Optional.Empty
            }
            // When the permission manager was just built above, this finds the DivAction stored
            // there; the fallback builds one only if the field is still null.
            val keyguardUnlocker = this.mKeyguardUnlockerInstance.takeIf {
                it != null
            } ?: DivAction(
                10, this.mYazekaAppMainApplicationComponent.mApplication,
                this.mStartActivityHelperForSessionInstance.takeIf {
                    it != null
                } ?: TabMovingDelegate(
                    this.mSession, this.mVoiceInteractionShownStateInstance.takeIf {
                        it != null
                    } ?: VoiceInteractionShownState(ObservableDelegate(), this.mSession).also {
                        this.mVoiceInteractionShownStateInstance = it
                    }).also { this.mStartActivityHelperForSessionInstance = it }).also { this.mKeyguardUnlockerInstance = it }
            // A new settings helper is made here. It lives only as long as the cached controller does.
            val openSettingsHelper = `SearchAppStandaloneCloudSessionComponentImpl$OpenSettingsHelper`(this.mYazekaAppMainApplicationComponent.cacheStandaloneCloudBridgeImpl())
            // The wired controller is stored before returning, so later getSessionController calls
            // hand back this same instance.
            singleInstance = StandaloneCloudSessionControllerImpl(
                mContextThemeWrapperVar,
                this.mSession,
                mVoiceInteractionShownStateVar,
                visibilityController,
                lifecycleOwner,
                firstProvider,
                this.mWindow,
                bridge,
                darkTheme,
                hideRequestObservable,
                secondProvider,
                maybeForegroundPriorityBoosterEnabled,
                keyguardUnlocker,
                openSettingsHelper
            ).also {
                this.mStandaloneCloudSessionControllerImplInstance = it
            }
        }
        return singleInstance
    }

    /**
     * Has no dependencies, so any cache method may reach it first, and every caller shares the one
     * owner.
     */
    fun cacheStandaloneCloudSessionLifecycleOwner(): StandaloneCloudSessionLifecycleOwner {
        var singleInstance = this.mStandaloneCloudSessionLifecycleOwnerInstance
        if (singleInstance == null) {
            singleInstance = StandaloneCloudSessionLifecycleOwner()
            this.mStandaloneCloudSessionLifecycleOwnerInstance = singleInstance
        }
        return singleInstance
    }

    /**
     * Entry point of the graph: the first call builds the whole chain, and later calls return the
     * cached controller.
     */
    override fun getSessionController(): StandaloneCloudSessionController {
        return this.cacheStandaloneCloudSessionControllerImpl()
    }
}
