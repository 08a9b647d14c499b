/*
 * A suspending one-argument lambda that removes tabs through the session database facade taken
 * from network. It runs as a two-step state machine driven by label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser.session.session2

import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.session.session2.db.SessionDatabaseFacade
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Kind 0 removes the tabs of the default group, any other kind removes all tabs.
internal class RestoreImplLambda(
    private val network: JvmNetwork,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * 0 means the removal has not started yet. 1 means it has been started and this is a
     * resumption. Any other value is rejected.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {

                // Rethrows a failure that was passed in when the lambda was started.
                result.getOrThrow()
                // The cast throws ClassCastException if the object is not a SessionDatabaseFacade.
                val databaseFacade = network.httpUrlConnectionTweaker as SessionDatabaseFacade
                // Set before the call, so a resumption after suspension lands in branch 1 and does
                // not repeat the removal.
                label = 1
                val removed = if (kind == 0) {
                    (SessionDatabaseFacade::removeGroupTabs as (SessionDatabaseFacade, Any?, Any?) -> Any?)(databaseFacade, DefaultTabGroupId.INSTANCE, this)
                } else {
                    (SessionDatabaseFacade::removeAllTabs as (SessionDatabaseFacade, Any?) -> Any?)(databaseFacade, this)
                }
                // If the removal suspended, the marker goes back to the caller. invokeSuspend runs
                // again later with label 1.
                if (removed == coroutineSuspended) {
                    return coroutineSuspended
                }

            }
            // Rethrows a removal failure. Otherwise execution falls through and completes with
            // Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Builds a fresh copy with the same network and kind, starting again at label 0.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return RestoreImplLambda(network, completion as Continuation<Any?>, kind)
    }

    /**
     * The argument is treated as the completion continuation. A new instance is started with a
     * successful Unit result.
     */
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as RestoreImplLambda).invokeSuspend(Result.success(Unit))
    }
}
