package com.yandex.browser.uri.handler.v2

import android.net.Uri
import android.os.Bundle
import com.yandex.browser.preferences.SearchNotifier
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerManager
import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * The manager's uri handling, moved out of ComposerImpl$$ExternalSyntheticLambda0 (kind 28),
 * body unchanged.
 */
class `UriHandlerManagerImpl$HandleAction`(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val legacyManager = first as LegacyUriHandlerManager
        val uri = second as Uri
        val bundle = third as Bundle?
        val manager = legacyManager.manager
        // The origin is -1 when no bundle is given or the bundle lacks the key.
        val from = if (bundle != null) bundle.getInt("EXTRA_URI_HANDLER_FROM", -1) else -1
        val callbacksDelegate = manager.callbacksDelegate as SearchNotifier
        val adapter = (manager.strategy as ChainingStrategy).resolve(uri, from, bundle)
        val managerResult: Any
        if (adapter == null) {
            managerResult = UriHandlerManagerResult.NoSuitableHandler(uri, from, bundle)
        } else {
            // The before- and after-handle callbacks are both posted to the UI thread,
            // while handle() itself runs on the calling thread.
            val callbacks = UriHandlerCallbackObservableDelegate(callbacksDelegate)
            callbacks.beforeHandle(uri, from, bundle, adapter)
            val handlerResult = adapter.handle(uri, from, bundle)
            callbacks.handled(uri, from, bundle, handlerResult)
            // Only legacy results are translated. For any other result, invoke returns
            // null instead of a legacy result.
            if (handlerResult !is `UriHandlerResultV2$Legacy`) {
                `bl0$$ExternalSyntheticLambda0`.m()
                return null
            }
            managerResult = UriHandlerManagerResult.Legacy(handlerResult.result)
        }
        // No suitable handler maps to NOT_HANDLED.
        return if (managerResult is UriHandlerManagerResult.Legacy) {
            managerResult.result
        } else {
            UriHandlerResult.NOT_HANDLED
        }
    }
}
