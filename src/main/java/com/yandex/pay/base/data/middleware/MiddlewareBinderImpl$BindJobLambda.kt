package com.yandex.pay.base.data.middleware

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * MiddlewareBinderImpl's bind-job initializer (kind 23 of com.yandex.pay.base.PayLazyLambda, moved
 * here beside its one creator with its body unchanged); the launched block is
 * MiddlewareBinderImpl$BindOnScope.
 */
class `MiddlewareBinderImpl$BindJobLambda`(val payload: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        return (payload as MiddlewareBinderImpl).run {
            val appScope = coroutineScopes.appScope
            // The block runs in the app-level scope held by coroutineScopes. The branch
            // returns the launched Job.
            appScope.launch(
                block = `MiddlewareBinderImpl$BindOnScope`(this) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
