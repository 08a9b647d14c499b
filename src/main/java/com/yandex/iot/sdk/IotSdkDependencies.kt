package com.yandex.iot.sdk

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.pdf.view.SelectionRendererLambda0

import com.yandex.alice.storage.DateFormatter
import com.yandex.browser.ActiveNtpStateImpl
import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.RootLayoutDimensions
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
import com.yandex.browser.YazekaBrowserMainActivityComponent
import com.yandex.browser.activator.ActivationController
import com.yandex.browser.activator.ActivationQueueController
import com.yandex.browser.activator.ActivationMutationControllerImpl
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.GroupActivationWrapper
import com.yandex.browser.activator.phone.ActivationAnimationController
import com.yandex.browser.activator.phone.ActivationProgressDispatcher
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.customtab.CustomTabMarker
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper
import com.yandex.browser.helpers.UrlIconHelperFactory
import com.yandex.browser.lib.tab.impl.group.stub.DefaultTabGroupIdHolder
import com.yandex.browser.passman.report.FieldsCopyReporter
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.pilot.impl.di.PilotIotProviderImpl
import com.yandex.browser.report.reporter.ContextMenuReporter
import com.yandex.browser.sharing.DefaultAndroidShareDelegate
import com.yandex.browser.smartcamera.SmartCameraUserAgentProviderImpl
import com.yandex.browser.tabs.FinishOnClose
import com.yandex.browser.tabs.WebContextMenuControllerFactory
import com.yandex.browser.tabs.WebTabControllerFactory
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.DarkThemeImpl
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.ui.IntentRequestTrackerDelegate
import com.yandex.browser.ui.IntentRequestTrackerProvider
import com.yandex.browser.ui.popup.menu.base.ContextMenuController
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy
import com.yandex.browser.ui.rootlayout.WindowHelper
import com.yandex.browser.ui.rootlayout.phone.PhoneRootBottomInsetHolder
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProvider
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProviderStub
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutMotionEventHolder
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.webview.BroWebViewPageFullscreenController
import com.yandex.div.legacy.view.TextStyle
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.messenger.websdk.internal.InternalErrorHandler
import com.yandex.messenger.websdk.internal.MainWebMessengerFragment
import com.yandex.messenger.websdk.internal.`MainWebMessengerFragmentController$$ExternalSyntheticLambda6`
import com.yandex.messenger.websdk.internal.di.WebMessengerComponent
import com.yandex.messenger.websdk.internal.webview.ChatWebViewController
import com.yandex.payment.sdk.ui.view.`HeaderView$$ExternalSyntheticLambda2`
import com.yandex.smartcam.network.OkHttpNetworkClient
import com.yandex.smartcam.network.UserAgentProvider
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import javax.inject.Provider
import okhttp3.OkHttpClient
import com.yandex.yazeka.R



import com.yandex.smartcam.network.YaModuleConfiguration


import ru.yandex.searchplugin.feedback.FeedbackUriHandler
import ru.yandex.searchplugin.smartcamera.`SmartCameraDetectionModeHolder$$ExternalSyntheticLambda5`
import ru.yandex.searchplugin.smartcamera.`SmartCameraDetectionModeHolder$makeUserAgent$2`
import ru.yandex.searchplugin.snackbar.`YandexSnackbar$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.webview.WebViewTabPageFacade

import yads.`bl0$$ExternalSyntheticLambda0`
import yads.`vc$$ExternalSyntheticLambda0`
import com.yandex.browser.activator.`ActivationController$StubActivationController`
import com.yandex.messenger.websdk.internal.view.`BackKeyPressedHelper$OnBackClickListener`

class IotSdkDependencies : `BackKeyPressedHelper$OnBackClickListener` {
    /** The debug panel settings the host hands the SDK; the SDK's screens only hold them. */
    interface DebugPanelSettings

    // Untyped slots shared by several roles; each method casts them to the type it needs.
    @JvmField var aliceLanguage: Any? = null
    /**
     * Memo for the IntentRequestTrackerProvider built in switch$$access case 6; getTextStyle reads
     * it as the "title_m" style.
     */
    @JvmField var analytics: Any? = null
    /**
     * Memo for the shared ActivityCallbackDispatcher; onStateChanged casts it to
     * FieldsCopyReporter and getTextStyle reads it as "title_s".
     */
    @JvmField var authorizationApi: Any? = null
    /**
     * Read as the host Activity in makeUserAgent, as the MainWebMessengerFragment in
     * onStateChanged, and as the "numbers_s" style.
     */
    @JvmField var coroutineDispatchers: Any? = null
    /**
     * Memo for the DatasetBuilder of getLifecycleDispatcher; setErrorState casts it to
     * WebMessengerComponent and getTextStyle reads it as "numbers_m".
     */
    @JvmField var coroutineScope: Any? = null
    /**
     * Memo for DarkThemeImpl in accessDarkTheme; onStateChanged casts it to InternalErrorHandler
     * and getTextStyle reads it as "title_l".
     */
    @JvmField var idProvider: Any? = null
    /**
     * Memo for the edge-to-edge state stub in cachePhoneRootLayout; setErrorState reads it as the
     * error TextView and getTextStyle as "button".
     */
    @JvmField var onReportEvent: Any? = null
    /**
     * Memo for the WindowHelper shared by switch$$access cases 1 and 5; onStateChanged reads it as
     * the error container and getTextStyle as "text_m" and as the fallback style.
     */
    @JvmField var panelSettings: Any? = null
    /**
     * The Activity handed to most builders; setErrorState reads it as the error button TextView
     * and getTextStyle as "card_header".
     */
    @JvmField var remindersSynchronizer: Any? = null
    /**
     * Memo for the Activator built by cacheActivator; getTextStyle reads it as "text_s".
     */
    @JvmField var sdkSettings: Any? = null
    /**
     * Passed as the FeedbackUriHandler in switch$$access case 0; getTextStyle reads it as
     * "text_m_medium".
     */
    @JvmField var systemBarColorRequestHandler: Any? = null
    /**
     * Memo for the PhoneRootLayout; onStateChanged reads it as the progress container View and
     * getTextStyle as "text_l".
     */
    @JvmField var urlsProvider: Any? = null
    /**
     * Read only by getTextStyle, as the "numbers_l" style.
     */
    @JvmField var webInterfaceFacade: Any? = null

    /**
     * Looks the style up by name, then, when value is given, returns a new TextStyle with the same
     * typeface provider, color, sizes, letter spacing and line spacing but value as the last
     * argument; for example getTextStyle(2, "title_l") copies the title_l style with 2 in that
     * place, and getTextStyle(null, "title_l") returns the stored object itself.
     */
    fun getTextStyle(value: Int?, name: String): TextStyle? {
        val textStyle = getTextStyle(name)
        if (value == null) {
            // With no value the looked-up style is returned unchanged, including null when its
            // slot is empty.
            return textStyle
        }
        // A non-null value requires the named slot to hold a style; an empty slot throws
        // NullPointerException here.
        val style = textStyle!!
        return TextStyle(style.mTypefaceProvider, style.mColor, style.mTextSize,
                style.mTextSizeDimenRes, style.mLetterSpacingDimenRes, style.mLineSpaceExtra, value)
    }

    /**
     * With the DARK_THEME feature on, builds one DarkThemeImpl on first call and returns that same
     * instance afterwards; with it off, returns a new DarkThemeStub on every call and caches
     * nothing.
     */
    fun accessDarkTheme(): DarkTheme {
        // The non-null cast requires aliceLanguage to hold the application component; a null slot
        // or a Context throws here.
        val component = this.aliceLanguage as `Yatagan$YazekaAppMainApplicationComponent`
        if (component.mFeaturesDARK_THEME_isEnabled) {
            // idProvider must be null or a DarkThemeImpl at this point; an InternalErrorHandler or
            // TextStyle stored there for another role makes this cast throw ClassCastException.
            val darkTheme = this.idProvider as DarkThemeImpl?
            if (darkTheme == null) {
                // The theme is bound to the current activity and the shared callback dispatcher,
                // so it follows that activity's callbacks.
                val impl = DarkThemeImpl(component.cacheDarkThemePreferences(),
                        component.cacheDarkThemeReporter(), remindersSynchronizer as Activity?,
                        cacheActivityCallbackDispatcher(), component.accessDarkThemeStateController())
                // Stored before returning so the context-menu factory in switch$$access case 2 and
                // any later caller share the same theme.
                this.idProvider = impl
                return impl
            }
            return darkTheme
        }
        return DarkThemeStub()
    }

    /**
     * Builds the Activator once and keeps it in sdkSettings; switch$$access cases 0 and 1 call
     * this, so the new-tab state and the fullscreen controller see the same activator.
     */
    fun cacheActivator(): Activator {
        val cached = this.sdkSettings as Activator?
        if (cached == null) {
            val activity = this.remindersSynchronizer as Activity?
            val stubActivationProvider = `IotSdkDependencies$CachingProviderImpl`(this, 10)
            // Index 11 matches the switch$$access case that builds an
            // ActivationMutationControllerImpl.
            val mutationControllerProvider = `IotSdkDependencies$CachingProviderImpl`(this, 11)
            val features = ActivationQueueController()
            // Returns the shared dispatcher, so the activity handler and the animation controller
            // below listen on one instance.
            val handlerDispatcher = cacheActivityCallbackDispatcher()
            val activityHandler = ActivityHandlerImpl(handlerDispatcher)
            val progressDispatcher = ActivationProgressDispatcher()
            // A second call returns the same dispatcher as the one above, not a new one.
            val animationDispatcher = cacheActivityCallbackDispatcher()
            val animationController = ActivationAnimationController(activityHandler, progressDispatcher,
                    animationDispatcher)
            // Two separate CustomTabMarker instances go to the Activator, not one shared marker.
            val marker = CustomTabMarker()
            val secondMarker = CustomTabMarker()
            // The TAB_GROUPS flag is read only while the activator is first built; turning it on
            // later does not add the group wrapper to the cached activator.
            val groupActivation = if ((aliceLanguage as `Yatagan$YazekaAppMainApplicationComponent`).mFeaturesTAB_GROUPS_isEnabled) {
                // Index 9 matches the switch$$access case that returns a new
                // DefaultTabGroupIdHolder.
                val tabGroupIdHolderProvider = `IotSdkDependencies$CachingProviderImpl`(this, 9)
                val wrapper = GroupActivationWrapper(tabGroupIdHolderProvider)
                Optional(wrapper)
            } else {
                // With tab groups off the Activator gets an empty Optional in place of the group
                // wrapper.
                Optional.Empty
            }
            val activator = Activator(activity, stubActivationProvider, mutationControllerProvider, features,
                    animationController, marker, secondMarker, groupActivation)
            this.sdkSettings = activator
            return activator
        }
        return cached
    }

    /**
     * Lazily creates the one ActivityCallbackDispatcher kept in authorizationApi; once it exists,
     * every caller in this class gets that same object, which lets all the listeners registered by
     * the builders hear the same activity callbacks.
     */
    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        var dispatcher = this.authorizationApi as ActivityCallbackDispatcher?
        if (dispatcher == null) {
            dispatcher = ActivityCallbackDispatcher()
            this.authorizationApi = dispatcher
        }
        return dispatcher
    }

    /**
     * Builds the phone root layout once into urlsProvider, wiring it to a keyboard controller,
     * dimensions, a motion-event holder, the edge-to-edge stub and the shared dispatcher.
     */
    fun cachePhoneRootLayout(): PhoneRootLayout {
        val activity = this.remindersSynchronizer as Activity?
        val cached = this.urlsProvider as PhoneRootLayout?
        if (cached == null) {
            val keyboardDispatcher = cacheActivityCallbackDispatcher()
            // The number passed to PaymentKitFactory is taken as given here.
            val paymentKitFactory = PaymentKitFactory(0)
            val keyboardController = BrowserKeyboardController(activity, keyboardDispatcher,
                    paymentKitFactory)
            val dimensions = RootLayoutDimensions()
            val motionEventHolder = PhoneRootLayoutMotionEventHolder(activity)
            // The edge-to-edge stub has its own memo in onReportEvent, so it survives even if the
            // layout slot is cleared and rebuilt.
            var edge2EdgeStateProvider = this.onReportEvent as PhoneRootLayoutEdge2EdgeStateProviderStub?
            if (edge2EdgeStateProvider == null) {
                edge2EdgeStateProvider = PhoneRootLayoutEdge2EdgeStateProviderStub()
                this.onReportEvent = edge2EdgeStateProvider
            }
            val edge2EdgeState = Optional<PhoneRootLayoutEdge2EdgeStateProvider>(edge2EdgeStateProvider)
            val layoutDispatcher = cacheActivityCallbackDispatcher()
            // No bottom inset holder is supplied, so the layout always receives an empty Optional
            // for it.
            val emptyOptional = Optional.empty<PhoneRootBottomInsetHolder?>()
            // The activity is required only here, after the other parts are built; a null
            // remindersSynchronizer throws NullPointerException at this point.
            val layout = PhoneRootLayout(activity!!, keyboardController, dimensions, motionEventHolder,
                    emptyOptional, edge2EdgeState, layoutDispatcher)
            // Stored so switch$$access cases 1 and 8 reuse this layout instead of building
            // another.
            this.urlsProvider = layout
            return layout
        }
        return cached
    }

    /**
     * Builds a new client on every call; timeouts come from the SMART_CAMERA feature and a
     * negative value falls back to a default, for example feature off gives -1 and -1, which
     * become 15000 and 60000 ms, while fastNetworkTimeoutMs = 5000 with the feature on gives 5000.
     */
    fun createOkHttpNetworkClient(callback: `YandexSnackbar$$ExternalSyntheticLambda0`): OkHttpNetworkClient {
        val feature: Feature = Features.SMART_CAMERA
        // The parameter is read only when the feature is on; -1 marks "use the default".
        val fastTimeoutMs: Long = if (feature.isEnabled()) feature.getIntParamUnchecked("fastNetworkTimeoutMs").toLong() else -1L
        val foregroundTimeoutMs: Long = if (feature.isEnabled()) feature.getIntParamUnchecked("foregroundNetworkTimeoutMs").toLong() else -1L
        // The check is "< 0", so a configured negative timeout also yields the default, while 0
        // passes through unchanged.
        val record = YaModuleConfiguration(if (fastTimeoutMs < 0L) 15000L else fastTimeoutMs,
                if (foregroundTimeoutMs < 0L) 60000L else foregroundTimeoutMs)
        // The user agent comes from the browser activity's component when available, else from the
        // fallback provider in makeUserAgent.
        val userAgentProvider = makeUserAgent()
        // The snackbar callback is wrapped with the index 1, and the wrapper is what supplies the
        // OkHttpClient below.
        val networkCallback = `SmartCameraDetectionModeHolder$$ExternalSyntheticLambda5`(callback,
                1)
        // The Java provider is raw; it hands out the shared OkHttpClient.
        return OkHttpNetworkClient(record, userAgentProvider, networkCallback as Provider<OkHttpClient>)
    }

    // finishWaitingForTab (the tab-loading family) moved to com.yandex.browser.tabs.tablist.TabListTabLoadingHandler.

    fun getLifecycleDispatcher(): DatasetBuilder {
        // Returns the DatasetBuilder memoized in coroutineScope, building it on first call from
        // the application component's loading controller and a DateFormatter.
        var builder = this.coroutineScope as DatasetBuilder?
        if (builder == null) {
            // The five PilotIotProviderImpl indices 4 to 8 match switch$$access cases that return
            // lists: 4 and 7 empty, 5 the window helper and dispatcher, 6 the intent tracker
            // provider, and 8 the dispatcher and root layout.
            builder = DatasetBuilder((aliceLanguage as `Yatagan$YazekaAppMainApplicationComponent`)
                    .cacheBrowserLoadingController(),
                    DateFormatter(remindersSynchronizer as Activity?, cacheActivityCallbackDispatcher(),
                    PilotIotProviderImpl(this, 4, 3),
                    PilotIotProviderImpl(this, 5, 3),
                    PilotIotProviderImpl(this, 6, 3),
                    PilotIotProviderImpl(this, 7, 3),
                    PilotIotProviderImpl(this, 8, 3)))
            // Caching here means the DateFormatter and its providers are created once per holder.
            this.coroutineScope = builder
        }
        return builder
    }

    /**
     * Maps a style name to the slot that holds it; any name not listed, such as "headline",
     * returns the same style as "text_m", and a slot holding a non-TextStyle object makes its cast
     * throw ClassCastException.
     */
    fun getTextStyle(name: String): TextStyle? {
        // Read before the match so the "text_m" case and the fallback return the same value.
        val textM = this.panelSettings as TextStyle?
        return when (name) {
            "button" -> onReportEvent as TextStyle?
            "title_l" -> idProvider as TextStyle?
            "title_m" -> analytics as TextStyle?
            "title_s" -> authorizationApi as TextStyle?
            "text_l" -> urlsProvider as TextStyle?
            "text_m" -> textM
            "text_s" -> sdkSettings as TextStyle?
            "card_header" -> remindersSynchronizer as TextStyle?
            "text_m_medium" -> systemBarColorRequestHandler as TextStyle?
            "numbers_l" -> webInterfaceFacade as TextStyle?
            "numbers_m" -> coroutineScope as TextStyle?
            "numbers_s" -> coroutineDispatchers as TextStyle?
            else -> textM
        }
    }

    // The smart-camera detection-loader family (load, loadResults) moved to
    // com.yandex.smartcamera.search.SearchCameraModeFacade$DetectionLoader.

    fun makeUserAgent(): UserAgentProvider {
        // Uses the browser activity's own user-agent provider when the host is a
        // YandexBrowserMainActivity with a built component, and falls back to a provider bound to
        // this holder otherwise.
        val host = this.coroutineDispatchers as Activity?
        val isBrowserActivity = host is YandexBrowserMainActivity
        var provider: SmartCameraUserAgentProviderImpl? = null
        val activity: YandexBrowserMainActivity?
        if (isBrowserActivity) {
            activity = host as YandexBrowserMainActivity
        } else {
            activity = null
        }
        if (activity != null) {
            // The component may still be null, for example before the activity has created it, so
            // it is checked before use.
            val component: YazekaBrowserMainActivityComponent? = activity.mComponent
            if (component != null) {
                // The cast requires the activity component to be this generated implementation;
                // any other implementation throws ClassCastException.
                val componentImpl = component as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
                // The indices given to PilotActivityProviderImpl are taken as given; get() on the
                // Lazy resolves the provider, and its result is cast as nullable so a null answer
                // falls through to the fallback.
                val providerImpl = (PilotActivityProviderImpl(componentImpl,
                        171, 12) as Lazy<*>).get() as SmartCameraUserAgentProviderImpl?
                if (providerImpl != null) {
                    provider = providerImpl
                }
                if (provider != null) {
                    return provider
                }
            }
        }
        // Reached when the host is not a browser activity, its component is null, or the lazy
        // provider yields null.
        return `SmartCameraDetectionModeHolder$makeUserAgent$2`(this)
    }

    // The autofill family (onSaveAuthenticationNeeded and the slots ExternalAutofillService fills)
    // moved to com.yandex.browser.autofill.service.ExternalAutofillServiceController.

    fun onStateChanged(controller: ChatWebViewController, state: ChatWebViewController.State) {
        // Works in two phases: first it sets progress, error and web view visibility for the new
        // state, then, for states other than initial, loading and loaded, it reports the state and
        // fills the error screen through setErrorState.
        val foregroundHelper = controller.foregroundHelper
        // Cast without null check: authorizationApi must hold the reporter before any state change
        // arrives, even for states that never send an event.
        val reporter = this.authorizationApi as FieldsCopyReporter
        // The three singleton states are named here by their roles: INSTANCE as loaded, INSTANCE$1
        // as loading, INSTANCE$2 as initial.
        val loadedState = ChatWebViewController.State.Loaded.INSTANCE
        val loadingState = ChatWebViewController.State.Loaded.`INSTANCE$1`
        // Non-null cast, so idProvider must hold the error handler before the first call, whatever
        // the state.
        val errorHandler = this.idProvider as InternalErrorHandler
        val initialState = ChatWebViewController.State.Loaded.`INSTANCE$2`
        val isInitial = state == initialState
        var webViewInfo: ApplicationInfo? = null
        // The initial, loading and NoNetwork states all take the else branch below, which shows
        // the progress container while the page is not shown.
        if (!isInitial && state != loadingState && state !is ChatWebViewController.State.NoNetwork) {
            // Loaded shows the web view, marks the activity as drawn once so the foreground check
            // can pass, and hides both the progress and error containers.
            if (state == loadedState) {
                val webViewOwner = controller.webViewOwner
                if (webViewOwner != null) {
                    webViewOwner.show()
                }
                if (foregroundHelper != null) {
                    foregroundHelper.activityDrawnOnce = true
                    foregroundHelper.updateIsInForeground()
                }
                // These slots behave as lateinit views: an empty slot throws
                // UninitializedPropertyAccessException instead of leaving the screen in a mixed
                // state.
                val progressContainer = this.urlsProvider as View?
                        ?: throw UninitializedPropertyAccessException("lateinit property progressContainer has not been initialized")
                progressContainer.visibility = View.GONE
                val errorContainer = this.panelSettings as View?
                        ?: throw UninitializedPropertyAccessException("lateinit property errorContainer has not been initialized")
                errorContainer.visibility = View.GONE
            } else {
                // Only Error states show the error container; any other state calls
                // `bl0$$ExternalSyntheticLambda0`.m() and returns before the reporting phase runs.
                if (state !is ChatWebViewController.State.Error) {
                    `bl0$$ExternalSyntheticLambda0`.m()
                    return
                }
                val errorContainer = this.panelSettings as View?
                        ?: throw UninitializedPropertyAccessException("lateinit property errorContainer has not been initialized")
                // Error shows the error container, hides progress and the web view, and clears
                // activityDrawnOnce so the foreground check no longer counts the page as drawn.
                errorContainer.visibility = View.VISIBLE
                val progressContainer = this.urlsProvider as View?
                        ?: throw UninitializedPropertyAccessException("lateinit property progressContainer has not been initialized")
                progressContainer.visibility = View.GONE
                val webViewOwner = controller.webViewOwner
                if (webViewOwner != null) {
                    webViewOwner.hide()
                }
                if (foregroundHelper != null) {
                    foregroundHelper.activityDrawnOnce = false
                    foregroundHelper.updateIsInForeground()
                }
            }
        } else {
            // Progress is shown and the error container hidden while the page has not loaded,
            // including with no network, where the second phase then sets the error text.
            val progressContainer = this.urlsProvider as View?
                    ?: throw UninitializedPropertyAccessException("lateinit property progressContainer has not been initialized")
            progressContainer.visibility = View.VISIBLE
            val errorContainer = this.panelSettings as View?
                    ?: throw UninitializedPropertyAccessException("lateinit property errorContainer has not been initialized")
            errorContainer.visibility = View.GONE
            val webViewOwner = controller.webViewOwner
            if (webViewOwner != null) {
                webViewOwner.hide()
            }
            if (foregroundHelper != null) {
                foregroundHelper.activityDrawnOnce = false
                foregroundHelper.updateIsInForeground()
            }
        }
        // Initial, loading and loaded need no report, so the method ends after the visibility
        // phase for them.
        if (state != initialState && state != loadingState && state != loadedState) {
            // NoNetwork reports its error under "web" and offers a retry through the fragment
            // controller listener with index 0.
            if (state is ChatWebViewController.State.NoNetwork) {
                errorHandler.report("web", state.error)
                setErrorState(`MainWebMessengerFragmentController$$ExternalSyntheticLambda6`(this, 0),
                        R.string.bad_connection_error, R.string.try_again)
                return
            }
            // WebViewError needs the fragment's context; when the fragment is detached and context
            // is null, nothing more is done.
            if (state is ChatWebViewController.State.WebViewError) {
                val context = (coroutineDispatchers as MainWebMessengerFragment).context
                if (context != null) {
                    val error = state.error
                    var rootCause: Throwable = error
                    // Follows cause links to the deepest throwable, so a RuntimeException wrapping
                    // an UnsatisfiedLinkError yields the UnsatisfiedLinkError and picks "webview
                    // broken" below.
                    while (true) {
                        val cause = rootCause.cause
                        if (cause == null) {
                            break
                        }
                        rootCause = cause
                    }
                    try {
                        // Flags 0 requests plain application info; a missing package throws
                        // NameNotFoundException, which the catch below turns into a null
                        // webViewInfo.
                        webViewInfo = context.packageManager.getApplicationInfo("com.google.android.webview", 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        // The WebView package is not installed; webViewInfo stays null.
                    }
                    // Null when the system reports no current WebView package, which sends the
                    // choice on to the feature and install checks.
                    val currentWebViewPackage: PackageInfo? = WebView.getCurrentWebViewPackage()
                    val reason: String
                    // The checks run in order and the first match wins: a native-library failure
                    // first, then a present WebView that failed to start, then a device without
                    // WebView support, then an uninstalled or disabled package, and finally an
                    // unknown error.
                    if (rootCause is UnsatisfiedLinkError) {
                        setErrorState(SelectionRendererLambda0(context, 11),
                                R.string.webview_error_corrupted, R.string.webview_error_settings_btn)
                        reason = "webview broken"
                    } else if (currentWebViewPackage != null) {
                        setErrorState(SelectionRendererLambda0(context, 12),
                                R.string.webview_error_absent, R.string.webview_error_install_btn)
                        reason = "webview init failed"
                    } else if (!context.packageManager.hasSystemFeature("android.software.webview")) {
                        setErrorState(SelectionRendererLambda0(context, 13),
                                R.string.webview_error_unavailable, R.string.webview_error_settings_btn)
                        reason = "webview unsupported"
                    } else if (webViewInfo == null) {
                        setErrorState(SelectionRendererLambda0(context, 14),
                                R.string.webview_error_absent, R.string.webview_error_install_btn)
                        reason = "no webview uninstalled"
                    } else if (!webViewInfo.enabled) {
                        setErrorState(SelectionRendererLambda0(context, 15),
                                R.string.webview_error_disabled, R.string.webview_error_enable_btn)
                        reason = "webview disabled"
                    } else {
                        setErrorState(SelectionRendererLambda0(context, 16),
                                R.string.webview_error_unavailable, R.string.webview_error_settings_btn)
                        reason = "webview unknown error"
                    }
                    // Each event field replaces null with an empty string, so the map always holds
                    // all five keys; canonicalName is null for anonymous and local classes.
                    val reasonPair = Pair("reason", reason)
                    val canonicalName = error.javaClass.canonicalName
                    val errorName = canonicalName ?: ""
                    val errorPair = Pair("error", errorName)
                    val message = error.message
                    val errorMessage = message ?: ""
                    val errorMessagePair = Pair("error message", errorMessage)
                    val causeCanonicalName = rootCause.javaClass.canonicalName
                    val causeName = causeCanonicalName ?: ""
                    val causePair = Pair("cause", causeName)
                    val causeMessageText = rootCause.message
                    val causeMessage = causeMessageText ?: ""
                    // The event carries both the outer error and the root cause so the two can be
                    // told apart in the report.
                    reporter.sendEvent("wm_shown_webview_error_state",
                            mapOf(reasonPair, errorPair, errorMessagePair, causePair, Pair("cause message", causeMessage)))
                    // The root cause, not the outer error, is reported under "system".
                    errorHandler.report("system", rootCause)
                    return
                }
            } else {
                // Error states that are neither NoNetwork nor WebViewError send the backend error
                // event, report under "web" and offer a retry; anything else ends with
                // `bl0$$ExternalSyntheticLambda0`.m().
                if (state is ChatWebViewController.State.Error) {
                    reporter.sendEvent("wm_shown_backend_error_state")
                    errorHandler.report("web", state.error)
                    setErrorState(`MainWebMessengerFragmentController$$ExternalSyntheticLambda6`(this, 0),
                            R.string.backend_error, R.string.try_again)
                    return
                }
                `bl0$$ExternalSyntheticLambda0`.m()
            }
        }
    }

    // The smart-camera detection-loader family (resetState) moved to
    // com.yandex.smartcamera.search.SearchCameraModeFacade$DetectionLoader.

    fun setErrorState(function: Function0<*>, messageRes: Int, buttonRes: Int) {
        // Fills the error text and button label from string resources and installs a click
        // listener built around function; coroutineScope must hold the messenger component even
        // when aliceLanguage supplies a Context, because this cast runs first and throws on null.
        val component = this.coroutineScope as WebMessengerComponent
        val errorText = this.onReportEvent as TextView?
                ?: throw UninitializedPropertyAccessException("lateinit property errorText has not been initialized")
        // Resources come from the Context in aliceLanguage when present, otherwise from the
        // component's context.
        val context = this.aliceLanguage as Context?
        val resources = context?.resources ?: component.context.resources
        errorText.text = resources.getString(messageRes)
        // remindersSynchronizer must hold the button TextView here; an empty slot throws
        // UninitializedPropertyAccessException.
        val errorBtn = this.remindersSynchronizer as TextView?
                ?: throw UninitializedPropertyAccessException("lateinit property errorBtn has not been initialized")
        val buttonContext = this.aliceLanguage as Context?
        val buttonResources = buttonContext?.resources ?: component.context.resources
        errorBtn.text = buttonResources.getString(buttonRes)
        // The same button slot is read again for the listener, so the label and the listener
        // always land on the same view.
        val clickTarget: View = this.remindersSynchronizer as TextView?
                ?: throw UninitializedPropertyAccessException("lateinit property errorBtn has not been initialized")
        // Setting a new listener replaces the previous one, so each error state leaves exactly one
        // action on the button.
        clickTarget.setOnClickListener(`HeaderView$$ExternalSyntheticLambda2`(3, function))
    }

    // The smart-camera detection-loader family (setState) moved to
    // com.yandex.smartcamera.search.SearchCameraModeFacade$DetectionLoader.

    // Creates the binding registered under the given index.
    fun `switch$$access`(index: Int): Any? {
        // Indices 0 to 3 build new factories and controllers on every call, reusing the cached
        // activator, root layout, dispatcher and window helper; 4 to 8 return the lists the
        // DateFormatter providers use; 9 to 11 build the objects cacheActivator's providers need;
        // any other index calls `vc$$ExternalSyntheticLambda0`.`m$1`() and returns null.
        val activity = this.remindersSynchronizer as Activity?
        val component = this.aliceLanguage as `Yatagan$YazekaAppMainApplicationComponent`?
        val empty = Optional.Empty
        when (index) {
            // A new page facade on each call, backed by new-tab state built over the shared
            // activator.
            0 -> {
                val activator = cacheActivator()
                val ntpState = ActiveNtpStateImpl(activator)
                val feedbackUriHandler = this.systemBarColorRequestHandler as FeedbackUriHandler?
                return WebViewTabPageFacade(activity, ntpState, feedbackUriHandler)
            }
            1 -> {
                val layout = cachePhoneRootLayout()
                // Cases 1 and 5 share this WindowHelper memo in panelSettings, so the fullscreen
                // controller and the case-5 list see one helper.
                var windowHelper = this.panelSettings as WindowHelper?
                if (windowHelper == null) {
                    windowHelper = WindowHelper(activity)
                    this.panelSettings = windowHelper
                }
                val visibilityHelper = SystemUiVisibilityHelper(layout, windowHelper, empty)
                val activator = cacheActivator()
                return BroWebViewPageFullscreenController(visibilityHelper, activator)
            }
            // Requires both the application component and the activity; either one null throws
            // NullPointerException.
            2 -> {
                val contextMenuReporter = ContextMenuReporter()
                val videoReporter = component!!.cacheVideoReporter()
                val dispatcher = cacheActivityCallbackDispatcher()
                val menuController = ContextMenuController()
                // The menu controller is registered on the shared dispatcher, and each call to
                // this case registers another new controller.
                dispatcher.addListener(menuController)
                val displayDispatcher = cacheActivityCallbackDispatcher()
                val displayInfo = DisplayInfo(activity, displayDispatcher)
                val menuBuilderFactory = PhoneContextMenuBuilderFactory(menuController, displayInfo)
                val searchEngines = component.cacheSearchEnginesManagerWrapper()
                val finishOnClose = FinishOnClose(activity, searchEngines)
                val shareDelegate = DefaultAndroidShareDelegate()
                val menuStrategy = ContextMenuStrategy(activity!!)
                val executorsProvider = component.cacheExecutorsProvider()
                val loadingController = component.cacheBrowserLoadingController()
                val iconHelperFactory = UrlIconHelperFactory(loadingController)
                val theme = accessDarkTheme()
                val incognitoGuard = component.cacheIncognitoGuardImpl()
                val preferencesManager = component.cachePreferencesManager()
                // The empty Optional fills five optional parameters, so the factory always runs
                // without those collaborators.
                return WebContextMenuControllerFactory(activity, contextMenuReporter, videoReporter, menuBuilderFactory,
                        finishOnClose, empty, empty, shareDelegate, menuStrategy, executorsProvider, iconHelperFactory, empty,
                        theme, incognitoGuard, empty, preferencesManager)
            }
            3 -> {
                // Each call makes a new tab-group holder; nothing here is cached.
                val holder = DefaultTabGroupIdHolder(0)
                return WebTabControllerFactory(activity!!, holder)
            }
            // Index 4 and index 7 each return a new empty list.
            4 -> return ArrayList<Any?>(0)
            5 -> {
                val list = ArrayList<Any?>(3)
                var windowHelper = this.panelSettings as WindowHelper?
                if (windowHelper == null) {
                    windowHelper = WindowHelper(activity)
                    this.panelSettings = windowHelper
                }
                list.add(windowHelper)
                // The list holds the window helper followed by the shared dispatcher, in that
                // order.
                list.add(cacheActivityCallbackDispatcher())
                return list
            }
            6 -> {
                val list = ArrayList<Any?>(1)
                // The tracker provider is memoized in analytics, so repeated calls put the same
                // provider into each new list.
                var trackerProvider = this.analytics as IntentRequestTrackerProvider?
                if (trackerProvider == null) {
                    val dispatcher = cacheActivityCallbackDispatcher()
                    val trackerDelegate = IntentRequestTrackerDelegate(activity,
                            Optional.empty(), dispatcher)
                    trackerProvider = IntentRequestTrackerProvider(trackerDelegate)
                    this.analytics = trackerProvider
                }
                list.add(trackerProvider)
                return list
            }
            7 -> return ArrayList<Any?>(0)
            8 -> {
                // The list holds the shared dispatcher followed by the cached root layout, which
                // may be built here on first use.
                val list = ArrayList<Any?>(2)
                list.add(cacheActivityCallbackDispatcher())
                list.add(cachePhoneRootLayout())
                return list
            }
            // Index 9 returns a new holder each call, so each GroupActivationWrapper lookup gets
            // its own instance.
            9 -> return DefaultTabGroupIdHolder(0)
            10 -> return `ActivationController$StubActivationController`()
            11 -> return ActivationMutationControllerImpl()
            else -> {
                // Indices outside 0 to 11 reach this call and then return null.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                return null
            }
        }
    }

    // The companion (createSmartCameraKeyboardController, makeSearchUrl, nonEmptyStringOrEmpty) moved to
    // ru.yandex.searchplugin.smartcamera.SmartCameraDetectionModeHolder.
}
