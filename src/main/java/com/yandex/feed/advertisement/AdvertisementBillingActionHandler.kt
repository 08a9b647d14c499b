/*
 * Passes a billing action to the sender and runs the send on the sender's own coroutine scope. The
 * constructor's handler type decides which action type is expected and which send method is
 * called.
 */
package com.yandex.feed.advertisement

import flex.core.model.Action
import flex.feature.action.handler.ActionHandler
import flex.feature.action.handler.ActionContext
import kotlinx.coroutines.launch

// handlerType 0 handles AdvertisementBillingAction, any other value AdvertisementPixelBillingAction
class AdvertisementBillingActionHandler(
    val advertisementBillingSender: AdvertisementBillingSenderImpl,
    val handlerType: Int,
) : ActionHandler {

    override fun handle(action: Action, visitor: ActionContext) {
        when (handlerType) {
            0 -> {
                // The cast throws ClassCastException if a handler built with type 0 receives any
                // other action type.
                action as AdvertisementBillingAction
                // A blank URL skips the send entirely.
                if (action.encryptedUrl.isNotBlank()) {
                    val encryptedUrl = action.encryptedUrl
                    // handle returns without waiting for the send to finish.
                    advertisementBillingSender.scope.launch {
                        advertisementBillingSender.sendBillingUrl(encryptedUrl)
                    }
                }
            }
            else -> {
                // Any non-zero type, for example 1 or -1, expects a pixel action, and the cast
                // throws otherwise.
                action as AdvertisementPixelBillingAction
                if (action.impression.isNotBlank()) {
                    val impression = action.impression
                    // A null sendYaCookies means cookies are set. Only an explicit false turns
                    // them off.
                    val setYaCookies = action.sendYaCookies ?: true
                    val headers = action.headers
                    advertisementBillingSender.scope.launch {
                        advertisementBillingSender.sendPixelBilling(
                            url = impression,
                            setYaCookies = setYaCookies,
                            headers = headers
                        )
                    }
                }
            }
        }
    }
}
