/*
 * Main-thread coroutine scope whose child coroutines are cancelled when the view detaches from its
 * container.
 */
package com.yandex.browser.flexntp

import com.yandex.browser.kotlin.UiScope

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class FlexNtpCoroutineScope : UiScope, FlexNtpViewAttachListener {

    override val coroutineContext: CoroutineContext by lazy {
        SupervisorJob() + Dispatchers.Main.immediate
    }

    override fun onDetachFromContainer() {
        // Cancelling only the children leaves the SupervisorJob active, so the scope can launch
        // new coroutines after it reattaches.
        coroutineContext.cancelChildren()
    }
}
