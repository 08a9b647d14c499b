@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser.session.session2

import com.yandex.browser.session.api.tab.TabSavableData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The session model's background move of the tabs from [first] to [last]: kind 0 moves them after
 * [target], kind 1 before it.
 */
internal class `SessionModel2Impl$moveTabsAfter$1`(
    private val first: TabSavableData?,
    private val target: TabSavableData?,
    private val last: TabSavableData?,
    private val model: SessionModel2Impl,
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
                    { model.moveTabsAfterInDatabase(first!!, target!!, last!!) }
                } else {
                    { model.moveTabsBeforeInDatabase(first!!, target!!, last!!) }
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
        return `SessionModel2Impl$moveTabsAfter$1`(first, target, last, model, completion as Continuation<Any?>, kind)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as `SessionModel2Impl$moveTabsAfter$1`).invokeSuspend(Result.success(Unit))
    }
}
