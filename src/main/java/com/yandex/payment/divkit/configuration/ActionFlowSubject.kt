/*
 * Holds a shared stream of untyped events that can buffer one emission.
 */
package com.yandex.payment.divkit.configuration

import kotlinx.coroutines.flow.MutableSharedFlow

internal class ActionFlowSubject {

    val events = MutableSharedFlow<Any>(
        extraBufferCapacity = 1
    )
}
