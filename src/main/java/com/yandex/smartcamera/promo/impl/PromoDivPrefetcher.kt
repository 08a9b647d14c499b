/*
 * Parses Div promo JSON on ioDispatcher and caches the DivData per promo id. fetchPromoDiv reuses
 * a cached value or parses through parseDivJson, and it returns the outcome as a Result.
 */
package com.yandex.smartcamera.promo.impl

import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div2.DivData
import com.yandex.smartcam.div.DivParsingException
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.base.PromoId
import com.yandex.smartcamera.promo.base.PromoView
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class PromoDivPrefetcher(
    private val ioDispatcher: CoroutineDispatcher,
    private val divDataPrefetcher: PromoImagePrefetcher,
    private val promoLogger: SmartCameraScreenLogger,
) {

    val prefetchedDivs = ConcurrentHashMap<PromoId, DivData>()

    suspend fun fetchPromoDiv(promoData: PromoData, divJson: String): Result<DivData> =
        if (promoData.view is PromoView.Div) {
            val id = promoData.id
            withContext(ioDispatcher) {
                runCatching {
                    // A cached entry wins even when divJson differs, while failures are not
                    // stored, so a later call parses again.
                    prefetchedDivs.getOrPut(id ?: "") {
                        parseDivJson(divJson)
                    }
                }.onFailure {
                    // A JSONException also ends in the failed Result but is not logged.
                    if (it is DivParsingException) {
                        promoLogger.logError("Error loading Div $divJson", it)
                    }
                }
            }
        } else {
            Result.failure(IllegalArgumentException("promo view must be Div"))
        }

    // Expects a json with "templates" and "card" objects
    @Throws(DivParsingException::class, JSONException::class)
    private fun parseDivJson(json: String): DivData {
        // Outside the try, so malformed JSON surfaces as JSONException rather than
        // DivParsingException.
        val jsonObject = JSONObject(json)
        try {
            val templates = jsonObject.getJSONObject("templates")
            val card = jsonObject.getJSONObject("card")
            val environment = DivParsingEnvironment(ParsingErrorLogger.LOG)
            // Templates are loaded into the environment before the card is parsed with it.
            environment.parseTemplates(templates)
            return DivData(environment, card)
        } catch (e: Exception) {
            throw DivParsingException(e)
        }
    }
}
