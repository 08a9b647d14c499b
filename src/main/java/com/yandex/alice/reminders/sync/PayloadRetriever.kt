package com.yandex.alice.reminders.sync

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.AsyncTask
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillValue
import android.widget.ImageView
import android.widget.RemoteViews

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SafeImmutableLiveData

import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import coil.request.RequestService

import com.appsflyer.internal.`AFj1sSDK$$ExternalSyntheticLambda3`
import com.yandex.alicekit.core.views.`BackKeyPressedHelper$OnBackClickListener` as OnBackClickListener
import com.yandex.browser.Yatagan
import com.yandex.browser.autocomplete.AutoCompleteMatch
import com.yandex.browser.autocomplete.ChromiumMatchData
import com.yandex.browser.autocomplete.SearchSuggest
import com.yandex.browser.autocomplete.suggest.SuggestProvider
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarDefaultColorController
import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.books.data.preferences.BooksPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.content.TexturedWebContentsDelegate
import com.yandex.browser.content.WebViewFacade
import com.yandex.browser.content.WebViewImpl
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.customtab.CustomTabDataHandler
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.div.menu.MenuState
import com.yandex.browser.div.profile.`ProfileAccountInfoProxy$1`
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.menu.BrowserMenuTabProvider
import com.yandex.browser.menu.MenuTabProvider
import com.yandex.browser.messenger.MessengerSenderIdChecker
import com.yandex.browser.omnibar.bars.address.phone.Search2BroTitlebarBackgroundController
import com.yandex.browser.omnibar.bars.address.theme.PaintData
import com.yandex.browser.omnibar.menu.items.MenuAliceReaderController
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.pip.`PipVideoOverlayHolderImpl$1`
import com.yandex.browser.push.MessengerPushReporter
import com.yandex.browser.push.PushMessageHandler
import com.yandex.browser.push.SyncMessageHandler
import com.yandex.browser.push.fcm.FcmDriverDispatcher
import com.yandex.browser.push.fcm.MetricaPushHandler
import com.yandex.browser.push.inapp.InAppNotificationsMetricaPushHandler
import com.yandex.browser.sentry.panels.autocomplete.phone.WhatYouTypedMatchFilter
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.components.tab.di.FullDaggerStandaloneTabComponent
import com.yandex.browser.tabs.components.tab.di.StandaloneTabComponent
import com.yandex.div.zoom.`ZoomState$EnumUnboxingLocalUtility`
import com.yandex.images.ImageManagerImpl
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.yatagan.Optional

import io.appmetrica.analytics.impl.`hd$$ExternalSyntheticLambda1`

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.chromium.chrome.browser.contextmenu.ContextMenuPopulatorFactory
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.suggest.SuggestScope

import yads.VocalizationAvailability

/**
 * One class serves many roles chosen by classId. vinsDirectiveKind and logger hold whatever the
 * matching constructor stored, and each method casts them to the types it expects. Calling a
 * method meant for another role fails with a ClassCastException.
 */
class PayloadRetriever : StandaloneTabComponent.Builder, SuggestProvider, TexturedWebContentsDelegate,
    NavigationBarDefaultColorController, MenuAliceReaderController {

    // Selects which of the merged roles this instance plays.
    @JvmField
    val classId: Int

    @JvmField
    var vinsDirectiveKind: Any? = null

    @JvmField
    var logger: Any? = null

    constructor(classId: Int, flag: Boolean) {
        this.classId = classId
    }

    constructor(vinsDirectiveKind: Any?, classId: Int) {
        this.classId = classId
        this.vinsDirectiveKind = vinsDirectiveKind
    }

    constructor(logger: Any?, classId: Int, vinsDirectiveKind: Any?, flag: Boolean) {
        this.classId = classId
        this.logger = logger
        this.vinsDirectiveKind = vinsDirectiveKind
    }

    constructor(vinsDirectiveKind: AppPreferencesManagerImpl) {
        classId = 19
        this.vinsDirectiveKind = vinsDirectiveKind
        logger = lazy { (this.vinsDirectiveKind as AppPreferencesManagerImpl).isDialogEnabled() }
    }

    // classId 1 (the history request executor: this constructor and execute) moved to
    // com.yandex.alice.history.core.HistoryRemoteRepositoryImpl$HistoryRequestExecutor.

    constructor(vinsDirectiveKind: DataUsageStorage) {
        classId = 27
        this.vinsDirectiveKind = vinsDirectiveKind
        // LinkedHashMap keeps entries in insertion order.
        logger = LinkedHashMap<Any?, Any?>()
    }

    constructor(
        vinsDirectiveKind: SovetnikDetailsViewProvider,
        scope: SlidePanelCoroutineScope,
        controller: ActiveDetailsStateController,
    ) {
        classId = 22
        this.vinsDirectiveKind = vinsDirectiveKind
        val state = controller.state
        logger = `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(state, 7)
        // logger is set before the launch so the coroutine, which receives this, finds it
        // assigned. Dispatchers.Main dispatches, so the block runs after the constructor returns.
        @Suppress("UNCHECKED_CAST")
        scope.launch(
            Dispatchers.Main,
            block = `ProfileAccountInfoProxy$1`(this, null, 25) as suspend CoroutineScope.() -> Unit,
        )
    }

    constructor(vinsDirectiveKind: BrowserMenuTabProvider) {
        classId = 26
        this.vinsDirectiveKind = vinsDirectiveKind
        // The menu stays DISABLED until the first setState call.
        logger = MutableLiveData(MenuState.DISABLED)
    }

    /**
     * Only the application context is kept, so no Activity is held by this object.
     */
    constructor(application: Application, logger: ExecutorsProvider) {
        classId = 28
        vinsDirectiveKind = application.applicationContext
        this.logger = logger
    }

    /**
     * The application context is stored instead of the given one, so a short-lived context is not
     * retained.
     */
    constructor(context: Context, logger: ImageManagerImpl) {
        classId = 5
        vinsDirectiveKind = context.applicationContext
        this.logger = logger
    }

    // classId 2 (the Alice cloud's directive handlers) moved to
    // com.yandex.alice.ui.cloud2.AliceCloud2Controller$DirectiveHandlers.
    constructor(classId: Int, vinsDirectiveKind: Any?, logger: Any?) {
        this.classId = classId
        this.vinsDirectiveKind = vinsDirectiveKind
        this.logger = logger
    }

    // classId 23 (the protect sheet's reload-page snackbar source) moved to
    // com.yandex.browser.lib.slidepanel.SlidePanelIntentHandler$ReloadPageSnackbarController.

    // classId 25 (the picture-in-picture lifecycle delegate) moved to
    // com.yandex.browser.lib.video.pip.PipActivityAdapter$LifecycleDelegate.

    // classId 20 (the context-search sheet's on-hidden scheduler) moved to
    // com.yandex.browser.lib.contextsearch.crutch.CrutchBottomSheetAccessor$OnHiddenScheduler.

    constructor(text: String, logger: RemoteViews) {
        classId = 10
        vinsDirectiveKind = AutofillValue.forText(text)
        this.logger = logger
    }

    constructor(logger: Search2BroTitlebarBackgroundController) {
        classId = 29
        this.logger = logger
        vinsDirectiveKind = null
    }

    /**
     * With classId 15, both fields share one MutableLiveData that starts at false. Any other
     * classId gets an empty destructor list for destruct() and SuggestScope as the scope class,
     * which toString shows when classId is 4.
     */
    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            15 -> {
                vinsDirectiveKind = MutableLiveData(false)
                logger = vinsDirectiveKind
            }
            else -> {
                vinsDirectiveKind = ArrayList<Any?>(4)
                logger = SuggestScope::class.java
            }
        }
    }

    /**
     * With no client, the new contents are not taken and false is returned.
     */
    override fun addNewWebContents(contents: WebContents, url: String?, flag: Boolean, otherFlag: Boolean): Boolean {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            return client.addNewWebContents(contents)
        }
        return false
    }

    override fun build(): FullDaggerStandaloneTabComponent {
        return Yatagan.YazekaAppMainApplicationComponent.StandaloneTabActivityComponentImpl.FullDaggerStandaloneTabComponentImpl(
            vinsDirectiveKind as Yatagan.YazekaAppMainApplicationComponent.StandaloneTabActivityComponentImpl,
            logger as Yatagan.YazekaAppMainApplicationComponent,
        )
    }

    fun destruct() {
        // Swapping the list to null under the lock means only one caller ever runs the
        // destructors. Any later call throws. The destructors run outside the lock.
        val destructors = synchronized(this) {
            val list = vinsDirectiveKind as ArrayList<*>?
                ?: throw IllegalStateException("Component $this is already destructed")
            vinsDirectiveKind = null
            list
        }
        // Runs in reverse registration order; a failing destructor must not stop the rest.
        for (i in destructors.size - 1 downTo 0) {
            // Only RuntimeException is swallowed. An Error thrown by a destructor still propagates
            // and skips the remaining ones.
            try {
                (destructors[i] as Runnable).run()
            } catch (e: RuntimeException) {
            }
        }
    }

    override fun getContextMenuPopulatorFactory(): ContextMenuPopulatorFactory? {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            return client.getContextMenuPopulatorFactory()
        }
        return null
    }

    /**
     * Color priority is the intent's scheme color, then features.getToolbarColor(), then the theme
     * PaintData color.
     */
    override fun getDefaultState(): SafeImmutableLiveData<NavigationBarColorOverride> {
        val features = vinsDirectiveKind as CustomTabDataHandler
        val intent = (features.mParamOverrideMap as Storage).mPreferences as Intent?
        var intentColor: Int? = null
        if (intent != null) {
            val nightMode = ((features.mManager as Activity).resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            // Scheme 2 is read in night mode and 1 otherwise.
            val toolbarColor = RequestService.getColorSchemeParams(if (nightMode) 2 else 1, intent)
                .componentRegistry as Int?
            if (toolbarColor != null) {
                // Forces the color to be fully opaque.
                intentColor = toolbarColor or 0xff000000.toInt()
            }
        }
        // For example, an intent color 0x00336699 becomes 0xFF336699, so a transparent toolbar
        // color still yields a visible bar.
        val color = intentColor
            ?: features.getToolbarColor()
            ?: (((logger as FeaturesCommon).mParamOverrideMap as Lazy<*>).value as PaintData).mColor
        val override = NavigationBarColorOverride(color)
        return SafeImmutableLiveData(override)
    }

    fun getFcmDispatchingServiceCore(): FlavorConfig {
        val component = logger as Yatagan.YazekaAppMainApplicationComponent
        val registrar = component.cacheFcmRegistrar()
        val messengerApi = component.accessMessengerApiWrapper()
        val senderIdChecker = vinsDirectiveKind as MessengerSenderIdChecker
        val messengerHandler = SyncMessageHandler(1, messengerApi, senderIdChecker)
        var reporterInstance: Any? = component.mMessengerPushReporterInstance
        if (reporterInstance is Yatagan.YazekaAppMainApplicationComponent.UninitializedLock) {
            // Double-checked lazy creation of the shared reporter.
            synchronized(reporterInstance) {
                // The field is read again under the lock, because another thread may have created
                // the reporter after the first check. Without this, two reporters could be made.
                var current: Any? = component.mMessengerPushReporterInstance
                if (current is Yatagan.YazekaAppMainApplicationComponent.UninitializedLock) {
                    current = MessengerPushReporter()
                    component.mMessengerPushReporterInstance = current
                }
                reporterInstance = current
            }
        }
        val reporter = reporterInstance as MessengerPushReporter
        val passport = component.cachePassportApiFacadeJavaImpl()
        val loadingController = component.cacheBrowserLoadingController()
        val loaderProvider = Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(component, 10, 0)
        val loadingHandler = SyncMessageHandler(0, loadingController, loaderProvider)
        val application = component.mApplication
        val pushInitializer = component.cacheSearchAppMetricaPushInitializer()
        val inAppHandler: Optional<*>
        // The in-app handler exists only when the feature flag is on. Otherwise MetricaPushHandler
        // gets Optional.Empty.
        if (component.mFeaturesIN_APP_METRICA_PUSHES_isEnabled) {
            val inAppApplication = component.mApplication
            val paymentKitFactory = PaymentKitFactory(0)
            val inAppProvider = Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(component, 13, 0)
            inAppHandler = Optional(InAppNotificationsMetricaPushHandler(inAppApplication, paymentKitFactory, inAppProvider))
        } else {
            inAppHandler = Optional.Empty
        }
        val metricaHandler = MetricaPushHandler(application, pushInitializer, inAppHandler)
        val dispatcher = FcmDriverDispatcher(component.cacheBrowserLoadingController())
        val syncApplication = component.mApplication
        val syncInitializer = component.cacheSearchAppMetricaPushInitializer()
        val syncHandler = SyncMessageHandler(syncApplication, syncInitializer)
        val authenticatorHandler = component.accessAuthenticatorPushHandler()
        // Only these four handlers go in the list. The messenger and authenticator handlers are
        // kept in their own fields.
        val handlers = listOf<PushMessageHandler>(loadingHandler, metricaHandler, dispatcher, syncHandler)
        val config = FlavorConfig(0)
        config.iotBaseUrl = registrar
        config.host = messengerHandler
        config.captiveUrl = reporter
        config.quasarUrl = handlers
        config.quasarCloudUrl = passport
        config.deepLinkScheme = authenticatorHandler
        return config
    }

    /**
     * With no client, the back-forward cache is reported as supported. The other delegate methods
     * answer false or do nothing.
     */
    override fun isBackForwardCacheSupported(): Boolean {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            return client.isBackForwardCacheSupported()
        }
        return true
    }

    fun load(uri: Uri, view: ImageView) {
        val path = uri.path
        // Cache key: the path without its leading slash, slashes replaced.
        val key = if (path == null) {
            uri.toString().replace("/", "_")
        } else {
            (if (path.startsWith("/")) path.substring(1) else path).replace("/", "_")
        }
        val imageManager = logger as ImageManagerImpl
        val index = `ZoomState$EnumUnboxingLocalUtility`.getIndex(1)
        val cached = imageManager.mImageCache.getImageBitmap(key, (index and 1) != 0)
        // A cache hit is set synchronously on the caller's thread. A miss is loaded on the
        // AsyncTask thread pool, and the view stays unchanged until then.
        if (cached != null) {
            view.setImageBitmap(cached.mBitmap)
            return
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(`AFj1sSDK$$ExternalSyntheticLambda3`(this, uri, key, view, 8))
    }

    override fun loadProgressChanged(progress: Double) {
    }

    override fun onDidFinishPageLoad() {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            (logger as WebViewImpl).texturedWebContentsController.mWebContentsStateHolder.webContents.getVisibleUrl()
                .getSpec()
            client.onPageFinished()
        }
    }

    override fun onFirstVisuallyNonEmptyPaint() {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            client.onFirstVisuallyNonEmptyPaint()
        }
    }

    fun onKeyAction(keyCode: Int, event: KeyEvent): Boolean {
        val view: View = vinsDirectiveKind as ViewGroup
        // Back is handled only while a listener is set. Any other key, or back without a listener,
        // returns false.
        if (logger as OnBackClickListener? != null && keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down is consumed and tracked. Repeated downs from a held key fall
            // through and return false.
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                val dispatcherState = view.keyDispatcherState
                if (dispatcherState != null) {
                    dispatcherState.startTracking(event, this)
                }
                return true
            }
            if (event.action == KeyEvent.ACTION_UP) {
                val dispatcherState = view.keyDispatcherState
                if (dispatcherState != null) {
                    dispatcherState.handleUpEvent(event)
                }
                // onBackClick fires only for a tracked press that was not canceled, so a stray up
                // or a canceled gesture does nothing.
                if (event.isTracking && !event.isCanceled) {
                    return (logger as OnBackClickListener).onBackClick()
                }
            }
        }
        return false
    }

    override fun onLoadFailed(errorCode: Int, description: String?, flag: Boolean) {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            client.onLoadFailed(errorCode, description)
        }
    }

    override fun onMainFrameNavigationFinish(handle: NavigationHandle) {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            client.onMainFrameNavigationFinish(handle)
        }
    }

    override fun onMainFrameNavigationStart(handle: NavigationHandle) {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            client.onMainFrameNavigationStart(handle)
        }
    }

    override fun onRenderProcessGone() {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            client.onRenderProcessGone()
        }
    }

    override fun onStartLoading(url: String?) {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            client.onStartLoading(url)
        }
    }

    override fun onStopLoading(url: String?, flag: Boolean) {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            client.onStopLoading(url)
        }
    }

    override fun onSwapFirstFrame(timestamp: Long) {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            client.onSwapFirstFrame()
        }
    }

    fun onVocalizationPromoPopupShown() {
        val booksPreferences = vinsDirectiveKind as BooksPreferences
        val feature = ((logger as VocalizationAvailability).libBridge as BooksLibBridge).feature
        // With vocalization disabled the stored wave is 0. A later enabled wave greater than 0 can
        // then show the popup again.
        val wave = if (feature.isVocalizationEnabled()) {
            ConfigCore.getParam(feature, "text_to_speech_promo_popup_wave", 0)
        } else {
            0
        }
        val editor = booksPreferences.preferences.edit()
        editor.putInt("vocalization_promo_popup_last_shown_wave", wave)
        editor.apply()
    }

    override fun onWebContentsCreated(contents: WebContents) {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            client.onWebContentsCreated(contents)
        }
    }

    override fun provideSuggest(data: ChromiumMatchData): AutoCompleteMatch {
        val contents = data.contents
        return SearchSuggest(
            contents,
            data.matchType,
            (logger as DivErrorsReporterImpl).getDefaultSearchDestination(contents),
            data.contentsHighlightIndexes,
            data.rank,
            data.wizardImage,
            DivErrorsReporterImpl.getSecondContents(
                (vinsDirectiveKind as WhatYouTypedMatchFilter).filterDescription(data),
                data.wizardContent,
            ),
            data.hasFact,
            data.wizardAttribute,
            true,
        )
    }

    fun setComponentEnabledSetting(componentName: String, enabled: Boolean) {
        // The setting is applied on a background executor, so it may not have taken effect when
        // this returns.
        YaExecutor.PARALLEL_EXECUTOR.execute(`hd$$ExternalSyntheticLambda1`(this, enabled, componentName, 4))
    }

    override fun setListener(listener: `PipVideoOverlayHolderImpl$1`?) {
    }

    /**
     * No active tab or state 0 gives DISABLED. State 2 gives INACTIVE, and any other value gives
     * ACTIVE.
     */
    override fun setState(state: Int) {
        val activeTab = (vinsDirectiveKind as MenuTabProvider).getActiveTabForMenu()
        @Suppress("UNCHECKED_CAST")
        (logger as MutableLiveData<MenuState>).setValue(
            if (activeTab != null && state != 0) {
                if (state == 2) MenuState.INACTIVE else MenuState.ACTIVE
            } else {
                MenuState.DISABLED
            }
        )
    }

    fun setupFocus() {
        val view: View = vinsDirectiveKind as ViewGroup
        val wantsFocus = view.isShown && logger as OnBackClickListener? != null
        // Without window focus nothing changes, including focusability.
        if (view.hasWindowFocus()) {
            val hadFocus = view.hasFocus()
            // Both flags are set first, because requestFocus does nothing on a view that is not
            // focusable.
            view.setFocusable(true)
            view.setFocusableInTouchMode(true)
            // The view takes focus only while shown with a back listener, so that back key events
            // reach it.
            if (wantsFocus) {
                view.requestFocus()
                return
            }
            if (hadFocus) {
                // Hands focus back to the window instead of keeping it here.
                val rootView: View? = view.rootView
                if (rootView != null) {
                    rootView.requestFocus(View.FOCUS_UP)
                }
            }
        }
    }

    override fun shouldCreateWebContents(url: String?): Boolean {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            return client.shouldCreateWebContents(url)
        }
        return false
    }

    override fun shouldIgnoreNavigation(handle: NavigationHandle, gurl: GURL): Boolean {
        val client = vinsDirectiveKind as WebViewFacade.Client?
        if (client != null) {
            return client.shouldIgnoreNavigation(handle, gurl)
        }
        return false
    }

    fun shouldShowVocalizationPromoPopup(): Boolean {
        val availability = logger as VocalizationAvailability
        if (availability.isVocalizationEnabled()) {
            val feature = (availability.libBridge as BooksLibBridge).feature
            val wave = if (feature.isVocalizationEnabled()) {
                ConfigCore.getParam(feature, "text_to_speech_promo_popup_wave", 0)
            } else {
                0
            }
            // The popup shows only when the configured wave exceeds the stored one. Both default
            // to 0, so wave 0 never shows it. For example, wave 3 against stored 2 shows it, and
            // after onVocalizationPromoPopupShown stores 3 it stays hidden until the wave rises.
            if (wave > (vinsDirectiveKind as BooksPreferences).preferences
                    .getInt("vocalization_promo_popup_last_shown_wave", 0)
            ) {
                return true
            }
        }
        return false
    }

    override fun toString(): String {
        return when (classId) {
            // Only classId 4 has custom text, and there logger must be a Class.
            4 -> "DaggerDestructorList{mScopeClass=" + (logger as Class<*>) + "}"
            else -> super.toString()
        }
    }
}
