/*
 * Records that a welcome promo was shown and answers whether a URL was shown before. setShown
 * writes three things to CommonPreferences in order: a bounded history of normalized-URL hashes, a
 * bounded history of card ids, and the last request id. It then marks the first card's native
 * popup as shown and starts background counting jobs through the optional updater.
 * isUrlAlreadyShown reads the same URL history back, using the same normalization and hashing, so
 * the two paths must stay in step. Both optional collaborators are resolved on every call, and
 * their steps are skipped when their values are null.
 */
package ru.yandex.searchplugin.welcome

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.config.VizorFeature
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.onboarding.DefaultPopupsShownState
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.rustore.sdk.pushclient.config.MultiFeatureSuspendLambda

class WelcomeShownHelper constructor(val feature: VizorFeature,
                                     val popupToWelcomeMirgator: Optional<Any>,
                                     val shownWelcomeInfoUpdater: Optional<Any>) {

    /**
     * The preference writes happen synchronously, in the order shown. The counting jobs launched
     * at the end run on the background dispatcher and may finish after this method returns.
     */
    fun setShown(promoConfig: WelcomePromoConfig) {
        val cards = promoConfig.layouts
        val updater = shownWelcomeInfoUpdater.value as ShownWelcomeInfoUpdater?
        val url = promoConfig.url

        if (url.isNotEmpty()) {
            val welcomeTabUrls = getLastHashes("last_welcome_tab_urls")
            var limit = 20
            if (Features.WELCOME_TAB_FEATURE.isEnabled()) {
                limit = Features.WELCOME_TAB_FEATURE.getIntParam("saved_urls_limit")
            }
            // Keeping limit - 1 old hashes leaves room for the new one: with limit 20 and 25
            // stored, the last 19 stay and the new hash brings the total to 20.
            val lastWelcomeTabUrlsHashes = welcomeTabUrls.takeLast(limit - 1)
            val newUrlHashes = ArrayList(lastWelcomeTabUrlsHashes)
            newUrlHashes.add(calculateMd5Hash(WelcomeUtils.normalizeUrl(url)))
            CommonPreferences.setString("last_welcome_tab_urls", newUrlHashes.joinToString(":"))
        }

        val ids = cards.map { it -> it.id }

        if (ids.isNotEmpty()) {
            val lastWelcomeIds = getLastHashes("last_welcome_div_card_ids")
            var limit = 20
            if (Features.WELCOME_TAB_FEATURE.isEnabled()) {
                limit = Features.WELCOME_TAB_FEATURE.getIntParam("saved_card_ids_limit")
            }
            // Room is made for all new ids at once: with limit 20 and 3 ids, the last 17 old
            // entries are kept. ids.size must not exceed limit, because takeLast rejects a
            // negative count.
            val lastWelcomeIdsHashes = lastWelcomeIds.takeLast(limit - ids.size)
            val newWelcomeIdsHashes = ArrayList(lastWelcomeIdsHashes)
            // Card ids are stored as given, not hashed.
            newWelcomeIdsHashes.addAll(ids)
            CommonPreferences.setString("last_welcome_div_card_ids", newWelcomeIdsHashes.joinToString(":"))
        }

        val requestId = promoConfig.requestId

        // A config without a request id leaves the previously stored one in place.
        if (!requestId.isNullOrEmpty()) {
            CommonPreferences.setString("last_shown_welcome_request_id", requestId)
        }

        // The first card of the welcome tab blocks the native popup with the same id
        (popupToWelcomeMirgator.value as PopupToWelcomeMigrator?)?.let {
            // Only the first card is used, and only when the migrator value is non-null; its id is
            // marked shown and sent in the report as popup_id.
            cards.firstOrNull()?.let { card ->
                val blockedPopupId = card.id
                DefaultPopupsShownState.setPopupShown(blockedPopupId)
                val reporter = ReportManager.getReporter("main")
                val event = ReportEventBuilder(reporter, "welcome tab native popup blocked")
                event.addParameter("popup_id", blockedPopupId)
                event.send()
            }
        }

        // Only the first card id is passed to the counting job; if there are no cards or no
        // updater, nothing is launched.
        ids.firstOrNull()?.let { id ->
            if (updater != null) {
                // The show is counted in the welcome cards info on the background dispatcher.
                updater.coroutineScope.launch(
                    (updater.coroutineDispatchers as ApplicationCoroutineDispatchersImpl).background,
                    block = MultiFeatureSuspendLambda(id, updater, null, 27) as suspend CoroutineScope.() -> Unit)
            }
        }

        // Tooltip promos launch a second job keyed by the URL, so a tooltip config with cards
        // counts both its first card id and its URL.
        if (promoConfig.uiMode == "tooltips") {
            if (updater != null) {
                // The show is counted in the welcome cards info on the background dispatcher.
                updater.coroutineScope.launch(
                    (updater.coroutineDispatchers as ApplicationCoroutineDispatchersImpl).background,
                    block = MultiFeatureSuspendLambda(url, updater, null, 27) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getLastHashes(pref: String): List<String> {
            return CommonPreferences.getStringOrEmpty(pref).split(*charArrayOf())
        }

        @JvmStatic
        fun calculateMd5Hash(message: String): String {
            val messageDigest = MessageDigest.getInstance("").digest(message.toByteArray())
            // Signum 1 treats the digest bytes as an unsigned magnitude, so the resulting number
            // is never negative.
            val outHash = BigInteger(1, messageDigest)
            return String.format(Locale.US, "", outHash)
        }

        @JvmStatic
        fun isUrlAlreadyShown(url: String): Boolean {
            // An empty URL returns false at once. Any other URL is normalized and hashed exactly
            // as setShown stores it, so a change on either side must be mirrored on the other.
            if (url.isEmpty()) return false
            val md5Hash = calculateMd5Hash(WelcomeUtils.normalizeUrl(url))
            return getLastHashes("last_welcome_tab_urls").contains(md5Hash)
        }
    }
}
