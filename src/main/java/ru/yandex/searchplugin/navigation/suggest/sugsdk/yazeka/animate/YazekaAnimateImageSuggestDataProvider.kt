/*
 * Keeps a state flow holding the div data of one card from the cached morda data: the card whose
 * id matches the "card_id" parameter of the image-suggest feature config. The value is computed
 * once at construction and again on each morda data update, until the activity is destroyed and
 * the update listener is removed.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.div.profile.MordaDataUpdateListener
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.div2.DivData
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.morda.div2.Div2CardWrapper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.morda.datacontroller.MordaDataController

class YazekaAnimateImageSuggestDataProvider(
    dispatcher: ActivityCallbackDispatcher,
    private val mordaDataProvider: MordaDataController,
    uiScope: ActivityCoroutineScope,
) : ActivityDestroy {
    private val uiScope: UiScope = uiScope
    private val _suggestDivData = MutableStateFlow<DivData?>(null)
    private val mordaDataLoadListener = MordaDataUpdateListener { updateMordaData() }
    val suggestDivData = _suggestDivData as StateFlow<DivData?>

    init {
        dispatcher.addListener(this)
        mordaDataProvider.addListener(mordaDataLoadListener)
        updateMordaData()
    }

    override fun onActivityDestroy() {
        mordaDataProvider.removeListener(mordaDataLoadListener)
    }

    private fun updateMordaData() {
        // Every card is cast to Div2CardWrapper and the first card with a matching id wins; if
        // none matches, the result is null, which clears the flow's value.
        val divData = mordaDataProvider.cachedData.cardData
            .firstOrNull {
                (it as Div2CardWrapper).cardId == ConfigCore.getParam(
                    Features.YAZEKA_ANIMATE_IMAGE_SUGGEST,
                    "card_id",
                    ""
                )
            }
            ?.let { it as Div2CardWrapper }
            ?.divData

        // Emission runs in the UI scope, and the state flow drops a value equal to the current
        // one, so collectors see only changes.
        uiScope.launch {
            _suggestDivData.emit(divData)
        }
    }
}
