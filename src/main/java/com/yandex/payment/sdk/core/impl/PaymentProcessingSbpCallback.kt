package com.yandex.payment.sdk.core.impl

import coil.util._Lifecycles

import com.yandex.xplat.common.DefaultUri
import com.yandex.xplat.payment.sdk.SbpCallback

import io.ktor.events.Events

/**
 * The SBP callback that the SBP payment wait hands each bank uri to. Moved out of okhttp3's
 * merged ConnectionPoolApp, whose untyped delegate held [events].
 */
class PaymentProcessingSbpCallback(private val events: Events) : SbpCallback {

  override fun process(source: DefaultUri, sessionId: String?) {
    // Hands a pay action built from the delegate's events, the uri and the session id to
    // _Lifecycles.onMain.
    _Lifecycles.onMain(PaymentProcessingPayAction(events, source, sessionId, 0))
  }
}
