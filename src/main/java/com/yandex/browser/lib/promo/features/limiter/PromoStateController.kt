/*
 * Limits how often promos appear by keeping a capped history of show events in a state flow,
 * restored from preferences as JSON at construction. canShow first asks each external restrictor,
 * then throttles a fixed set of tooltip ids by the time since the last tooltip show.
 * notifyShowHappened appends a show, trims the history, saves it and logs an event. canShow only
 * sees shows reported through notifyShowHappened.
 */
package com.yandex.browser.lib.promo.features.limiter

import com.yandex.android.common.logger.Log
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.UpliftFeature
import com.yandex.browser.lib.promo.features.limiter.model.CanShowResponse
import com.yandex.browser.lib.promo.features.limiter.model.PromoShowEvent
import com.yandex.browser.lib.promo.features.limiter.model.PromoState
import com.yandex.browser.lib.promo.features.limiter.model.PromoType

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class PromoStateController(
    preferences: CommonPreferencesWrapperImpl,
    promoLimiterFeature: UpliftFeature
) {
    /**
     * Config gives seconds, converted to millis, e.g. 30 becomes 30000. The default 0 never
     * throttles, since showTime + 0 is not after the current time.
     */
    val minTimeBetweenShows = TimeUnit.SECONDS.toMillis(
        ConfigCore.getParam(
            promoLimiterFeature, PARAM_MIN_SHOW_DELAY_SEC, MIN_SHOW_DELAY_SEC_DEFAULT_VALUE
        ).toLong()
    )

    /**
     * When the feature is enabled the param is read with no fallback; otherwise 100 shows are
     * kept.
     */
    val maxRecordedShows = if (promoLimiterFeature.isEnabled) {
        promoLimiterFeature.getIntParamUnchecked(PARAM_MAX_RECORDED_SHOWS)
    } else {
        MAX_RECORDED_SHOWS_DEFAULT_VALUE
    }

    val json = Json { ignoreUnknownKeys = true }

    /**
     * An empty, unparsable or malformed stored string starts with an empty history instead of
     * failing.
     */
    val _state = with(CommonPreferences.getStringOrEmpty(KEY_PROMO_TYPE_STATS)) {
        MutableStateFlow(
            (if (isEmpty()) null
            else runCatching { json.decodeFromString(PromoState.serializer(), this) }.getOrNull())
                ?: PromoState(emptyList())
        )
    }

    /**
     * Each restrictor returns a deny message or null. They are asked in list order, and the first
     * message wins, skipping the built-in rules.
     */
    val externalShowRestrictors = mutableListOf<(id: String, type: PromoType) -> String?>()

    fun canShow(
        id: String,
        type: PromoType
    ): CanShowResponse {

        val response: CanShowResponse = externalShowRestrictors.firstNotNullOfOrNull { it(id, type) }
            ?.let { CanShowResponse(isAllowed = false, denyMessage = it) }
            ?: when (type) {
            PromoType.TOOLTIP -> {

                // Only these ids are throttled. Other tooltips and all other types are allowed
                // unless a restrictor denies them.
                if (
                    id == SUMMARIZATION_ALICE_ARTICLE ||
                    id == SUMMARIZATION_ALICE_VIDEO ||
                    id == NEURO_QUESTIONS_ALICE_PDF ||
                    id == CHEAPER_BUBBLE_OKNYX ||
                    id == CHEAPER_BUBBLE_OMNIBOX ||
                    id == ECOM_REVIEWS_MENU_ITEM ||
                    id == ECOM_REVIEWS_CASHBACK_BUBBLE
                ) {

                    // Uses the latest tooltip show of any id, relying on append order. With a 60 s
                    // delay, a tooltip shown at t=1000 ms blocks listed tooltips until t=61000 ms.
                    _state.value.recordedShows
                        .lastOrNull { it.type == PromoType.TOOLTIP }
                        ?.takeIf { it.showTimeMillis + minTimeBetweenShows > System.currentTimeMillis() }
                        ?.let {
                            CanShowResponse(
                                isAllowed = false,
                                denyMessage = "Promo limit per session exceeded!"
                            )
                        }
                } else {
                    null
                }
            }
            else -> null
        } ?: CanShowResponse.allowed

        if (Log.isEnabled()) {
            Log.info(TAG) { "canShow: $type" }
        }

        return response
    }

    fun notifyShowHappened(
        id: String,
        type: PromoType,
    ) {

        if (Log.isEnabled()) {
            Log.info(TAG) { "notifyShowHappened: $type" }
        }
        with(_state.value) {
            val newRecordedShows = recordedShows.toMutableList()
                .apply {
                    add(
                        PromoShowEvent(id, type, System.currentTimeMillis())
                    )
                    // Drops the oldest events until the cap holds. isNotEmpty stops a negative cap
                    // from calling removeFirst on an empty list.
                    while (size > maxRecordedShows && isNotEmpty()) {
                        removeFirst()
                    }
                }
            val newState = PromoState(newRecordedShows)
            // The flow is updated before saving, so a serialization failure still leaves the
            // in-memory history current.
            _state.value = newState

            try {
                val stringifiedState = json.encodeToString(PromoState.serializer(), newState)
                CommonPreferences.setString(KEY_PROMO_TYPE_STATS, stringifiedState)
            } catch (e: SerializationException) {
                // The state is left unsaved if it can't be serialized.
            }
        }
        // Logged whether or not saving succeeded.
        EventLogger.logEvent(
            "promo shown",
            mapOf(
                "id" to id,
                "promo_type" to type.name
            )
        )
    }

    companion object {
        /**
         * Preference key for the JSON history. Changing it makes the stored history unreadable, so
         * it restarts empty.
         */
        private const val KEY_PROMO_TYPE_STATS = "promo_state"
        private const val TAG = "PromoLimiter"

        private const val PARAM_MIN_SHOW_DELAY_SEC = "min_show_delay_sec"
        private const val MIN_SHOW_DELAY_SEC_DEFAULT_VALUE = 0

        private const val PARAM_MAX_RECORDED_SHOWS = "max_recorded_shows"
        private const val MAX_RECORDED_SHOWS_DEFAULT_VALUE = 100

        //Promo Constants
        const val SUMMARIZATION_ALICE_VIDEO = "alice_summarization_video"
        const val SUMMARIZATION_ALICE_ARTICLE = "alice_summarization_article"
        const val NEURO_QUESTIONS_ALICE_PDF = "alice_neuro_questions_document"
        const val CHEAPER_BUBBLE_OKNYX = "cheaper_oknyx"
        const val CHEAPER_BUBBLE_OMNIBOX = "cheaper_omnibox"
        const val ECOM_REVIEWS_MENU_ITEM = "ecom_reviews_tab_menu"
        const val ECOM_REVIEWS_CASHBACK_BUBBLE = "ecom_reviews_tray_negative_rating"
    }
}
