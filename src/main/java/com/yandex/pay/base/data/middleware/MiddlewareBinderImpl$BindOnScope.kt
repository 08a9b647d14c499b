package com.yandex.pay.base.data.middleware

import com.yandex.pay.core.models.IntegrationRegion
import kotlinx.coroutines.CoroutineScope

/**
 * Binds MiddlewareBinderImpl's middlewares on the launched scope (kind 6 of the merged
 * MiddlewareSuspendLambda, moved here beside its one creator with its body unchanged).
 */
class `MiddlewareBinderImpl$BindOnScope`(private val locator: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(subject: Any?): Any? {
        val scope = subject as CoroutineScope
        val impl = locator as MiddlewareBinderImpl
        // Required middlewares are bound in every region; the rest only for RU.
        for (middleware in impl.requiredMiddlewares) {
            (middleware as Middleware).bindOnScope(scope)
        }
        if (impl.region == IntegrationRegion.RU) {
            for (middleware in impl.middlewares) {
                (middleware as Middleware).bindOnScope(scope)
            }
        }
        return Unit
    }
}
