/*
 * Decides whether to show a welcome screen and shows it if so, returning 2 when shown and 1
 * otherwise. Candidates are tried in a fixed order: the config from the welcome promo provider
 * (web, div/stories or tooltips mode), then a URL from the welcome tab feature parameter, then
 * URLs the server scheduled in a queue kept by WelcomePromoConfigFacade. Each candidate passes the
 * same kinds of gates: an absolute URL, the interval controller, the already-shown history and the
 * priority check. Each gate rejection except a blank provider URL and a promo-state refusal is
 * logged through WelcomeTabReporter with a reason. The work runs on the members of the optional
 * WelcomePromoDisplayer, which supplies the config facade, the suppressor, the popup and the
 * tooltip helpers.
 */
package com.yandex.browser.navigation.intenthandler.welcome

import android.net.Uri
import androidx.core.os.extractPromoId
import androidx.core.os.extractPromoType
import androidx.room.util.DBUtilApp
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.onboarding.DefaultPopupsShownState
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.utils.unwrap
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import org.chromium.base.CommandLine
import org.json.JSONObject
import ru.yandex.se.scarab.api.common.RequestId
import ru.yandex.searchplugin.portal.api2.Div2TooltipTrigger
import ru.yandex.searchplugin.welcome.WelcomePromoConfig
import ru.yandex.searchplugin.welcome.WelcomeShownAsStoriesHelper
import ru.yandex.searchplugin.welcome.WelcomeShownHelper
import ru.yandex.searchplugin.welcome.WelcomeUtils

class WelcomeScreenDisplayer(
    val welcomePromoDisplayer: Optional<WelcomePromoDisplayer>
) {
    fun tryToShow(): Int {
        // Without a bound displayer nothing is checked or logged and the result is 1; otherwise
        // the body runs inside with(displayer), and each return@with sets the shown flag.
        val displayer = welcomePromoDisplayer.orNull() ?: return 1
        val shown = with(displayer) {
            // The "disable-popups" switch or a pending profile login migration stops everything
            // before any config is read, so nothing is logged and the server queue is not popped.
            if (CommandLine.getInstance().hasSwitch("disable-popups")
                || welcomeTabSupressor.profileLoginMigrationController.orNull()?.shouldStartMigration() == true
            ) {
                return@with false
            }

            val configFacade = welcomePromoConfigFacade
            val welcomeShownHelper = configFacade.welcomeShownHelper
            val intervalController = configFacade.intervalController
            // The cast throws ClassCastException if the provider holds some other implementation.
            val welcomePromoConfig = (configFacade.welcomePromoConfigProvider.get() as WelcomePromoConfigProvider).getWelcomeTabConfig()
            val layouts = welcomePromoConfig.layouts
            val url = welcomePromoConfig.url
            // The provider config passes only if every gate below lets it through; any null from
            // this block falls back to the param and server candidates.
            val showedPromoConfig: WelcomePromoConfig? = run checkMorda@{
                // Only web mode needs a URL. A blank URL is rejected silently, while a relative
                // one such as "/promo" has no scheme, so isAbsolute is false and "invalid url" is
                // logged.
                if (welcomePromoConfig.uiMode == "web") {
                    if (url.isBlank()) {
                        return@checkMorda null
                    }
                    if (!Uri.parse(url).isAbsolute) {
                        WelcomeTabReporter.logNotShownFromMorda(welcomePromoConfig, "invalid url", null)
                        return@checkMorda null
                    }
                }
                // Here the interval controller gets the provider config; the param and server
                // paths pass null instead.
                if (intervalController.intervalNotEnded(welcomePromoConfig)) {
                    WelcomeTabReporter.logNotShownFromMorda(welcomePromoConfig, "interval not ended", null)
                    return@checkMorda null
                }
                val requestId = run shownState@{
                    // When the migrator is bound, a native popup already shown for the first
                    // layout id counts as a show of this welcome.
                    if (welcomeShownHelper.popupToWelcomeMirgator.isPresent) {
                        val firstId = layouts.firstOrNull()?.id
                        if (firstId != null && DefaultPopupsShownState.popupShown(firstId)) {
                            return@shownState RequestId(true, "native popup shown", 8)
                        }
                    }
                    val serverRequestId = welcomePromoConfig.requestId
                    val feature = welcomeShownHelper.feature
                    when {
                        // When the server sends a request id and the feature enables
                        // server-controlled counts, this branch wins over the URL and div checks.
                        // Stored "abc" with server "abc" means already shown; a new id allows a
                        // show even for a known URL, and an empty id never matches.
                        serverRequestId != null && feature.isEnabled
                            && feature.getBooleanParam("control_shows_count_from_server") -> RequestId(
                            serverRequestId.isNotEmpty()
                                && serverRequestId == CommonPreferences.getStringOrEmpty("last_shown_welcome_request_id"),
                            "same request shown",
                            8
                        )
                        // Without server control, the URL history is checked first, then whether
                        // any non-empty layout id is among the stored div card id hashes.
                        WelcomeShownHelper.isUrlAlreadyShown(url) -> RequestId(true, "url shown", 8)
                        layouts.any {
                            it.id.isNotEmpty()
                                && WelcomeShownHelper.getLastHashes("last_welcome_div_card_ids").contains(it.id)
                        } -> RequestId(true, "div shown", 8)
                        else -> RequestId(false, "", 8)
                    }
                }
                if (requestId.valid) {
                    WelcomeTabReporter.logNotShownFromMorda(welcomePromoConfig, "already shown", requestId.value)
                    return@checkMorda null
                }
                if (configFacade.welcomeShownAsStoriesHelper.isPresent) {
                    // A layout counts as shown as stories when any stored shown-card string
                    // contains its id as a substring.
                    val shownCards = WelcomeShownAsStoriesHelper.getShownCards()
                    val shownAsStories = layouts.any { item ->
                        item.id.isNotEmpty() && shownCards.any { it.contains(item.id) }
                    }
                    if (shownAsStories) {
                        WelcomeTabReporter.logNotShownFromMorda(welcomePromoConfig, "shown as stories", null)
                        return@checkMorda null
                    }
                }
                if (configFacade.welcomeHasLowPriority(welcomePromoConfig.priority)) {
                    WelcomeTabReporter.logNotShownFromMorda(welcomePromoConfig, "priority is low", null)
                    return@checkMorda null
                }
                // Only configs with a promo type consult the promo state controller, and a refusal
                // here is not logged.
                extractPromoType(welcomePromoConfig)?.let {
                    val promoId = extractPromoId(welcomePromoConfig)
                    if (!configFacade.promoStateController.canShow(promoId, it).canShow) {
                        return@checkMorda null
                    }
                }
                welcomePromoConfig
            }

            if (showedPromoConfig == null) {
                val feature = Features.WELCOME_TAB_FEATURE
                // A disabled feature gives "", which is blank, so the param candidate is dropped
                // without logging.
                val paramUrl = if (feature.isEnabled) feature.getStringParam("url") else ""
                val paramConfig = when {
                    paramUrl.isBlank() -> null
                    !Uri.parse(paramUrl).isAbsolute -> {
                        WelcomeTabReporter.logNotShownFromParam(WelcomeUtils.normalizeUrl(paramUrl), "invalid url")
                        null
                    }
                    WelcomeShownHelper.isUrlAlreadyShown(paramUrl) -> {
                        WelcomeTabReporter.logNotShownFromParam(WelcomeUtils.normalizeUrl(paramUrl), "already shown")
                        null
                    }
                    intervalController.intervalNotEnded(null) -> {
                        WelcomeTabReporter.logNotShownFromParam(WelcomeUtils.normalizeUrl(paramUrl), "interval not ended")
                        null
                    }
                    else -> {
                        // paramUrl is non-blank only if the feature is enabled, so the priority
                        // here comes from the "priority" param.
                        val priority = if (feature.isEnabled) feature.getIntParam("priority") else 0
                        if (configFacade.welcomeHasLowPriority(priority)) {
                            WelcomeTabReporter.logNotShownFromParam(WelcomeUtils.normalizeUrl(paramUrl), "priority is low")
                            null
                        } else {
                            // The shown event is sent before tryOpenWelcomeTab runs, so it is
                            // reported even if opening then fails.
                            ReportEventBuilder(ReportManager.getReporter("main"), "welcome tab from param shown").also {
                                it.addParameter("url", WelcomeUtils.normalizeUrl(paramUrl))
                            }.send()
                            WelcomePromoConfig(url = paramUrl, priority = priority)
                        }
                    }
                }
                if (paramConfig != null) {
                    // The callback is empty, so nothing is run after the param URL is shown.
                    return@with tryOpenWelcomeTab(paramConfig) {}
                }

                // The server path runs only when the welcome tab feature enables
                // "url_from_server_config"; otherwise serverTab is null and the result is false.
                val serverTab = if (feature.isEnabled && feature.getBooleanParam("url_from_server_config")) {
                    run findServerTab@{
                        // Entries are popped one at a time, so each rejected entry is consumed and
                        // is not tried again.
                        var urlFromServer = WelcomePromoConfigFacade.popScheduledServerWelcomeTabUrl()
                        while (urlFromServer != null) {
                            val serverUrl = urlFromServer.url
                            val info = urlFromServer.info
                            if (WelcomeShownHelper.isUrlAlreadyShown(serverUrl)) {
                                WelcomeTabReporter.logNotShownFromServer(
                                    WelcomeUtils.normalizeUrl(serverUrl), info, "already shown"
                                )
                                urlFromServer = WelcomePromoConfigFacade.popScheduledServerWelcomeTabUrl()
                                continue
                            }
                            // Experiment info is expected as "<study>/<group>"
                            val infoParts = info.split("/")
                            // The info must split into exactly two parts: "study/group" matches
                            // when the active studies catalog maps study to a group named group,
                            // while "a/b/c" gives three parts and is rejected.
                            val experimentMatched = if (infoParts.size != 2) {
                                if (!DBUtilApp.assertsAreIgnored()) {
                                    infoParts.size
                                }
                                false
                            } else {
                                configFacade.experimentsManager.getActiveStudiesCatalog().value[infoParts[0]]
                                    ?.groupName == infoParts[1]
                            }
                            if (!experimentMatched) {
                                WelcomeTabReporter.logNotShownFromServer(
                                    WelcomeUtils.normalizeUrl(serverUrl), info, "not matched exp"
                                )
                                urlFromServer = WelcomePromoConfigFacade.popScheduledServerWelcomeTabUrl()
                                continue
                            }
                            // Unlike the other rejections, an unfinished interval ends the whole
                            // search, and entries not yet popped stay queued for a later call.
                            if (intervalController.intervalNotEnded(null)) {
                                WelcomeTabReporter.logNotShownFromServer(
                                    WelcomeUtils.normalizeUrl(serverUrl), info, "interval not ended"
                                )
                                return@findServerTab null
                            }
                            if (configFacade.welcomeHasLowPriority(urlFromServer.priority)) {
                                WelcomeTabReporter.logNotShownFromServer(
                                    WelcomeUtils.normalizeUrl(serverUrl), info, "priority is low"
                                )
                                urlFromServer = WelcomePromoConfigFacade.popScheduledServerWelcomeTabUrl()
                                continue
                            }
                            // Once an entry wins, the rest of the queue is drained and logged as
                            // "other shown", so at most one server tab is picked per call.
                            var otherTab = WelcomePromoConfigFacade.popScheduledServerWelcomeTabUrl()
                            while (otherTab != null) {
                                WelcomeTabReporter.logNotShownFromServer(
                                    WelcomeUtils.normalizeUrl(otherTab.url), otherTab.info, "other shown"
                                )
                                otherTab = WelcomePromoConfigFacade.popScheduledServerWelcomeTabUrl()
                            }
                            ReportEventBuilder(ReportManager.getReporter("main"), "welcome tab from server shown").also {
                                it.addParameter("url", WelcomeUtils.normalizeUrl(serverUrl))
                                it.addParameter("exp info", info)
                            }.send()
                            return@findServerTab urlFromServer
                        }
                        null
                    }
                } else {
                    null
                }
                if (serverTab != null) {
                    // The flag is set before the open attempt, whatever tryOpenWelcomeTab returns.
                    configFacade.isServerWelcomePageScheduled = true
                    return@with tryOpenWelcomeTab(
                        WelcomePromoConfig(url = serverTab.url, priority = serverTab.priority)
                    ) {
                        onServerWelcomeShown(serverTab)
                    }
                }
                return@with false
            }

            val priority = showedPromoConfig.priority
            // The same onShown callback is handed to every display mode, so shown state is
            // recorded through onWelcomeShown only when the display actually happens.
            val onShown = { onWelcomeShown(showedPromoConfig) }
            // In web mode the result is whatever tryOpenWelcomeTab returns.
            when (showedPromoConfig.uiMode) {
                "web" -> tryOpenWelcomeTab(showedPromoConfig, onShown)
                "stories", "div" -> {
                    // The div and stories branch always yields false, even when the div is shown,
                    // so tryToShow returns 1 in that case.
                    if (!welcomeDivHandler.isPresent) {
                        DBUtilApp.assertsAreIgnored()
                    } else {
                        val showDiv = { showWelcomeDiv(showedPromoConfig, onShown) }
                        if (welcomeTabPopup.isPresent) {
                            val popup = welcomeTabPopup.unwrap()
                            // With a popup queue, the div is shown only at or above the queue
                            // priority; priority 5 against queue 5 shows it and records the popup
                            // time first, while 4 skips it silently.
                            if (priority >= popup.popupQueueManager.getQueuePriority()) {
                                popup.delaysHandler.updateLastPopupShownTime()
                                showDiv.invoke()
                            }
                        } else {
                            showDiv.invoke()
                        }
                    }
                    false
                }
                "tooltips" -> {
                    // A config without a tooltip id or parent id cannot build a trigger and counts
                    // as not shown.
                    val tooltipId = showedPromoConfig.tooltipId ?: return@with false
                    val tooltipParentId = showedPromoConfig.tooltipParentId ?: return@with false
                    val showTooltip = { onWelcomeTooltipShown(showedPromoConfig, onShown) }
                    // The trigger JSON carries the priority, the parent as card_id, the tooltip
                    // id, and a show_tooltip action URL with multiple=true.
                    showTooltipHelper.trigger = Div2TooltipTrigger(
                        JSONObject(
                            "\n             {\n              \"priority\": $priority,\n              \"card_id\": \"$tooltipParentId\",\n              \"tooltip_id\": \"$tooltipId\",\n              \"url\" : \"div-action://show_tooltip?id=$tooltipId&multiple=true\"\n            }\n        "
                        )
                    )
                    // Subscribes to the tooltip dispatcher so the callback runs once the tooltip is shown
                    showTooltipHelper.registerTooltip(showTooltip)
                    // The trigger is read back from the helper; the result is whether a registered
                    // executor supports it, and false when none is found.
                    val trigger = showTooltipHelper.trigger ?: return@with false
                    showTooltipHelper.divTooltipExecutorsRegister.getExecutor(trigger)?.isSupported(trigger) ?: false
                }
                else -> {
                    DBUtilApp.assertsAreIgnored()
                    false
                }
            }
        }
        // 2 when a welcome screen was shown, 1 otherwise
        return if (shown) 2 else 1
    }
}
