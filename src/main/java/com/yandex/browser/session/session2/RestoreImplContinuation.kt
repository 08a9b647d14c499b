/*
 * A continuation that re-enters network.restoreImpl. It keeps the resumed value, a step label and
 * a restoration state so the suspend function can read them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser.session.session2

import com.yandex.browser.rtm.android.JvmNetwork
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RestoreImplContinuation(
    val network: JvmNetwork,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    var state: TabDataRestorationWrapper.State? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the unboxed result so restoreImpl can read it when resumed.
        this.result = result.value
        // Sets the top bit while keeping the lower step bits. For example, label 2 becomes
        // Integer.MIN_VALUE or 2.
        this.label = label or Integer.MIN_VALUE
        return network.restoreImpl(null, null, this)
    }
}
