/*
 * Holds one suspended processEvent call on a SlothSlab so it can be resumed: the spilled fields
 * keep the slab and event across the suspension, and invokeSuspend stores the result and re-enters
 * processEvent with null arguments.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.SlothEventOpenExternalUrl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SlothSlabProcessEventContinuation(
    private val slab: SlothSlab,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var spilledSlab: SlothSlab? = null
    var spilledEvent: SlothEventOpenExternalUrl? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended processEvent.
        label = label or Int.MIN_VALUE
        return slab.processEvent(null, null, this)
    }
}
