/*
 * Turns controller results into updates of a DivProfileLiveData. On each finished request it reads
 * the divProfile layout element and finds the Div2CardWrapper whose layout element has the same id
 * and type. It publishes that card's DivData when it differs from the current value. It then
 * relinks "PROFILE_COMPONENT" in the card storage to the new id, so the next
 * DivProfileLiveData.onActive loads that card. Start and failure callbacks do nothing.
 */
package com.yandex.browser.div.profile

import com.yandex.browser.div.data.DivDataWithTag
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.morda.div2.Div2CardWrapper
import ru.yandex.json.HomeLayoutElement
import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
import ru.yandex.searchplugin.morda.datacontroller.MordaError
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateListener

class DivProfileLiveDataUpdateListener(private val liveData: DivProfileLiveData) : MordaUpdateListener {

    override fun onRequestStart(requestType: Int) {
    }

    override fun onRequestFinish(requestType: Int, result: MordaDataResult) {
        liveData.tryUpdateData(requestType, result)
    }

    override fun onRequestFail(requestType: Int, error: MordaError) {
    }

    private fun DivProfileLiveData.tryUpdateData(requestType: Int, result: MordaDataResult) {
        // A result without a profile element, or whose element value is null, leaves the data
        // unchanged.
        val divProfile = result.divProfile ?: return
        val layout = divProfile.value as HomeLayoutElement? ?: return
        val id = layout.id
        val type = layout.type

        val filteredCards = result.cardData
            .firstOrNull {
                val layoutElement = (it as? Div2CardWrapper)?.mCard?.mLayoutElement
                layoutElement != null && id == layoutElement.id && type == layoutElement.type
            } as? Div2CardWrapper
            ?: run {
                // Type 1 logs here and, if the update is also finished, logs a second time below;
                // type 3 logs only when finished.
                if (requestType == 1) {
                    RedirLogReporter.logServiceError(
                        "morda",
                        "morda_missing_cards",
                        "Card for DivProfile with id $id was missing on update request."
                    )
                }
                if (result.isUpdateFinished && (requestType == 1 || requestType == 3)) {
                    RedirLogReporter.logServiceError(
                        "morda",
                        "morda_missing_cards",
                        "Card for DivProfile with id $id was missing."
                    )
                }
                return
            }
        val card = filteredCards.divData
            ?: return
        val data = this.value
        // Equal card data is skipped, so a repeated result causes no observer notification and no
        // relinking.
        if (card == data?.divData) {
            return
        }
        this.setValue(DivDataWithTag.withTag(card, "DivProfile"))
        with((divProfileDataStorage.get() as DivProfileDataStorage).divCardStorage) {
            // This uses the same fallback id as DivProfileLiveData.onActive, so both read the
            // linked card the same way.
            val savedCardId = getLinkedCards("PROFILE_COMPONENT")
                .let { if (it.isEmpty()) "cached_user_profile" else it[0] }
            // When the ids differ, the old id is unlinked and the new one is linked, so the next
            // onActive lookup can find the newly published card.
            if (savedCardId != id) {
                unlinkCards("PROFILE_COMPONENT", listOf(savedCardId))
                linkCardsToComponent("PROFILE_COMPONENT", listOf(id))
            }
        }
    }
}
