@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser.session.session2

import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.api.tab.TabUpdateData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A background write of one tab's record: kind 23 clears the tab's parent link (data is its
 * TabSavableData), kind 26 saves its updated state (data is a TabUpdateData).
 */
internal class `SessionService2Impl$delete$2`(
    private val model: SessionModel2Impl,
    private val data: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val block: suspend () -> Unit = if (kind == 23) {
                    { model.databaseFacade.clearParentRelationship((data as TabSavableData).id) }
                } else {
                    { model.databaseFacade.updateTabData(data as TabUpdateData) }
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
        return `SessionService2Impl$delete$2`(model, data, completion as Continuation<Any?>, kind)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as `SessionService2Impl$delete$2`).invokeSuspend(Result.success(Unit))
    }
}
