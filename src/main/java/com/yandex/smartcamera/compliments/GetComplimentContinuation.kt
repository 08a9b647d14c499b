/*
 * Holds the resume state for one call of ImageSearchRepository.getCompliment. When resumed, it
 * stores the incoming result, flags label and calls getCompliment again with itself as the
 * continuation. A COROUTINE_SUSPENDED return is handed back unchanged, and any other value is
 * wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.yandex.smartcamera.compliments

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import yads.ImageSearchRepository

class GetComplimentContinuation(
    val repository: ImageSearchRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    public var label: Int = 0

    public var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the lower bits intact. For
        // example, label 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        val compliment = repository.getCompliment(null, this)
        if (compliment === COROUTINE_SUSPENDED) {
            return compliment
        }
        return Result.success(compliment)
    }
}
