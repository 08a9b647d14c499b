@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser.session.session2

import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.tab.MutableTabSavableData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The session model's background insert of a new tab: kind 0 inserts it after [after] (or at the
 * end), kind 1 inserts it before [after] when one is given.
 */
internal class `SessionModel2Impl$createTabAfter$3`(
    private val model: SessionModel2Impl,
    private val newTab: MutableTabSavableData,
    private val after: TabSavableData?,
    private val isForeground: Boolean,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val block: suspend () -> Unit = if (kind == 0) {
                    { model.insertTabAfterInDatabase(newTab, after, isForeground) }
                } else {
                    { model.insertTabAfterWithPositionInDatabase(newTab, after, isForeground) }
                }
                if (block.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return `SessionModel2Impl$createTabAfter$3`(model, newTab, after, isForeground, completion as Continuation<Any?>, kind)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as `SessionModel2Impl$createTabAfter$3`).invokeSuspend(Result.success(Unit))
    }
}
