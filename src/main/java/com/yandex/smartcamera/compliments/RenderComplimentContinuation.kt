/*
 * Holds the resume state for JsSerializers.renderCompliment. On resume, it records the result,
 * sets the sign bit of label and calls renderCompliment again with itself. If that call suspends,
 * the marker is passed up. If it does not, the value is returned inside Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.yandex.smartcamera.compliments

import com.yandex.iot.js.JsSerializers
import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RenderComplimentContinuation(
    val serializers: JsSerializers,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    public var label: Int = 0

    public var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only bit 31 changes, so the lower bits survive. For example, label 2 becomes
        // -2147483646.
        label = label or Int.MIN_VALUE
        val rendered = serializers.renderCompliment(null, this)
        if (rendered === COROUTINE_SUSPENDED) {
            return rendered
        }
        return Result.success(rendered)
    }
}
