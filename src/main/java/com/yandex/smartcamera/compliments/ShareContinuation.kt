/*
 * Keeps the suspended state of ComplimentSharer.share and, when resumed, stores the result and
 * re-enters share with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.yandex.smartcamera.compliments

import android.graphics.Bitmap
import com.yandex.smartcamera.compliments.arch.`ResultsScreenFeature$ComplimentSharer`
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ShareContinuation(
    val mbs: `ResultsScreenFeature$ComplimentSharer`,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    public var label: Int = 0

    public var result: Any? = null

    public var bitmap: Bitmap? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its lower bits, which hold the step number.
        label = label or Int.MIN_VALUE
        return mbs.share(null, this)
    }
}
