/*
 * Async suggest source that turns the provider's div data flow into suggest results, delivering
 * one result followed by onFinish for each value the flow holds or later receives.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate

import com.yandex.browser.kotlin.UiScope
import com.yandex.div2.DivData
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.composite.async.AsyncSuggestSource

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class YazekaAnimateImageSuggestSource(
    private val divDataProvider: YazekaAnimateImageSuggestDataProvider,
    private val uiScope: UiScope
) : AsyncSuggestSource() {

    private var divListeningJob: Job? = null

    override fun getType(): String = "YAZEKA_ANIMATE_IMAGE_DIV_DATA"

    override fun unsubscribe() {}

    override fun getSuggestsAsync(sourceId: String?, position: Int, listener: SuggestsSourceListener) {
        // While a collecting job is active, repeated requests start nothing, so results keep going
        // to the listener of the first call.
        if (divListeningJob != null && divListeningJob!!.isActive) return

        divListeningJob = uiScope.launch {
            // A null value yields an empty result of this source type; any other value yields one
            // group with a single animate-image suggest built from the data and its log id.
            divDataProvider.suggestDivData.collect { data: DivData? ->
                if (data == null) {
                    listener.onResultReady(SuggestsSourceResult.createEmptyResult(type))
                } else {
                    val builder = SuggestsContainer.Builder(type).startGroup()
                    builder.addSuggest(YazekaAnimateImageSuggest(data, type, data.logId, ""))
                    listener.onResultReady(SuggestsSourceResult(builder.endGroup().build(), null))
                }
                listener.onFinish()
            }
        }
    }
}
