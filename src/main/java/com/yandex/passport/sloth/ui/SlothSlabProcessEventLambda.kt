/*
 * Sends exactly one SlothUiEvent through the interactor, chosen by classId: 0 sends Fail(false), 1
 * and 2 send FailedCurrentAuth, and any other id sends Crash. invoke builds a fresh instance bound
 * to the caller's continuation and runs its invokeSuspend. invokeSuspend sets label to 1 before
 * sending, so if uiEvent suspends, the later resume enters the label-1 branch and only checks the
 * result. The lambda ends with Unit, or it returns COROUTINE_SUSPENDED while uiEvent is still
 * pending.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.SlothSessionInteractor1
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// Suspend lambda that reports a single UI event; classId picks the event.
class SlothSlabProcessEventLambda(
    private val interactor: SlothUiInteractor,
    completion: Continuation<Any?>?,
    private val classId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    // 0 before the event is sent, 1 after resuming from the suspended send.
    var label: Int = 0

    /**
     * The value argument is ignored. The copy keeps the same interactor and classId, so each run
     * starts at label 0 with its own state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val typedCompletion = completion as Continuation<Any?>
        return when (classId) {
            0 -> SlothSlabProcessEventLambda(interactor, typedCompletion, 0)
            1 -> SlothSlabProcessEventLambda(interactor, typedCompletion, 1)
            2 -> SlothSlabProcessEventLambda(interactor, typedCompletion, 2)
            else -> SlothSlabProcessEventLambda(interactor, typedCompletion, 3)
        }
    }

    /**
     * p1 is cast to CoroutineScope but is not used after create; the new instance is started with
     * a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as SlothSlabProcessEventLambda).invokeSuspend(Result.success(Unit))

    /**
     * In each branch, getOrThrow at label 0 rethrows a failure passed in before anything is sent.
     * At label 1 it rethrows a failure that uiEvent resumed with.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (classId) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val fail = SlothUiEvent.Fail(false)
                        // label is set before the call so that a resume after suspension finds 1
                        // and skips the send.
                        label = 1
                        val outcome = sendUiEvent(fail)
                        // The suspension marker is passed up unchanged; the caller's coroutine is
                        // resumed through this lambda once uiEvent finishes.
                        if (outcome === COROUTINE_SUSPENDED) {
                            return outcome
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val auth = SlothUiEvent.FailedCurrentAuth()
                        label = 1
                        val outcome = sendUiEvent(auth)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return outcome
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val auth = SlothUiEvent.FailedCurrentAuth()
                        label = 1
                        val outcome = sendUiEvent(auth)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return outcome
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val crash = SlothUiEvent.Crash.INSTANCE
                        label = 1
                        val outcome = sendUiEvent(crash)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return outcome
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }

        // This line is reached both when uiEvent returns at once and after a resume at label 1.
        return Unit
    }

    // Calls the suspending uiEvent with this lambda as its continuation.
    private fun sendUiEvent(event: SlothUiEvent): Any? {
        // The interactor must be a SlothSessionInteractor1, or the cast throws ClassCastException.
        val uiEvent: suspend (SlothUiEvent) -> Any? = (interactor as SlothSessionInteractor1)::uiEvent
        // uiEvent runs on the current thread without a dispatcher, and the call returns either its
        // value or COROUTINE_SUSPENDED.
        return uiEvent.startCoroutineUninterceptedOrReturn(event, this)
    }
}
