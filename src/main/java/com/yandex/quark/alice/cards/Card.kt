/*
 * Defines the closed set of card kinds a dialog can show: plain text, text with buttons, and two
 * Div layouts carried as JSON. Every kind holds its DialogId, a persistence flag and an optional
 * sources list, and a when over Card can be exhaustive without an else.
 */
package com.yandex.quark.alice.cards

import com.yandex.quark.dialog.DialogId
import com.yandex.quark.div.DivPalette
import org.json.JSONObject

internal sealed interface Card {

    data class TextCard(
        val dialogId: DialogId,
        val id: String,
        val text: String,
        val shouldBeProgressivePrinted: Boolean,
        val canBePersisted: Boolean,
        val sourcesList: List<SourceItem>?,
        val isFinal: Boolean,
        val origin: Origin,
    ) : Card {
        enum class Origin {
            Response,
            RequestAnnotation
        }
    }

    /**
     * Here progressive printing defaults to false, so callers may omit it; TextCard requires it.
     */
    data class TextWithButtonsCard(
        val dialogId: DialogId,
        val id: String,
        val text: String,
        val buttons: List<Button>,
        val shouldBeProgressivePrinted: Boolean = false,
        val canBePersisted: Boolean,
        val sourcesList: List<SourceItem>?,
        val isFinal: Boolean
    ) : Card

    /**
     * Besides the card JSON it carries templates, a palette and a LinkedHashMap of global
     * templates, which keeps insertion order.
     */
    data class DivCard(
        val dialogId: DialogId,
        val id: DivId,
        val text: String?,
        val card: JSONObject,
        val templates: JSONObject,
        val globalTemplates: LinkedHashMap<String, JSONObject>,
        val palette: DivPalette,
        val hideBorders: Boolean,
        val canBePersisted: Boolean,
        val sourcesList: List<SourceItem>?,
    ) : Card {
        /**
         * As a data class, two DivIds are equal only when both id and name match.
         */
        data class DivId(val id: String, val name: String)
    }

    /**
     * The only kind whose id may be null, holding bare card JSON with no templates or palette.
     */
    data class DivLegacyCard(
        val dialogId: DialogId,
        val id: String?,
        val text: String?,
        val card: JSONObject,
        val canBePersisted: Boolean,
        val sourcesList: List<SourceItem>?,
    ) : Card
}
