/*
 * Feeds items from SmartCameraAttachImageController into the suggest framework as an asynchronous
 * source. Each getSuggestsAsync call launches a coroutine in uiScope that waits for
 * controller.getSuggests. It then reports either one grouped container of
 * SmartCameraAttachImageSuggest entries or an error, each followed by onFinish. Only the most
 * recently launched job is kept, so cancelLastGetSuggests can cancel that one alone.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera

import com.yandex.browser.kotlin.UiScope
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.composite.SuggestsSourceException
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.composite.async.AsyncSuggestSource
import com.yandex.suggest.model.DataForLog

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.smartcamera.attachimage.SmartCameraAttachImageController

internal class SmartCameraAttachImageSuggestSource internal constructor(private val controller: SmartCameraAttachImageController, private val uiScope: UiScope): AsyncSuggestSource() {
    /**
     * Overwritten on each request; jobs from earlier requests are no longer referenced here and
     * cannot be cancelled through it.
     */
    private var loadingJob: Job? = null

    override fun unsubscribe() {
        // nothing to do
    }

    override fun cancelLastGetSuggests() {
        loadingJob?.cancel()
        loadingJob = null
    }

    override fun getType() = "SMART_CAMERA_ATTACH_IMAGE"

    /**
     * prefix and priority are ignored; every call asks the controller for the same suggestions.
     */
    override fun getSuggestsAsync(prefix: String, priority: Int, listener: SuggestsSourceListener) {
        loadingJob = uiScope.launch {
            val result = controller.getSuggests()
            if (result.isSuccess) {
                val suggests = result.getOrThrow()
                val containerBuilder = SuggestsContainer.Builder("SMART_CAMERA_ATTACH_IMAGE").startGroup()

                // Every item gets the same weight of 1.0 and the same source labels, all in a
                // single group.
                containerBuilder.addSuggests(suggests.map {
                    SmartCameraAttachImageSuggest(
                        it, 1.0, "SMART_CAMERA_ATTACH_IMAGE", "external",
                        DataForLog("nav", "SMART_CAMERA_ATTACH_IMAGE", "external"), -1
                    )
                })

                listener.onResultReady(SuggestsSourceResult(containerBuilder.endGroup().build(), null))
                listener.onFinish()
            } else {
                // A failed Result always holds an exception, so the non-null assertion cannot fail
                // here.
                listener.onError(SuggestsSourceException("SMART_CAMERA_ATTACH_IMAGE", "GET", result.exceptionOrNull()!!))
                listener.onFinish()
            }
        }
    }
}
