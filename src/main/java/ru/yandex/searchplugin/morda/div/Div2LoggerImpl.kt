/*
 * Implements the div kit's Div2Logger by turning div events into UI touch, UI action and
 * horizontal scroll logs, and by sending action log URLs as beacons. Element ids come from
 * Div2UiElementIdResolverImpl, fetched from the lazy provider on each call, while popup item ids
 * and view-shown ids are built here. Gallery and tab-title scroll logs are throttled per Div2View
 * through weak maps, so a view's throttler goes away once the view can be collected.
 */
package ru.yandex.searchplugin.morda.div

import android.net.Uri
import android.os.SystemClock
import android.view.View

import com.yandex.android.beacon.SendBeaconManager
import com.yandex.android.log.LogsProvider
import com.yandex.android.utils.Throttler
import com.yandex.android.websearch.net.YandexCookies
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.div.core.Div2Logger
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.div2.DivVisibilityAction
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck

import java.util.WeakHashMap

import ru.yandex.weatherlib.graphql.model.location.Location

class Div2LoggerImpl(
    private val logsProvider: LogsProvider,
    private val divBeaconProvider: YandexCookies,
    private val uiElementIdResolverProvider: DoubleCheck,
    private val divElementClickCustomLogger: Location,
) : Div2Logger {
    // One throttler per div view.
    private val galleryScrollThrottler = WeakHashMap<Div2View, Throttler>()
    private val tabTitlesScrollThrottler = WeakHashMap<Div2View, Throttler>()

    /**
     * A null url is ignored. Otherwise the url is queued on the send-beacon manager, with a
     * Referer header only when a referer was given.
     */
    fun logActionUrl(url: Uri?, logReferer: Uri?) {
        if (url != null) {
            val headers =
                if (logReferer != null) mapOf("Referer" to logReferer.toString()) else emptyMap<String, String>()
            (divBeaconProvider.mCookieManagerRef.get() as SendBeaconManager).addUrl(url, headers, null)
        }
    }

    override fun logActiveTabTitleClick(
        view: Div2View,
        resolver: ExpressionResolver,
        tabIndex: Int,
        action: DivAction
    ) {
        // A tab title click is logged as a touch on the selected-tab id, and then the action's log
        // URL, if any, is sent as a beacon.
        val uiElementId = (uiElementIdResolverProvider.get() as Div2UiElementIdResolverImpl)
            .uiElementIdForSelectedTab(view, tabIndex)
        logsProvider.logUiTouchEvent(uiElementId, null)
        val url = action.logUrl?.evaluate(resolver)
        val referer = action.referer?.evaluate(resolver)
        logActionUrl(url, referer)
    }

    override fun logClick(
        view: Div2View,
        resolver: ExpressionResolver,
        target: View,
        action: DivAction
    ) {
        val uiActionId: String =
            (uiElementIdResolverProvider.get() as Div2UiElementIdResolverImpl).uiElementIdForAction(view, action)
        val alertDialogBuilder = divElementClickCustomLogger.geoHierarchy as AlertDialogBuilder
        // A feed video item reports a screen change only if its id also holds forward_action. A
        // video viewer header goes back only for clickBackButton. For example, a feed video id
        // without forward_action reports nothing and never reaches the header check. The touch
        // below is logged in every case.
        if (uiActionId.contains("yazeka_app_feed_video_item", false)) {
            if (uiActionId.contains("forward_action", false)) {
                alertDialogBuilder.reportScreenChanging(8)
            }
        } else if (uiActionId.contains(
                "yazeka_app_video_viewer_header",
                false
            ) && uiActionId.contains("clickBackButton", false)
        ) {
            alertDialogBuilder.goBackFromCurrentScreen()
        }
        logsProvider.logUiTouchEvent(uiActionId, null)
    }

    override fun logGalleryScroll(divView: Div2View) {
        // Each view gets its own 500 ms throttler, created on its first scroll.
        val throttler = galleryScrollThrottler.getOrPut(divView) { Throttler(500L) }
        val execTimeMs = SystemClock.elapsedRealtime()
        val lastExecution = throttler.lastExecution
        // A lastExecution of 0 bypasses the window. For example, after a log at 10000 ms a scroll
        // at 10400 is dropped (400 <= 500), while one at 10501 is logged.
        if (lastExecution != 0L && execTimeMs - lastExecution <= throttler.threshold) {
            return
        }
        val logId = divView.logId
        logsProvider.logMordaCardContentHorizontalScroll(
            "scrollable_content",
            logId
        )
        // The timestamp moves only when a log is written, so dropped scrolls do not extend the
        // window.
        throttler.lastExecution = execTimeMs
    }

    override fun logPopupMenuItemClick(
        view: Div2View,
        resolver: ExpressionResolver,
        itemIndex: Int,
        menuItem: DivAction
    ) {
        val uiElementIdResolver = uiElementIdResolverProvider.get() as Div2UiElementIdResolverImpl
        // For example, a stack_shortcut view with logId weather and item 2 gives
        // MORDA/stories/morda_div2_card_weather/popup_menu/item_2. The item's own logId becomes
        // the action id.
        val sb = StringBuilder()
        sb.append("MORDA/")
        sb.append(uiElementIdResolver.getExtraCardPrefix(view))
        sb.append("morda_div2_card_")
        sb.append(view.logId)
        sb.append("/popup_menu/item_")
        sb.append(itemIndex)
        val uiElementId = sb.toString()
        val uiActionId = menuItem.logId.evaluate(resolver)
        logsProvider.logUiTouchEvent(uiElementId, uiActionId)
    }

    override fun logSwipedAway(divView: Div2View, action: DivAction) {
        val uiActionElementId =
            (uiElementIdResolverProvider.get() as Div2UiElementIdResolverImpl).uiElementIdForAction(divView, action)
        logsProvider.logUiAction(uiActionElementId, "SWIPE_AWAY", "MORDA")
    }

    /**
     * A tab page change logs the same selected-tab id as a title click, but sends no beacon.
     */
    override fun logTabPageChanged(view: Div2View, tabIndex: Int) {
        val tabUiActionElementId =
            (uiElementIdResolverProvider.get() as Div2UiElementIdResolverImpl).uiElementIdForSelectedTab(view, tabIndex)
        logsProvider.logUiTouchEvent(tabUiActionElementId, null)
    }

    override fun logTabTitlesScroll(divView: Div2View) {
        // Tab-title scrolling uses a separate map from gallery scrolling, so the two kinds never
        // throttle each other.
        val throttler = tabTitlesScrollThrottler.getOrPut(divView) { Throttler(500L) }
        val execTimeMs = SystemClock.elapsedRealtime()
        val lastExecution = throttler.lastExecution
        if (lastExecution != 0L && execTimeMs - lastExecution <= throttler.threshold) {
            return
        }
        val logId = divView.logId
        logsProvider.logMordaCardContentHorizontalScroll(
            "view_pager_tabs_scroll",
            logId
        )
        throttler.lastExecution = execTimeMs
    }

    override fun logViewShown(
        view: Div2View,
        resolver: ExpressionResolver,
        target: View,
        action: DivVisibilityAction
    ) {
        val divActionLogUrl = action.url?.evaluate(resolver)
        val logReferer = action.referer?.evaluate(resolver)
        logActionUrl(divActionLogUrl, logReferer)
        val logId = action.logId.evaluate(view.expressionResolver)
        val extraPrefix = (uiElementIdResolverProvider.get() as Div2UiElementIdResolverImpl).getExtraCardPrefix(view)
        // For example, a view with logId card1 and an action logId shown gives
        // morda_card/div2/stories/card1/shown for a stack_shortcut view and
        // morda_card/div2/card1/shown otherwise.
        val uiElementId = if (view.tag == "stack_shortcut")
            "morda_card/div2/$extraPrefix${view.logId}/$logId"
        else
            "morda_card/div2/${view.logId}/$logId"
        logsProvider.logUiAction(uiElementId, "SHOW", "MORDA")
    }
}
