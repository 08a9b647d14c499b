/*
 * Serves as one shared implementation behind several unrelated interfaces (dialog delegate,
 * settings component builder, favicon processor, shortcut infobar delegate, native ad listener,
 * margins provider) plus standalone helpers for suggest limits, div preloading and language
 * switching. Every instance keeps just two untyped fields, syncId and state, which the chosen
 * constructor fills with objects of specific types. Each method casts these fields to the types it
 * needs, so a method works only on an instance built with matching objects; any other pairing
 * fails with a ClassCastException at the cast. No method reassigns the fields after construction.
 */
package com.yandex.browser.lib.tab

import J.N
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.room.MultiInstanceInvalidationClient
import coil.util._FileSystems
import com.google.crypto.tink.subtle.PrfHmacJce
import com.google.mlkit.common.internal.MergedHelpers
import com.evraro.slab.`Slab$$ExternalSyntheticLambda3`
import com.yandex.alice.contextmenu.actions.AliceMenuAlertDialogDelegate
import com.yandex.alice.storage.DialogCache
import com.yandex.android.utils.FontProviderImpl
import com.yandex.browser.base.lazy.LazyProvider
import com.yandex.alicekit.core.utils.Clock
import com.yandex.alicekit.core.utils.SafeHandler
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.ads.`NativeAdsLoader$loadNativeAd$2$1$2`
import com.yandex.browser.download.manager.`UtilsKt$sam$i$androidx_lifecycle_Observer$0`
import com.yandex.browser.base.PopupState
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.content.SimpleRenderViewHolder
import com.yandex.browser.content.TexturedWebContentsControllerFactory
import com.yandex.browser.content.TexturedWebContentsCreateParams
import com.yandex.browser.content.TexturedWebContentsDelegate
import com.yandex.browser.dashboard.dashboardservice.browser.FaviconProcessor
import com.yandex.browser.dashboard.dashboardservice.icon.DashboardFaviconProcessor
import com.yandex.browser.dashboard.dashboardservice.icon.FavIconData
import com.yandex.browser.div.profile.`ProfileAccountInfoProxy$1`
import com.yandex.browser.divvideo.`DivVideoCustomPreloaderImpl$preloadVideo$4$ticket$1`
import com.yandex.browser.infobars.shortcuts.AddToHomescreenController
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerDelegate
import com.yandex.browser.infobars.shortcuts.TabShortcutInfoBarControllerDelegate
import com.yandex.browser.iot.view.`IotFragmentUi$$ExternalSyntheticLambda0`
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.alice.pro.`AliceProGlobalController$$ExternalSyntheticLambda0`
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.browser.lib.morda.feed.ads.AdPostBindingAttributes
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesMarginsListener
import com.yandex.browser.lib.slidepanel.omnibar.AddressBarMarginsProvider
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.preferences.di.sync.`SyncSettingsFragmentComponent$Builder`
import com.yandex.browser.sovetnik.SovetnikScriptLoader
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.utils.restartApplication
import com.yandex.div.core.DivPreloader
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivData
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.HiddenSuggest
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.chromium.base.ObserverList
import org.chromium.base.`Promise$$ExternalSyntheticLambda0`
import org.chromium.content_public.browser.WebContents
import org.chromium.ui.permissions.AndroidPermissionDelegate
import ru.yandex.searchplugin.morda.storage.MordaStorageOnPreferences
import yads.ds3
import java.util.Collections
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl`

class TabSyncNewTabInfo : AliceMenuAlertDialogDelegate, `SyncSettingsFragmentComponent$Builder`,
    DashboardFaviconProcessor, ShortcutInfoBarControllerDelegate, NativeAdEventListener, AddressBarMarginsProvider {

    /**
     * Primary collaborator, whose type is decided by the constructor, e.g. an IntArray of limits,
     * a Context, a FaviconProcessor or a coroutine dispatcher.
     */
    @JvmField
    var syncId: Any? = null

    /**
     * Secondary collaborator or mutable data paired with syncId, e.g. an ObserverList, a
     * MutableStateFlow(false), a Paint or an IntArray of counters; stays null after the
     * DialogCache constructor, the no-argument constructor and constructor(Application, 19).
     */
    @JvmField
    var state: Any? = null

    /**
     * Stores the bottom sheet state holder and observes its state with the activity as lifecycle
     * owner; state starts as an empty ObserverList.
     */
    constructor(activity: YandexBrowserMainActivity, syncId: ContextSearchBottomSheetState) {
        this.syncId = syncId
        this.state = ObserverList<Any>()
        val lambda = `IotFragmentUi$$ExternalSyntheticLambda0`(this, 2)
        syncId.state.observe(activity, `UtilsKt$sam$i$androidx_lifecycle_Observer$0`(lambda, 17))
    }

    /**
     * Keeps only the dialog cache; state stays null.
     */
    constructor(clock: Clock, syncId: DialogCache) {
        this.syncId = syncId
    }

    /**
     * state starts as MutableStateFlow(false), and a coroutine that receives this instance is
     * launched in the given scope.
     */
    constructor(syncId: ActiveDetailsStateController, scope: SlidePanelCoroutineScope) {
        this.syncId = syncId
        state = MutableStateFlow(false)
        scope.launch(block = `ProfileAccountInfoProxy$1`(this, null, 24) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Generic pairing for objects that the typed constructors cannot supply, such as the UiScope
     * and DivPreloader used by preloadVideos.
     */
    constructor(syncId: Any?, state: Any?) {
        this.syncId = syncId
        this.state = state
    }

    /**
     * The selector i picks the setup: 16 stores a FaviconProcessor with a lazily computed state,
     * 19 stores only the application, and any other value stores the application with a set of
     * setting keys.
     */
    constructor(syncId: Application, i: Int) {
        when (i) {
            16 -> {
                this.syncId = FaviconProcessor()
                state = lazy(`AliceProGlobalController$$ExternalSyntheticLambda0`(syncId, 1))
            }
            19 -> {
                this.syncId = syncId
            }
            else -> {
                this.syncId = syncId
                val set = HashSet<String>()
                set.add("lock_pattern_autolock")
                set.add("lock_pattern_visible_pattern")
                set.add("lock_pattern_tactile_feedback_enabled")
                // data_roaming joins the set only on SDK levels above 32, i.e. Android 13 and
                // newer.
                if (Build.VERSION.SDK_INT > 32) {
                    set.add("data_roaming")
                }
                // Wrapped so that callers cannot modify the set.
                state = Collections.unmodifiableSet(set)
            }
        }
    }

    /**
     * Pairs the add-to-homescreen controller (state) with the tab delegate (syncId) read by the
     * shortcut infobar methods below.
     */
    constructor(state: AddToHomescreenController, syncId: TabShortcutInfoBarControllerDelegate) {
        this.state = state
        this.syncId = syncId
    }

    /**
     * Builds a vertical fade from color i at y 0 to the transparent menu color at
     * dimensionPixelOffset, clamped beyond it; e.g. with a 24px offset, pixels below 24 take the
     * end color. syncId is a Rect of that height.
     */
    constructor(context: Context, i: Int) {
        val dimensionPixelOffset = context.resources.getDimensionPixelOffset(R.dimen.bro_menu_fade_height)
        val color = context.resources.getColor(R.color.bro_menu_fade_transparent, null)
        val gradient = LinearGradient(0f, 0f, 0f, dimensionPixelOffset.toFloat(), i, color, Shader.TileMode.CLAMP)
        syncId = Rect(0, 0, 0, dimensionPixelOffset)
        val paint = Paint()
        state = paint
        // state already references this Paint, so setting the shader afterwards still reaches the
        // stored object.
        paint.shader = gradient
    }

    /**
     * With 11, sets up the suggest limit table read by hideIfNeeded; any other value stores the
     * Main and Default dispatchers.
     */
    constructor(i: Int) {
        when (i) {
            11 -> {
                // Per-type suggest limits and counters of suggests already shown.
                val limits = IntArray(47)
                // Types with no config key below keep 999 as their cap.
                for (index in 0 until 47) {
                    limits[index] = 999
                }
                syncId = limits
                // Counters start at zero, one per type index, and only hideIfNeeded increments
                // them.
                state = IntArray(47)
                val feature = Features.SSDK_LIMIT_FEATURE
                // Only these eight indices read a config value, each with 999 as the default
                // argument.
                limits[8] = ConfigCore.getParam(feature, "default_suggest_limit", 999)
                limits[7] = ConfigCore.getParam(feature, "local_history_limit", 999)
                limits[11] = ConfigCore.getParam(feature, "pers_history_limit", 999)
                limits[2] = ConfigCore.getParam(feature, "nav_history_limit", 999)
                limits[5] = ConfigCore.getParam(feature, "nav_default_limit", 999)
                limits[17] = ConfigCore.getParam(feature, "bookmark_limit", 999)
                limits[18] = ConfigCore.getParam(feature, "wizard_limit", 999)
                limits[35] = ConfigCore.getParam(feature, "fact_limit", 999)
            }
            else -> {
                syncId = Dispatchers.Main
                state = Dispatchers.Default
            }
        }
    }

    /**
     * Leaves both fields null.
     */
    constructor()

    // Returns false as soon as preloading of any state's div reports failure.
    private suspend fun preloadVideo(data: DivData): Boolean {
        // States are preloaded one after another; each waits for its callback before the next
        // starts.
        for (divState in data.states) {
            val preloader = state as DivPreloader
            val div = divState.div
            // Suspends until the preload callback resumes the continuation with a failure flag.
            val failed = suspendCancellableCoroutine<Boolean> { continuation ->
                val ticket = preloader.preload(
                    div, ExpressionResolver.EMPTY,
                    `DivVideoCustomPreloaderImpl$preloadVideo$4$ticket$1`(continuation)
                )
                // If the coroutine is cancelled while waiting, the handler built from the ticket
                // runs.
                continuation.invokeOnCancellation(`NativeAdsLoader$loadNativeAd$2$1$2`(ticket, 6))
            }
            if (failed) {
                return false
            }
        }
        // Reached only when no state failed; an empty states list also returns true.
        return true
    }

    /**
     * Both edits are committed, in order, before restartApplication is called; a null language is
     * passed to putString as is.
     */
    fun switchLanguage(s: String?) {
        val context = syncId as Context
        _FileSystems.getInstance(context).edit().putString("manual_language_selection", s).commit()
        (state as MordaStorageOnPreferences).mPreferences.edit().putBoolean("FORCE_UPDATE_REQUIRED_KEY", true)
            .commit()
        restartApplication(context)
    }

    override fun addListener(lambda: CommonVariablesMarginsListener) {
        // Reports margins once, with the lazily computed state as the third value and zeros
        // elsewhere; the listener is not kept, so later changes are not reported.
        lambda.onMarginsChanged(0L, 0L, ((state as Lazy<*>).value as Number).toLong(), 0L)
    }

    override fun build(): `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl` {
        // Builds the sync settings fragment component from the settings activity component in
        // syncId and the application component in state.
        return `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl`(
            syncId as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`,
            state as `Yatagan$YazekaAppMainApplicationComponent`,
            0
        )
    }

    /**
     * Creates the client and a pending request for the web contents, then decides when the request
     * completes from the activity state and browser process readiness.
     */
    fun create(
        context: Context?,
        texturedWebContentsCreateParams: TexturedWebContentsCreateParams?,
        webContents: WebContents?,
        prfHmacJce: PrfHmacJce?,
        texturedWebContentsDelegate: TexturedWebContentsDelegate?,
        simpleRenderViewHolder: SimpleRenderViewHolder?,
        i: Int,
        provider: Optional<*>?,
        androidPermissionDelegate: AndroidPermissionDelegate?,
        darkThemeSupplier: DarkTheme?,
        androidInstanceHolder: ActivityCallbackDispatcher,
        snoozedPagesHolder: Optional<*>?
    ): TexturedWebContentsControllerFactory.PendingRequest {
        val client = MultiInstanceInvalidationClient(
            context, texturedWebContentsCreateParams, state as PopupState, prfHmacJce,
            texturedWebContentsDelegate, simpleRenderViewHolder, i, provider, androidPermissionDelegate,
            darkThemeSupplier, snoozedPagesHolder
        )
        val browserLoadingController = syncId as BrowserLoadingController
        val pendingRequest = TexturedWebContentsControllerFactory.PendingRequest(client, webContents)
        // Activity state -1 returns the request uncompleted and registers no listeners.
        if (androidInstanceHolder.mActivityState == -1) {
            return pendingRequest
        }
        // If the browser process is already ready, the request completes at once without any
        // listeners.
        if (browserLoadingController.isBrowserProcessReady()) {
            pendingRequest.complete()
            return pendingRequest
        }
        // Completes the request once the browser process is loaded.
        val requestHandler = TexturedWebContentsControllerFactory.RequestHandler(
            pendingRequest, browserLoadingController, androidInstanceHolder
        )
        // The handler listens to both the activity dispatcher and the loading controller; the
        // request stays pending until the handler acts.
        androidInstanceHolder.addListener(requestHandler)
        browserLoadingController.addLoadingListener(requestHandler)
        return pendingRequest
    }

    /**
     * Icon, title, URL and maskable flag come from the current mediator when one exists; without
     * one, the icon is null, the flag false, and title and URL fall back to the tab delegate's
     * title object.
     */
    override fun getIcon(): Bitmap? {
        val mediator = (state as AddToHomescreenController).mCurrentMediator
        if (mediator != null) {
            return mediator.mIcon
        }
        return null
    }

    override fun getTitle(): String? {
        val mediator = (state as AddToHomescreenController).mCurrentMediator
        if (mediator != null) {
            return mediator.mTitle
        }
        return (syncId as TabShortcutInfoBarControllerDelegate).mTitle.getText()
    }

    override fun getUrl(): String? {
        val mediator = (state as AddToHomescreenController).mCurrentMediator
        if (mediator != null) {
            return mediator.mUrl
        }
        return (syncId as TabShortcutInfoBarControllerDelegate).mTitle.getUrl()
    }

    override fun getWebContents(): WebContents? {
        // Always read from the tab delegate's provider, whether or not a mediator exists.
        return (syncId as TabShortcutInfoBarControllerDelegate).mWebContentsProvider.getWebContents()
    }

    // Counts suggests of each type and hides those over the configured limit.
    fun hideIfNeeded(fullSuggest: FullSuggest?, i: Int): BaseSuggest? {
        // Type 1 is counted under index 2 and 23 under 17, so each pair shares one counter and
        // limit; e.g. with nav_history_limit 3, the fourth suggest of types 1 and 2 combined is
        // hidden.
        val type = when (i) {
            1 -> 2
            23 -> 17
            else -> i
        }
        val counts = state as IntArray
        val limits = syncId as IntArray
        // Pre-increment counts this suggest before comparing, so exactly limit suggests pass;
        // nothing here resets the counters, and a type outside 0 to 46 throws
        // ArrayIndexOutOfBoundsException.
        if (++counts[type] > limits[type]) {
            return HiddenSuggest(fullSuggest)
        }
        return fullSuggest
    }

    override fun isMaskableIcon(): Boolean {
        val mediator = (state as AddToHomescreenController).mCurrentMediator
        if (mediator != null) {
            return mediator.mIsMaskableIcon
        }
        return false
    }

    override fun isShortcutCreationAllowed(): Boolean {
        // Shortcut creation is disallowed for incognito tabs.
        return !(syncId as TabShortcutInfoBarControllerDelegate).mIsIncognito
    }

    override fun onAdClicked() {
        // The ad info is converted with String.valueOf, which yields "null" for a null info.
        MergedHelpers.logAdClicked(
            (syncId as AdPostBindingAttributes).adPostId, null,
            java.lang.String.valueOf((state as NativeAd).info)
        )
    }

    override fun onImpression(data: ImpressionData?) {
        // Impression data, when present, is cast to ds3 and its nested value is passed; null data
        // passes null.
        MergedHelpers.logAdImpressionRecorded(
            (syncId as AdPostBindingAttributes).adPostId,
            java.lang.String.valueOf((state as NativeAd).info),
            if (data != null) (data as ds3).a.b else null,
            null
        )
    }

    fun onSettingsUpdated(vararg pairs: Pair<*, Boolean>) {
        // Acts only on the first pair whose second value is true, then returns, so later pairs are
        // ignored; with no true pair nothing happens.
        for (pair in pairs) {
            if (!pair.second) {
                continue
            }
            N.MOTa6_zp(
                "ecom_preference_enabled",
                (syncId as KeyboardTeaser).application as `Promise$$ExternalSyntheticLambda0`
            )
            // The optional may hold no loader; the callback is passed only when a loader exists
            // and N.MxfQ7AMj() returns true.
            val loader = (state as Optional<*>).value as SovetnikScriptLoader?
            if (loader != null && N.MxfQ7AMj()) {
                N.MGJqC0Kh(loader.completionCallback)
            }
            return
        }
    }

    // The looper role (its constructor, doOnThread and post) moved to
    // com.yandex.alicekit.core.utils.LooperHandler.

    suspend fun preloadVideos(list: ArrayList<DivData>): Boolean {
        // Starts one async preload per DivData in the UiScope so they run concurrently, then waits
        // for all; awaitAll throws if any of them fails with an exception.
        val results = list.map { data ->
            (syncId as UiScope).async { preloadVideo(data) }
        }.awaitAll()
        // True only when every preload succeeded; an empty list gives true.
        return results.all { it }
    }

    override fun processFavicon(bitmap: Bitmap, i: Int, f: Float): FavIconData {
        // Bitmaps wider than the provided width skip processing and carry color i, or -1 when i is
        // 0; e.g. a 128px icon with a threshold of 96 and i 0 gives FavIconData(-1, bitmap).
        if (bitmap.width > ((state as LazyProvider).get() as Number).toInt()) {
            val color = if (i == 0) -1 else i
            return FavIconData(color, bitmap)
        }
        return (syncId as FaviconProcessor).processFavicon(bitmap, 0, i, f)
    }

    override fun showDialog(lambda: `Slab$$ExternalSyntheticLambda3`) {
        // The message view is looked up after show(), once the dialog's views exist; if none is
        // found, the default typeface stays.
        val dialog = createDialog(syncId as BroAliceActivity, null, lambda)
        dialog.show()
        val regular = (state as FontProviderImpl).mRegular
        val textView = (dialog.zza as AlertDialog).findViewById<TextView>(android.R.id.message)
        if (textView != null) {
            textView.typeface = regular
        }
    }

    companion object {
        @JvmStatic
        fun isOnUiThread(): Boolean {
            // A thread without a looper gets null here, so the result is false.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
