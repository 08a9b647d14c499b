/*
 * Turns one JSON response string into an Answer. The payload is deserialized through the adapter
 * that responsePayloadAdapter provides, and a failed parse or a missing response body gives
 * Answer.EMPTY. Each card becomes a div2, ad, div or text_with_button Card, or is dropped.
 * Suggests and directives are built through directiveParser using the header's requestId, and an
 * autoaction delay is chosen. Parse errors are passed to logger as error codes instead of being
 * thrown.
 */
package com.yandex.alice.vins

import android.graphics.Color

import androidx.room.util.DBUtilApp


import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.evraro.cookies.getStringOrEmpty
import com.squareup.moshi.JsonAdapter
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogLogger
import com.yandex.alice.model.Answer
import com.yandex.alice.model.Card
import com.yandex.alice.model.CardButton
import com.yandex.alice.model.Div2Content
import com.yandex.alice.model.DivContent
import com.yandex.alice.model.SuggestAction
import com.yandex.alice.model.SuggestTheme
import com.yandex.alice.vins.dto.ResponsePayloadJson
import com.yandex.alice.vins.dto.ResponseSuggestItemThemeJson
import com.yandex.div.DivData
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.ParsingException
import com.yandex.div2.DivBlurJsonParser
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`

import org.json.JSONException

/**
 * When paletteSupported is true and aliceScreenId is 1, div2, div and text cards are dropped from
 * the answer.
 */
class VinsResponseParser(
    val experimentConfig: ExperimentConfig,
    logger: AliceDialogLogger,
    val responsePayloadAdapter: `Yatagan$FeedSdkComponent$ProviderImpl`,
    val directiveParser: VinsDirectivesParser,
    val aliceScreenId: Int
) {

    /**
     * The field is typed as DialogLogger but is cast back to AliceDialogLogger at each
     * logException call; the cast holds because the constructor only accepts an AliceDialogLogger.
     */
    val logger: DialogLogger = logger

    fun parse(
        jsonResponse: String,
        paletteSupported: Boolean,
    ): Answer {
        // Any exception from deserialization is logged under RESPONSE_PARSE_EXCEPTION and turned
        // into null, so malformed JSON returns the empty answer rather than throwing.
        val response = try {
            (responsePayloadAdapter.get() as JsonAdapter<*>).fromJson(jsonResponse) as ResponsePayloadJson?
        } catch (e: Exception) {
            if (!DBUtilApp.assertsAreIgnored()) e.toString()
            (logger as AliceDialogLogger).logException(RESPONSE_PARSE_EXCEPTION, null, e)
            null
        }

        if (response == null) return Answer.EMPTY
        val body = response.response ?: return Answer.EMPTY

        val voiceResponse = response.voiceResponse
        val text = voiceResponse?.outputSpeech?.text
        // A text of only whitespace, such as " ", counts as not voice.
        val isVoice = !text.isNullOrBlank()

        val header = response.header
        // A missing header gives empty ids, and that empty requestId is then passed to every card
        // and directive lookup.
        val requestId = header?.requestId ?: ""
        val responseId = header?.responseId ?: ""

        // Null entries are skipped, and any card that maps to null is dropped, so the result can
        // be shorter than the input list.
        val cards = body.cards?.mapNotNull {
            if (it == null) return@mapNotNull null
            val isAdsCard = paletteSupported && aliceScreenId == 1
            val cardText = it.text ?: ""
            val cardBody = it.body
            when {
                // A div2 card needs a body; the response's templates are registered in a new
                // environment for each card before parsing, so a card body can refer to them.
                it.type == DIV2_CARD_TYPE && cardBody != null -> {
                    val templates = body.templates
                    val errorLogger = ParsingErrorLogger { div2ParseError ->
                        (logger as AliceDialogLogger).logException(DIV2_PARSE_EXCEPTION, null, div2ParseError)
                    }
                    val env = DivParsingEnvironment(errorLogger)
                    templates?.let { env.parseTemplates(it) }
                    try {
                        DivBlurJsonParser.fromJson_2(env, cardBody)
                    } catch (cause: ParsingException) {
                        if (!DBUtilApp.assertsAreIgnored()) cardBody.toString()
                        (logger as AliceDialogLogger).logException(DIV2_PARSE_EXCEPTION, null, cause)
                        null
                    }?.let { divData ->
                        if (isAdsCard) null else Card("div2", cardText, emptyList(), null, Div2Content(divData, body.palette, it.hasBorders ?: true), null, null, null, false, requestId, null)
                    }
                }
                // Banner cards are built even when isAdsCard is true; optString gives an empty
                // block id when ad_block_id is missing.
                it.type == RSYA_BANNER_TYPE -> {
                    val rsyaBannerBlockId = cardBody!!.optString("ad_block_id")
                    Card("ad", "", emptyList(), null, null, null, null, rsyaBannerBlockId, false, "", null)
                }
                else -> {
                    // A body that fails to parse as div falls back to a text card.
                    val divData = if (cardBody != null) {
                        try {
                            DivData(cardBody, ParsingErrorLogger { divParseError ->
                                (logger as AliceDialogLogger).logException(DIV2_PARSE_EXCEPTION, null, divParseError)
                            })
                        } catch (cause: JSONException) {
                            if (!DBUtilApp.assertsAreIgnored()) cardBody.toString()
                            (logger as AliceDialogLogger).logException(DIV_PARSE_EXCEPTION, null, cause)
                            null
                        }
                    } else null
                    // The checks run in order: parsed div, then empty text, then the isAdsCard
                    // flag. For example, a body that fails to parse, text "Hi" and isAdsCard false
                    // give a text_with_button card.
                    when {
                        divData != null -> if (isAdsCard) null else Card("div", cardText, emptyList(), DivContent(divData), null, null, null, null, false, requestId, null)
                        cardText.isEmpty() -> null
                        isAdsCard -> null
                        else -> Card(
                            "text_with_button",
                            cardText,
                            it.buttons?.mapNotNull { button ->
                                val title = button.title
                                // Buttons with a null or empty title are left out.
                                if (!title.isNullOrEmpty()) CardButton(title, directiveParser.getDirectives(requestId, button.directives)) else null
                            } ?: listOf(),
                            null, null, null, null, null,
                            it.tag == SHORT_ANSWER_VINS_TAG, "", null
                        )
                    }
                }
            }
        } ?: emptyList()

        val suggests = body.suggest?.items?.mapNotNull {
            val suggestTheme = it.theme?.toSuggestTheme()
            val title = it.title
            // A suggest is kept when it has a non-empty title, or when it has a theme whose
            // applicationContext is non-empty; otherwise it is dropped.
            if (!title.isNullOrEmpty() || suggestTheme != null && (suggestTheme.applicationContext as String).length != 0) {
                SuggestAction(
                    it.title ?: "",
                    directiveParser.getDirectives(requestId, it.directives),
                    it.imageWidthRatio?.toFloat() ?: 1f,
                    suggestTheme,
                    it.darkTheme?.toSuggestTheme(),
                    null,
                    0,
                )
            } else null
        } ?: emptyList()
        val directives = directiveParser.getDirectives(requestId, body.directives)
        val shouldListen = voiceResponse?.shouldListen ?: false
        // An explicit delay in the body wins. Otherwise a voice answer takes the experiment flag
        // value converted to Int, and a non-voice answer gets 2750. For example, no body value and
        // blank speech text give 2750.
        val autoactionDelayMs = body.autoactionDelayMs ?: if (isVoice) experimentConfig.getLongValue(AliceFlags.DEFAULT_VOICE_RESPONSE_AUTOACTION_DELAY_MS).toInt() else 2750
        body.meta?.firstOrNull { getStringOrEmpty("type", it) == "external_skill" }?.let { getStringOrEmpty("skill_name", it) }
        return Answer(requestId, responseId, cards, suggests, directives, jsonResponse, isVoice, shouldListen, autoactionDelayMs)
    }

    companion object {
        private const val RESPONSE_PARSE_EXCEPTION = 15
        private const val DIV2_PARSE_EXCEPTION = 4
        private const val DIV_PARSE_EXCEPTION = 3
        private const val SHORT_ANSWER_VINS_TAG = "short_answer"
        private const val DIV2_CARD_TYPE = "div2_card"
        private const val RSYA_BANNER_TYPE = "rsya_banner"

        @JvmStatic
        fun ResponseSuggestItemThemeJson.toSuggestTheme(): SuggestTheme? =
            if (!imageUrl.isNullOrEmpty() || !textColor.isNullOrEmpty() || !borderColor.isNullOrEmpty() || !fillColor.isNullOrEmpty()) {
                // Each color is parsed on its own, so an absent or unparsable color becomes null
                // while the other colors still apply.
                SuggestTheme(imageUrl.orEmpty(), textColor?.parseColor(), borderColor?.parseColor(), fillColor?.parseColor())
            } else null
    }
}

/**
 * Unparsable strings give null instead of an IllegalArgumentException, so one bad color does not
 * abort parsing the whole response.
 */
private fun String.parseColor(): Int? = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    null
}
