@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser.session.session2

import com.yandex.browser.session.api.tab.TabSavableData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The session model's background block for one tab: kind 0 removes [tab] (the next active tab
 * given as [other]), kind 1 moves [tab] after [other], kind 2 moves it before [other].
 */
internal class `SessionModel2Impl$closeTab$1` private constructor(
    private val model: SessionModel2Impl,
    private val tab: TabSavableData?,
    private val other: TabSavableData?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    constructor(model: SessionModel2Impl, tab: TabSavableData, nextActiveTab: TabSavableData?, completion: Continuation<Any?>?) :
        this(model, tab, nextActiveTab, completion, 0)

    constructor(from: TabSavableData?, target: TabSavableData?, model: SessionModel2Impl, completion: Continuation<Any?>?, kind: Int) :
        this(model, from, target, completion, kind)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val block: suspend () -> Unit = when (kind) {
                    0 -> { { model.removeTabFromDatabase(tab!!, other) } }
                    1 -> { { model.moveTabAfterInDatabase(tab!!, other!!) } }
                    else -> { { model.moveTabBeforeInDatabase(tab!!, other!!) } }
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
        return `SessionModel2Impl$closeTab$1`(model, tab, other, completion as Continuation<Any?>, kind)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as `SessionModel2Impl$closeTab$1`).invokeSuspend(Result.success(Unit))
    }
}
