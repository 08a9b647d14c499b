/*
 * Supplies feature suggests for a query from FeatureSuggestRepository as an asynchronous suggest
 * source. getSuggestsAsync first asks the browser loading controller whether the browser process
 * is ready. If it is not, the method only registers a loading listener that holds this source, the
 * query and the listener. If it is ready, asyncCreateSuggest starts a coroutine that does the
 * lookup on the IO dispatcher. Each of that coroutine's three exits calls sendResult once, which
 * switches to the main dispatcher and reports. When there is nothing to show, the reported
 * container is empty.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.featuresuggest

import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.imagesearch.DirectImageSearcherLoadingListener
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.composite.async.AsyncSuggestSource

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.yandex.featuresuggest.FeatureSuggestRepository
import ru.yandex.featuresuggest.dto.FeatureInfo

class FeatureSuggestSource(
    private val repository: FeatureSuggestRepository,
    val browserLoadingController: BrowserLoadingController,
    val coroutineDispatcher: ApplicationCoroutineDispatchers,
    val uiScope: UiScope,
) : AsyncSuggestSource() {
    override fun getType(): String = SOURCE_TYPE

    override fun unsubscribe() {}

    override fun getSuggestsAsync(query: String?, count: Int, listener: SuggestsSourceListener) {
        if (!browserLoadingController.isBrowserProcessReady) {
            // Retry once the browser process has been loaded
            browserLoadingController.addLoadingListener(DirectImageSearcherLoadingListener(this, query, listener))
            return
        }

        asyncCreateSuggest(query, listener)
    }

    private fun asyncCreateSuggest(query: String?, listener: SuggestsSourceListener) {
        // The coroutine is launched in uiScope but runs on the IO dispatcher, so the repository
        // call stays off the main thread.
        uiScope.launch(coroutineDispatcher.io) {
            val containerBuilder = SuggestsContainer.Builder(SOURCE_TYPE)
            if (query == null) {
                sendResult(listener, containerBuilder)
                return@launch
            }
            // Surrounding whitespace is dropped first, so "  maps " and "maps" reach the
            // repository as the same string.
            val searchQuery = query.trim()
            val data = repository.getDataByQuery(searchQuery)
            if (data.isEmpty()) {
                sendResult(listener, containerBuilder)
                return@launch
            }
            // All results go into one group, in the order the repository returned them, and each
            // gets the same value 1.0.
            val groupBuilder = containerBuilder.startGroup()
            data.forEach {
                groupBuilder.addSuggest(
                    FeatureSuggest(
                        it as FeatureInfo,
                        SOURCE_TYPE,
                        1.0,
                    )
                )
            }
            val resultBuilder = groupBuilder.endGroup()
            sendResult(listener, resultBuilder)
        }
    }

    /**
     * The listener is always called on the main dispatcher, and onFinish comes right after
     * onResultReady.
     */
    private suspend fun sendResult(
        listener: SuggestsSourceListener,
        containerBuilder: SuggestsContainer.Builder,
    ) = withContext(coroutineDispatcher.main) {
        listener.onResultReady(
            SuggestsSourceResult(
                containerBuilder.build(),
                null,
            )
        )
        listener.onFinish()
    }

    private companion object {
        /**
         * Evaluates to "FEATURE". It serves as the source type, the container type and the type
         * passed to every FeatureSuggest.
         */
        private val SOURCE_TYPE = "Feature".uppercase()
    }
}
