/*
 * Persists a loaded WelcomeData under the preference keys read by
 * MordaWelcomePromoConfigProvider.getWelcomeTabConfig, and relinks the welcome component's div
 * cards in the provider's storage. save first relinks the cards, then writes every field, then
 * sends a "welcome is ready" report. preloadMedia hands the wrappers to the WelcomeDivHandler with
 * two callbacks. One saves with the wrappers. The other saves the same data with an empty wrapper
 * list, so preferences are still written but no cards are linked.
 */
package com.yandex.browser.navigation.intenthandler.welcome

import androidx.room.util.DBUtilApp
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.navigation.intenthandler.welcome.div.WelcomeDivHandler
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.morda.div2.Div2CardWrapper
import com.yandex.report.ReportManager
import org.json.JSONArray
import ru.yandex.searchplugin.portal.api2.LayoutItem
import ru.yandex.searchplugin.welcome.WelcomeData
import ru.yandex.searchplugin.welcome.WelcomeUtils
import ru.yandex.video.player.utils.TimberPlayerLogger

internal class WelcomeDataSaver(
    private val provider: MordaWelcomePromoConfigProvider,
    private val divWrappers: List<Div2CardWrapper>,
    private val data: WelcomeData
) {
    fun save() {
        val layouts = data.layouts as List<LayoutItem>
        val uiMode = data.uiMode
        val url = data.url
        with(provider.storage) {
            // Wrappers without div data are reported and dropped, so only card ids that have data
            // get linked.
            val cardIds = divWrappers.mapNotNull { wrapper ->
                if (wrapper.divData == null) {
                    val message = "There are no div data for wrapper_id='${wrapper.cardId}' " +
                            "when saving in preferences"
                    TimberPlayerLogger.report(
                        "div_welcome_missing_div_data",
                        message,
                        wrapper.mCard?.metadata?.msid,
                        null
                    )
                    DBUtilApp.assertsAreIgnored()
                    return@mapNotNull null
                }
                wrapper.cardId
            }
            // Cards linked by an earlier save are unlinked before the new ids are linked, so stale
            // links do not stay on the component.
            val linkedCards = divCardStorage.getLinkedCards("MORDA_WELCOME_COMPONENT")
            if (linkedCards.isNotEmpty()) {
                divCardStorage.unlinkCards("MORDA_WELCOME_COMPONENT", linkedCards)
            }
            divCardStorage.linkCardsToComponent("MORDA_WELCOME_COMPONENT", cardIds)

            CommonPreferences.setString("welcome_tab_url", url)
            val expiryDate = data.expiryDate
            // A null expiry removes the key, so the reader sees no expiry instead of a stale one.
            if (expiryDate == null) {
                CommonPreferences.remove("welcome_tab_expiry_date")
            } else {
                CommonPreferences.setInt(expiryDate, "welcome_tab_expiry_date")
            }
            val allowedTimeIntervals = data.allowedTimeIntervals
            // Written in the "start-end;start-end" form the reader splits. An empty or null list
            // removes the key, which the reader treats as no time restriction.
            if (!allowedTimeIntervals.isNullOrEmpty()) {
                CommonPreferences.setString(
                    "welcome_tab_time_intervals",
                    allowedTimeIntervals.joinToString(separator = ";") { (it as Pair<*, *>).let { "${it.first}-${it.second}" } }
                )
            } else {
                CommonPreferences.remove("welcome_tab_time_intervals")
            }
            CommonPreferences.setInt(data.priority, "welcome_tab_priority")
            // Written only when the URL key is set, since the reader reads these values only when
            // "welcome_tab_url" exists.
            CommonPreferences.setString("welcome_tab_on_show_url", data.onShowUrl)
            CommonPreferences.setString("welcome_tab_ui_mode", uiMode)
            val layoutsJson = JSONArray()
            for (item in layouts) {
                layoutsJson.put(item.writeToJSON())
            }
            // Layouts are stored as a JSON array of each item's writeToJSON output, the form
            // LayoutItem.readFromJSON parses back.
            CommonPreferences.setString("welcome_tab_layouts", layoutsJson.toString())
            CommonPreferences.setString("welcome_tab_request_id", data.requestId)
            // A null cooldown is stored as -1, which the reader maps back to null.
            CommonPreferences.setInt(data.cooldown ?: -1, "welcome_tab_cooldown")
            CommonPreferences.setString("welcome_tab_tooltip_id", data.tooltipId)
            CommonPreferences.setString("welcome_tab_tooltip_parent_id", data.tooltipParentId)

            val reporter = ReportManager.getReporter("main")
            // The report carries the normalized URL and the layout ids joined by ';', e.g. "a;b"
            // for two layouts.
            ReportEventBuilder(reporter, "welcome is ready").apply {
                addParameter("url", WelcomeUtils.normalizeUrl(url))
                addParameter(
                    "card_id",
                    layouts.joinToString(separator = ";") { it.id }
                )
                addParameter("ui_mode", uiMode)
            }.send()
        }
    }

    fun preloadMedia() {
        with(provider.welcomeDivHandler.get()) {
            // The first callback saves with the current wrappers. The second builds a saver with
            // no wrappers, which unlinks earlier cards and links none while still writing all
            // preferences.
            preloadMedia(
                divWrappers,
                {
                    save()
                },
                {
                    WelcomeDataSaver(provider, emptyList(), data).save()
                }
            )
        }
    }
}
