@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$ClearData`
import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$LoadData`
import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$ReloadData`
import com.yandex.pay.base.data.middleware.event.MiddlewareEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * The middleware coroutine body, chosen by [classId]: 7 (the else branch) is
 * TriggerUpdateMiddleware's event action. Moved, body unchanged, from the merged
 * QuarkStartSuspendLambda's kind of the same number.
 */
class MiddlewareSuspendLambda(
    @JvmField var subject: Any?,
    @JvmField val locator: Any?,
    completion: Continuation<Any?>?,
    @JvmField val classId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    constructor(locator: Any?, completion: Continuation<Any?>?, classId: Int) :
        this(null, locator, completion, classId)

    /**
     * Each call builds a fresh instance holding the lambda argument as subject.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = MiddlewareSuspendLambda(locator, completion as Continuation<Any?>, classId)
        copy.subject = value
        return copy as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MiddlewareSuspendLambda).invokeSuspend(kotlin.Result.success(Unit))

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        return when (classId) {
            // Kind 6 moved to MiddlewareBinderImpl$BindOnScope, beside its creator.
            else -> {
                val middleware = locator as TriggerUpdateMiddleware
                val paymentMethodsMiddleware: ReloadableMiddleware<*> =
                    middleware.paymentMethodsMiddleware as UpdateUserPaymentMethodsMiddleware
                result.throwOnFailure()
                // A null event falls to the else branch and throws.
                when (subject as MiddlewareEvent?) {
                    is `MiddlewareEvent$ClearData` -> middleware.clearData()
                    is `MiddlewareEvent$LoadData` -> paymentMethodsMiddleware.triggerUpdate()
                    is `MiddlewareEvent$ReloadData` -> {
                        // ReloadData clears before triggering the update, so the reload starts
                        // from empty data.
                        middleware.clearData()
                        paymentMethodsMiddleware.triggerUpdate()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
        }
    }
}
