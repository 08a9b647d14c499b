package com.yandex.searchapp.flexntp.market

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Fetches the cart item count into a state flow and hands any failure to the callback. Moved out
 * of com.yandex.music.view.MusicBarSwitch (kind 4, read only by CartCountProvider), constructor
 * and update() unchanged.
 */
@Suppress("UNCHECKED_CAST")
class `CartCountProvider$CountFetcher`(controllers: CartItemsCountFetcherImpl, supportedControllers: (Throwable) -> Unit) {

    @JvmField
    var supportedControllers: Any? = null

    @JvmField
    var currentController: Any? = null

    @JvmField
    var controllers: Any? = null

    @JvmField
    var listener: Any? = null

    init {
        this.controllers = controllers
        this.supportedControllers = supportedControllers
        // The same flow is stored in both currentController and listener.
        val state = MutableStateFlow<Any?>(null)
        currentController = state
        listener = state
    }

    suspend fun update() {
        try {
            val state = currentController as MutableStateFlow<Any?>
            val fetcher = controllers as CartItemsCountFetcherImpl
            // The fetch runs on the IO dispatcher. Any throwable is passed to the callback instead
            // of being thrown.
            state.value = withContext(Dispatchers.IO) {
                fetcher.fetch()
            }
        } catch (e: Throwable) {
            (supportedControllers as (Throwable) -> Unit).invoke(e)
        }
    }
}
