/*
 * Adapts one wrapped object to many unrelated callback and provider interfaces: menu inflation,
 * picture-in-picture bounds, Inside tab opening, autofill config loading, ISA cookie caching,
 * dashboard icon storage, histograms and analytics events. All state sits in the single field
 * clock. Each method casts clock to the type it needs and then reads that object's members or
 * calls it. Which methods work therefore depends on what the chosen constructor put into clock. A
 * call whose cast does not match the stored object fails with a cast exception, so an instance
 * should only be used through the interface its clock was built for.
 */
package com.yandex.browser.datausage


import com.yandex.browser.helpers.`PermissionResolver$Callback`
import com.yandex.browser.messageui.internal.`MessageUiScopeController$WebContentsScopeObserver`
import com.yandex.overlayview.`OverlayViewController$BoundsProvider`
import com.yandex.overlayview.`OverlayViewController$Bounds`
import com.yandex.webview.wrapper.core.`WebViewPageApi$UrlLoadingDelegate`
import org.chromium.components.infobars.`InfoBarListeners$Confirm`
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.camera.video.`VideoEncoderSession$$ExternalSyntheticLambda2`
import androidx.core.app.JobIntentService
import androidx.core.os.BundleCompatApp
import com.yandex.browser.inside.net.getBaseInsideUrl
import androidx.room.util.DBUtilApp
import com.facebook.`FacebookSdk$$ExternalSyntheticLambda1`
import com.yandex.alice.history.core.storage.dao.DialogDaoLambda
import com.yandex.bricks.Hooks
import com.yandex.browser.autocomplete.AliceSuggestMatch
import com.yandex.browser.autocomplete.AutoCompleteMatch
import com.yandex.browser.autocomplete.ChromiumMatchData
import com.yandex.browser.autocomplete.suggest.SuggestProvider
import com.yandex.browser.autofill.service.data.config.AutofillConfigLoader
import com.yandex.browser.base.traceevents.EventInterval
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.base.utils.async.CancelableRunnable
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.dashboard.db.room.DashboardDaoCall
import com.yandex.browser.config.Config
import com.yandex.browser.dashboard.db.room.IconUpdateData
import com.yandex.browser.dashboard.db.room.IconUpdateTableBridge
import com.yandex.browser.dashboard.db.room.host.DashboardHostDao_Impl
import com.yandex.browser.dashboard.db.room.host.DashboardHostEntity
import com.yandex.browser.externalcache.ExternalCacheWarningDialogController
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.infobars.longtap.ellipsizedtextview.EllipsizedTextView
import com.yandex.browser.infobars.messageui.MessageUiInfoBarDispatcher
import com.yandex.browser.inside.content.InsideContent
import com.yandex.browser.inside.content.InsideContentController
import com.yandex.browser.inside.controller.InsideController
import com.yandex.browser.isa.IsaCookieProvider
import com.yandex.browser.lib.contextsearch.CommonBottomSheetStateChangeReason
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetController
import com.yandex.browser.lib.sync.onboarding.FinishDelegate
import com.yandex.browser.lib.sync.onboarding.popup.PopupUi
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.video.pip.PictureInPictureViewController
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.menu.DefaultMenuController
import com.yandex.browser.menu.items.MenuItem
import com.yandex.browser.menu.views.MenuScrollView
import com.yandex.browser.menu.views.MenuViewCreator
import com.yandex.browser.menu.widget.PowerSavingModeWidget
import com.yandex.browser.messageui.MessageItemKey
import com.yandex.browser.messageui.internal.MessageScope
import com.yandex.browser.messageui.internal.MessageUiScopeController
import com.yandex.browser.navigation.urlloader.UrlLoader
import com.yandex.browser.omnibar.bars.address.menu.`MenuButtonController$$ExternalSyntheticLambda1`
import com.yandex.browser.omnibar.bars.address.tray.icons.SummarizationIconProvider
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.powersavingmode.PowerSavingModeFeatureAdapter
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.report.YandexBrowserReportManager
import com.yandex.browser.sentry.panels.autocomplete.phone.WhatYouTypedMatchFilter
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.utils.CancelableCallback
import com.yandex.browser.utils.Uris
import com.yandex.chatlist.assertNotNull
import com.yandex.overlayview.OverlayViewController
import com.yandex.pay.base.api.YPay
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.webview.wrapper.core.WebViewPageApi
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import core.network.mapi.client.MapiHostProvider
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.chromium.base.`Promise$$ExternalSyntheticLambda1`
import org.chromium.components.infobars.ConfirmInfoBar
import org.chromium.components.infobars.InfoBar
import org.chromium.content_public.browser.WebContentsObserver
import ru.speechkit.ws.client.StatusLine
import yads.nt1

class DataUsageStorage : SuggestProvider,
    IconUpdateTableBridge,
    `InfoBarListeners$Confirm`,
    IsaCookieProvider,
    MapiHostProvider,
    `WebViewPageApi$UrlLoadingDelegate`,
    FinishDelegate,
    `OverlayViewController$BoundsProvider`,
    PopupWindow.OnInflateListener,
    `PermissionResolver$Callback` {
    /**
     * Untyped target that every method casts to its own expected type. It is public and mutable,
     * so callers can swap it. cancel() sets it to null, after which every non-nullable cast in the
     * other methods fails.
     */
    @JvmField
    var clock: Any? = null

    /**
     * Stores the given object as-is. Nothing is checked, so a wrong type only shows up when a
     * method casts it.
     */
    constructor(clock: Any?) {
        this.clock = clock
    }

    constructor() {
        // Stores only the read-only SharedFlow view of a new MutableSharedFlow. The mutable side
        // is not kept anywhere, so no emitter is reachable through this instance.
        clock = MutableSharedFlow<Any>().asSharedFlow()
    }

    constructor(optionalIntentInterceptor: Optional<SummarizationIconProvider>) {
        // Builds a TrayIcon array. It is empty when the optional holds no provider and has one
        // element otherwise.
        val list = ArrayList<TrayIcon>()
        Config.isSearchApp()
        val summarizationIconProvider = optionalIntentInterceptor.orNull()
        if (summarizationIconProvider != null) {
            // Takes the icon's current value at construction time, so later changes to
            // omniboxSummarizationIcon are not reflected in the array.
            list.add(summarizationIconProvider.omniboxSummarizationIcon.value)
        }
        clock = list.toTypedArray()
    }

    /**
     * Forwards both arguments to the wrapped UrlLoadingDelegate and returns its decision
     * unchanged.
     */
    override fun shouldOverrideUrlLoading(
        url: String,
        hasUserGesture: Boolean
    ): Boolean {
        return (clock as `WebViewPageApi$UrlLoadingDelegate`).shouldOverrideUrlLoading(url, hasUserGesture)
    }

    /**
     * Single-argument overload. It forwards to the matching overload of the wrapped delegate, not
     * to the two-argument form above.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        return (clock as `WebViewPageApi$UrlLoadingDelegate`).shouldOverrideUrlLoading(url)
    }

    /**
     * Uses a nullable cast, so calling it again, or on an instance whose clock is already null,
     * does nothing.
     */
    fun cancel() {
        val runnable = clock as CancelableRunnable?
        if (runnable != null) {
            // Clears the runnable's target before dropping the reference, so a runnable already
            // queued elsewhere has nothing left to run.
            runnable.mRunnable = null
            clock = null
        }
    }

    /**
     * Steps the sheet back one level. From state 3 it either hides the sheet (when skipCollapsed
     * is set) or moves to state 4; from state 4 it hides. It returns true whenever it acted and
     * false for any other state, leaving the sheet untouched.
     */
    fun closeToPrevState(lastReason: CommonBottomSheetStateChangeReason): Boolean {
        val controller = clock as ContextSearchBottomSheetController
        val provider = controller.viewProvider
        return when (provider.sheetContainerBehavior.state) {
            3 -> {
                if (provider.sheetContainerBehavior.skipCollapsed) {
                    controller.hide(lastReason)
                    return true
                }
                val bottomSheetCallback = controller.bottomSheetCallback
                // Records the reason only when none is recorded yet, so an earlier reason wins.
                // The reason is set before the state is changed to 4.
                if (bottomSheetCallback.lastReason === CommonBottomSheetStateChangeReason.NOT_DEFINED) {
                    bottomSheetCallback.lastReason = lastReason
                }
                provider.sheetContainerBehavior.state = 4
                return true
            }
            4 -> {
                controller.hide(lastReason)
                return true
            }
            else -> false
        }
    }

    override fun finishScreen() {
        (clock as PopupUi).hide()
    }

    /**
     * Sizes the overlay from the smaller side scaled by pip_size_percent and keeps the video's
     * aspect ratio. Example: maxWidth 1080, maxHeight 1920 and a factor of 0.5 give a limit of
     * 540. A 1920x1080 video then gets width 540 and height 1080/1920*540 = 303.75, truncated to
     * 303.
     */
    override fun getBounds(maxWidth: Int, maxHeight: Int): `OverlayViewController$Bounds` {
        val min = minOf(maxWidth, maxHeight)
        val controller = clock as PictureInPictureViewController
        val activity = controller.mActivity
        val dimensionPixelSize = (Hooks.getFloat(activity, R.dimen.pip_size_percent)
                * min)
        val videoSize = controller.mVideoSize
        val width: Int
        val height: Int
        // Only a strictly wider video takes this branch. Square or taller videos cap the height
        // instead, and the width follows from the ratio.
        if (videoSize.width() > videoSize.height()) {
            width = minOf(videoSize.width().toFloat(), dimensionPixelSize).toInt()
            height = (videoSize.height().toFloat() / videoSize.width() * width).toInt()
        } else {
            height = minOf(videoSize.height().toFloat(), dimensionPixelSize).toInt()
            width = (videoSize.width().toFloat() / videoSize.height() * height).toInt()
        }
        val dimensionPixelOffset =
            activity.resources.getDimensionPixelOffset(R.dimen.pip_right_offset)
        val dimensionPixelOffset2 =
            activity.resources.getDimensionPixelOffset(R.dimen.pip_margin)
        val dimensionPixelOffset3 =
            activity.resources.getDimensionPixelOffset(R.dimen.pip_top_offset)
        // The rect is anchored to the right edge and the top, and padded by the margin on each
        // side. With margin m it spans from maxWidth-(width+2m) to maxWidth horizontally and from
        // 0 to height+2m vertically.
        val rect = Rect(
            maxWidth - (width + dimensionPixelOffset2 * 2),
            0,
            maxWidth,
            height + dimensionPixelOffset2 * 2
        )
        // Shifts the rect left by pip_right_offset and down by pip_top_offset. Its size stays the
        // same.
        rect.offset(-dimensionPixelOffset, 0)
        rect.offset(0, dimensionPixelOffset3)
        // The second rect carries the margin as an inset on all four sides, not as a position.
        val rect2 = Rect(
            dimensionPixelOffset2,
            dimensionPixelOffset2,
            dimensionPixelOffset2,
            dimensionPixelOffset2
        )
        return OverlayViewController.Bounds(rect, rect2)
    }

    /**
     * Serves the cached config at once when there is one. Otherwise it queues the caller's result
     * lambda and starts at most one parse task, so concurrent callers share a single parse.
     */
    fun getConfigDataForPackage(
        data: String?,
        callback: CancelableCallback?
    ) {
        val loader = clock as AutofillConfigLoader
        val lambda1 = `Promise$$ExternalSyntheticLambda1`(this, data, callback)
        val configInfo = loader.mCachedConfigInfo
        if (configInfo != null) {
            lambda1.onResult(configInfo)
            return
        }
        // The observer is added before the running-task check, so a caller arriving while a parse
        // is in flight still receives its result.
        loader.mResultCallbacks.addObserver(lambda1)
        if (loader.mParseConfigTask != null) {
            return
        }
        // The raw resource is read fully on the calling thread before the background task starts.
        // Only the parsing runs on the executor.
        val inputStreamOpenRawResource =
            loader.mContext.resources.openRawResource(R.raw.autofill_service_config_local)
        val config: String? = try {
            val arrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            // Copies the stream in 1 KB chunks until read returns -1, then decodes the whole
            // buffer as UTF-8.
            while (true) {
                val len = inputStreamOpenRawResource.read(buffer)
                if (len != -1) {
                    arrayOutputStream.write(buffer, 0, len)
                } else {
                    break
                }
            }
            arrayOutputStream.toString("UTF-8")
        } catch (e: IOException) {
            // An IOException does not abort the load. The task still runs, with a null config
            // string.
            null
        } finally {
            // Runs on both the success and failure paths, so the resource stream is always closed.
            BundleCompatApp.closeSilently(inputStreamOpenRawResource)
        }
        val jobIntentService = JobIntentService.CommandProcessor(
            `VideoEncoderSession$$ExternalSyntheticLambda2`(
                loader,
                7
            ), 1, false
        )
        // Stored before execution starts, so a call made while the task runs sees it and returns
        // early.
        loader.mParseConfigTask = jobIntentService
        jobIntentService.executeOnExecutor(
            YaExecutor.PARALLEL_EXECUTOR,
            *arrayOf(config)
        )
    }

    override val host: String
        get() {
            val presentation = (clock as Function0<Uri>).invoke()
            return presentation.scheme + "://" + presentation.host
        }

    /**
     * Lays the text out at the view's content width: measured width minus left and right padding.
     * The result therefore reflects the view's last measure pass.
     */
    fun getMetrics(text: CharSequence?): `DataUsageStorage$TextMetrics` {
        val view = clock as EllipsizedTextView
        val width = (view.getMeasuredWidth() - view.paddingLeft
                - view.paddingRight)
        // Uses the view's own paint and line spacing with includePad false, so line metrics match
        // what the view draws.
        val layout = StaticLayout(
            text,
            view.getPaint(),
            width,
            Layout.Alignment.ALIGN_NORMAL,
            view.lineSpacingMultiplier,
            view.lineSpacingExtra,
            false
        )
        return `DataUsageStorage$TextMetrics`(view, layout)
    }

    /**
     * Fetches the ISA cookie live only once the browser process is ready, and otherwise falls back
     * to the last cached value. A live miss returns null and leaves the cached value untouched.
     */
    override fun getValue(): String? {
        if ((clock as BrowserLoadingController).isBrowserProcessReady) {
            // The blocking UI-thread call is skipped on an interrupted thread. The error is logged
            // with a fresh Exception so the call site's stack is captured.
            val cookie = if (Thread.currentThread().isInterrupted) {
                ReportManager.getReporter("main")
                    .logError("isa cookie retrieval during thread interrupt", Exception())
                null
            } else {
                YPay.runOnUiThreadBlockingNoException(`FacebookSdk$$ExternalSyntheticLambda1`(5)) as String?
            }
            if (cookie != null) {
                // Every successful live fetch overwrites "local_isa_cookie", so the fallback path
                // returns the most recent cookie seen.
                CommonPreferences.edit().putString("local_isa_cookie", cookie).apply()
                return cookie
            }
            return null
        }
        return CommonPreferences.getStringImpl("local_isa_cookie", null)
    }

    /**
     * Returns only the stored icon CRC for the host row matching data, or null when no row exists.
     */
    override fun iconData(data: String?): IconUpdateData? {
        val dashboardHostEntity = (clock as DashboardHostDao_Impl).hostData(data)
        return if (dashboardHostEntity != null) IconUpdateData(dashboardHostEntity.iconCrc) else null
    }

    /**
     * Inserts a host row built from data, the caller's timestamp and the current wall-clock time,
     * with every other column null. The DAO call runs through performBlocking on the DAO's own
     * database.
     */
    override fun insertWithIcon(
        timestamp: Long,
        data: String?
    ) {
        val dao = clock as DashboardHostDao_Impl
        val entity = DashboardHostEntity(
            data,
            null,
            timestamp,
            System.currentTimeMillis(),
            null,
            null
        )
        DBUtilApp.performBlocking(
            dao.__db,
            false,
            true,
            DashboardDaoCall(
                19,
                dao,
                entity
            )
        )
    }

    /**
     * Sends one "alice elements tbar" event with fixed scenario and source values, plus the
     * caller's action and promo flag.
     */
    fun logMenuItemEvent(
        action: String?,
        isPromoActive: Boolean
    ) {
        val reporter = ReportManager.getReporter("main")
        val pair = "action".to(action)
        val pair2 = "scenario".to("find_cheaper")
        val pair3 = "source".to("menu_tbar")
        val pair4 = "is_promo_active".to(isPromoActive)
        val webContents = (clock as ActiveWebContents).getActiveWebContents()
        // The url value is the last committed URL's valid spec. It is null when there is no active
        // web contents or no committed URL.
        val validSpecOrEmpty = webContents?.lastCommittedUrl?.validSpecOrEmpty
        reporter.logEvent(
            "alice elements tbar",
            mapOf(
                pair,
                pair2,
                pair3,
                pair4,
                "url".to(validSpecOrEmpty)
            )
        )
    }

    /**
     * Reports a tutorial action. "screen N" is the string form of field a on the wrapped nt1
     * object at the time of the call.
     */
    fun onAction(
        screenId: String?,
        action: String?
    ) {
        val reportBundle = ReportBundle()
        reportBundle.put("screen id", screenId)
        reportBundle.put(
            "screen N",
            (clock as nt1).a.toString()
        )
        reportBundle.put("action", action)
        ReportManager.getReporter("main")
            .logEvent("tutorial activation action", reportBundle)
    }

    /**
     * Only the secondary button opens the cache settings, with WARN_ABOUT_SD_CACHE set to true,
     * and logs "about_sd_cache_disable". Both buttons dismiss the info bar afterwards.
     */
    override fun onConfirmInfoBarButtonClicked(
        infoBar: ConfirmInfoBar,
        isPrimaryButton: Boolean
    ) {
        val controller = clock as ExternalCacheWarningDialogController
        if (!isPrimaryButton) {
            val otherSettings = SettingsOpenHelper.OTHER_SETTINGS
            val bundle = Bundle()
            bundle.putBoolean("WARN_ABOUT_SD_CACHE", true)
            SettingsOpenHelper.openSettings(
                controller.mActivity,
                "cache_on_sd_warn",
                SettingsOpenHelper.OTHER_SETTINGS,
                8,
                0,
                true,
                bundle
            )
            YandexBrowserReportManager.sExperimentsWrapper
            ReportManager.getReporter("main")
                .logEvent("about_sd_cache_disable")
        }
        infoBar.dismissJavaOnlyInfoBar()
    }

    /**
     * Opens url in a new child tab tagged with source "inside" and the given group. The new tab is
     * activated only for a user gesture while this Inside content is active.
     */
    fun onCreateNewTab(
        inside: InsideContent?,
        url: String?,
        referrer: StatusLine,
        hasUserGesture: Boolean,
        groupId: TabGroupId?
    ) {
        val controller = clock as InsideContentController
        val params = LoadUriParams(Uri.parse(url))
        params.mSource = "inside"
        // The OR keeps any transition bits already set by LoadUriParams; the extended transition
        // is replaced outright.
        params.mTransitionType = params.mTransitionType or 3328
        params.mExtendedTransition = 10752
        params.setOpenChildTab(true)
        params.mTabGroupId = groupId
        params.mActivateTab = hasUserGesture && controller.isContentActive(inside)
        // Only valid web URLs under the base Inside URL are rewritten; any other referrer passes
        // through as-is. Example: base + "?ref=feed&id=5" becomes base + "?id=5".
        var newInsideBaseUrl = referrer.mString
        // Drop the "ref" query parameter from Inside referrers.
        if (UrlUtils.isValidWebUrl(newInsideBaseUrl)
            && newInsideBaseUrl.startsWith(getBaseInsideUrl())
        ) {
            val uri = Uri.parse(newInsideBaseUrl)
            val builder = uri.buildUpon()
            // The query is cleared first, then rebuilt name by name from the original Uri,
            // re-adding every value of each name except "ref".
            builder.clearQuery()
            val queryParameterNames = uri.queryParameterNames.iterator()
            while (queryParameterNames.hasNext()) {
                val next = queryParameterNames.next()
                if ("ref" != next) {
                    for (value in Uris.getQueryParameters(uri, next) as List<String>) {
                        builder.appendQueryParameter(next, value)
                    }
                }
            }
            newInsideBaseUrl = builder.build().toString()
        }
        params.mReferrer = newInsideBaseUrl
        // Referrer policy is set explicitly to 0 for every Inside-opened tab.
        params.mReferrerPolicy = 0
        (controller.mUrlLoader.get() as UrlLoader).openUrl(params)
        // Activity is checked again after the URL has been opened. Logging the disappearance uses
        // the active Inside tab with reason "intent".
        if (controller.isContentActive(inside)) {
            val insideController = controller.mInsideController.get() as InsideController
            insideController.logOnInsideClientDisappear(insideController.mActiveTab, "intent")
        }
    }

    /**
     * Dismissal needs no action here; only button clicks are handled.
     */
    override fun onInfoBarDismissed(infoBar: InfoBar?) {
    }

    /**
     * Logs the same "permission geo closed" event as the granted case, differing only in method
     * "rejected".
     */
    override fun onPermissionDenied() {
        ReportManager.getReporter("main")
            .logEvent("permission geo closed", "method", "rejected")
    }

    /**
     * Showing the dialog is not reported; only its outcome is.
     */
    override fun onPermissionDialogShown() {
    }

    /**
     * Mirror of the denied case, with method "approved".
     */
    override fun onPermissionGranted() {
        ReportManager.getReporter("main")
            .logEvent("permission geo closed", "method", "approved")
    }

    /**
     * Tears down every message registered for the destroyed scope. An unknown scope leaves all
     * maps and observers untouched.
     */
    fun onScopeDestroyed(messageScope: MessageScope?) {
        val messageUiInfoBarDispatcher = clock as MessageUiInfoBarDispatcher
        val messageItems =
            messageUiInfoBarDispatcher.messageItems
        val scopedMessages = messageUiInfoBarDispatcher.scopedMessages
        val set = scopedMessages[messageScope] as Set<*>?
        if (set != null) {
            for (value in set) {
                val messageKey =
                    value as MessageItemKey
                val messageUiInfoBar = messageKey.item
                // Priority is set before dismissal, so the dismissal is handled at that priority.
                messageUiInfoBar.listenerWrapper.priority = 8
                messageUiInfoBar.dismissJavaOnlyInfoBar()
                messageItems.remove(messageKey.messageKey)
            }
            messageItems.clear()
            // After its messages are gone, the scope's observer is removed from the controller's
            // map and detached by observing null.
            scopedMessages.remove(messageScope)
            val webContentsScopeObserver: WebContentsObserver? =
                (messageUiInfoBarDispatcher.scopeController.observers as MutableMap<Any?, Any?>)
                    .remove(messageScope) as `MessageUiScopeController$WebContentsScopeObserver`?
            if (webContentsScopeObserver != null) {
                webContentsScopeObserver.observe(null)
            }
        }
    }

    /**
     * Binds the controller to the freshly inflated menu. It fills the widget and item containers,
     * animates the items in, resolves pending highlight requests and finally applies the theme
     * background.
     */
    override fun onViewInflated(view: View) {
        val controller = clock as DefaultMenuController
        val inflatedMap = controller.mMenuCreator
        val menuThemeController = controller.mMenuThemeController
        controller.mMenuWidgetsLayout =
            view.findViewById<ViewGroup>(R.id.bro_menu_widget_container)
        controller.mMenuItemsLayout =
            view.findViewById(R.id.bro_custo_menu_inner)
        val menuScrollView = view.findViewById<MenuScrollView>(R.id.bro_custo_menu)
        if (menuScrollView != null) {
            menuScrollView.setTheme(menuThemeController)
        }
        // The widget container must exist in the inflated layout before widgets are added to it.
        assertNotNull(controller.mMenuWidgetsLayout, "Menu widgets layout missing")
        val menuCreator = inflatedMap.get() as MenuViewCreator
        val widgetsLayout = controller.mMenuWidgetsLayout
        val shownWidgets = ArrayList<PowerSavingModeWidget>()
        for (value in menuCreator.mConfiguration.widgets) {
            val widget = value as PowerSavingModeWidget
            widget.mFeatureAdapter.get()
            var isShown = false
            if (PowerSavingModeFeatureAdapter.isEnabled()) {
                // A widget is shown only when power saving mode is enabled and its preference
                // returns true. A null preference value counts as hidden.
                isShown = true == widget.mShowWidgetInMenuPreference.retrieve()
            }
            if (isShown) {
                shownWidgets.add(widget)
                widgetsLayout.addView(widget.mInflateViewProvider.view)
            }
        }
        val menuWidgetsLayout = controller.mMenuWidgetsLayout
        // A widget container left with no children is hidden, so it takes no space in the menu.
        if (menuWidgetsLayout != null && menuWidgetsLayout.getChildCount() == 0) {
            controller.mMenuWidgetsLayout.visibility = View.GONE
        }
        assertNotNull(controller.mMenuItemsLayout, "Menu items layout missing")
        val menuCreator2 = inflatedMap.get() as MenuViewCreator
        val itemsLayout = controller.mMenuItemsLayout
        var startDelay = menuCreator2.mAnimationDelayStart
        val shownItems = ArrayList<Any?>()
        for (menuItem in menuCreator2.mConfiguration.items) {
            // Hidden items are skipped entirely. They get no view, no animation slot and no entry
            // in shownItems.
            if (!menuItem.shouldBeShown()) continue
            shownItems.add(menuItem)
            val view2 = menuItem.view
            // Items of view type 2 mark the layout as having a separator and are added without
            // highlight handling.
            if (menuItem.viewType == 2) {
                itemsLayout.mHasSeparator = true
                itemsLayout.mInnerContainer.addView(view2)
            } else {
                val highlightMode = menuItem.highlightMode
                if (itemsLayout.mFirstFullyHighlightedChild == null && highlightMode == 2) {
                    itemsLayout.mFirstFullyHighlightedChild = view2
                }
                if (itemsLayout.mFirstFullyHighlightedChild == null && highlightMode == 2) {
                    itemsLayout.mFirstFullyHighlightedChild = view2
                }
                val innerContainer = itemsLayout.mInnerContainer
                innerContainer.addView(view2)
            }
            // Each item starts half an item height higher and fully transparent, then slides and
            // fades in with a growing delay. Example: height 48, delay start 0 and step 30 give
            // start offsets of -24 and delays of 0, 30, 60 and so on.
            view2.translationY = -menuCreator2.mItemHeight / 2.0f
            view2.alpha = 0.0f
            val duration = view2.animate()
                .translationY(0.0f)
                .alpha(1.0f)
                .setDuration(menuCreator2.mAnimationDuration.toLong())
                .setStartDelay(startDelay.toLong())
                .setInterpolator(DecelerateInterpolator())
            duration.start()
            startDelay += menuCreator2.mAnimationDelayStep
        }
        // A request whose menu item is now shown becomes the pending highlight and is consumed.
        // Other requests are only examined when they belong to the currently shown configuration,
        // and they can stop the highlight from being cleared.
        val map = controller.mHighlightDelegates
        val requestIterator = controller.mHighlightRequests.iterator()
        var clearHighlight = true
        while (requestIterator.hasNext()) {
            val request = requestIterator.next() as android.util.Pair<*, *>
            if (shownItems.contains((request.first as Lazy<*>).get())) {
                controller.mPendingHighlightMenuItem =
                    (request.first as Lazy<*>).get() as MenuItem
                requestIterator.remove()
            } else {
                if (request.second !== controller.mShownMenuConfiguration) continue
                for (shownItem in shownItems) {
                    if (request.first === shownItem) {
                        requestIterator.remove()
                    } else {
                        clearHighlight = false
                    }
                }
            }
        }
        // When nothing blocks it, every menu button delegate keyed to the shown configuration
        // drops its highlight flag and refreshes its theme.
        if (clearHighlight) {
            for (lazy in map.keys) {
                if ((lazy as Lazy<*>).get() === controller.mShownMenuConfiguration) {
                    val menuButtonController =
                        (map.get(lazy) as `MenuButtonController$$ExternalSyntheticLambda1`).controller
                    menuButtonController.mShouldHighlight = false
                    menuButtonController.updateTheme(false)
                }
            }
        }
        // The background is applied last, after both containers hold their children.
        menuThemeController.mCurrentTheme
            .applyBackgroundColor(controller.mMenuItemsLayout, controller.mMenuWidgetsLayout)
    }

    /**
     * Copies type, rank, contents and destination straight from the match data. Only the
     * description passes through the WhatYouTypedMatchFilter, and the final flag is always false.
     */
    override fun provideSuggest(matchData: ChromiumMatchData): AutoCompleteMatch {
        val contents = matchData.contents
        val matchType = matchData.matchType
        val destinationUrl = matchData.destinationUrl
        val description = (clock as WhatYouTypedMatchFilter).filterDescription(matchData)
        val rank = matchData.rank
        return AliceSuggestMatch(
            matchType,
            rank,
            contents,
            destinationUrl,
            description,
            false
        )
    }

    /**
     * EMPTY intervals are skipped, so nothing is recorded for them. Other durations go in as
     * milliseconds with the Long bounds 1 and 20000 and the leading value 1000.
     */
    fun recordColdStartDurationHistogram(
        duration: EventInterval,
        name: String?
    ) {
        if (duration == EventInterval.EMPTY) {
            return
        }
        (clock as RecordHistogramProxyImpl).recordCustomTimesHistogram(
            1000,
            duration.durationUptimeMillis,
            1L,
            20000L,
            name,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Same as the cold-start variant, but with 500 and an upper Long bound of 10000, so it covers
     * half the range.
     */
    fun recordDefaultDurationHistogram(
        duration: EventInterval,
        name: String?
    ) {
        if (duration == EventInterval.EMPTY) {
            return
        }
        (clock as RecordHistogramProxyImpl).recordCustomTimesHistogram(
            500,
            duration.durationUptimeMillis,
            1L,
            10000L,
            name,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Stores the new CRC for the host given by data, running DialogDaoLambda through
     * performBlocking on the DAO's database.
     */
    override fun updateIconCrc(
        iconCrc: Long,
        data: String
    ) {
        DBUtilApp.performBlocking(
            (clock as DashboardHostDao_Impl).__db,
            false,
            true,
            DialogDaoLambda(
                3,
                data,
                iconCrc
            )
        )
    }

    // Leaves clock unset.
    constructor(marker: Int)
}
