/*
 * Pairs div layout data with a card id and compares and hashes by both, so two separate instances
 * with equal fields count as one card in sets and maps.
 */
package ru.yandex.searchplugin.stories

import com.yandex.div2.DivData

class DivStoriesCard(
    val divData: DivData,
    val cardId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DivStoriesCard) return false
        return cardId == other.cardId && divData == other.divData
    }

    override fun hashCode(): Int = cardId.hashCode() * 31 + divData.hashCode()

    override fun toString(): String = "DivStoriesCard(cardId=$cardId, divData=$divData)"
}
