/*
 * Hands each refresh action to itself and returns whatever that call gives back, keeping no state
 * of its own.
 */
package com.yandex.iot.web.di

import com.galraro.cookies.itself
import com.yandex.iot.web.state.WebAction

/** Passes refresh actions through unchanged. */
object RefreshRequestConsumer : (WebAction.Refresh) -> WebAction.Refresh {

    override fun invoke(intent: WebAction.Refresh): WebAction.Refresh = itself(intent)
}
