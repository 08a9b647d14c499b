package yads

import android.content.Context
import ru.rustore.sdk.metrics.internal.MetricsComponent

/**
 * Gives the push SDK's shared metrics client for [context] when first asked (kind 5, the only
 * kind any file creates), as the app-update dependency lambda does.
 */
class ContextLazyInitializer(private val context: Context, @Suppress("unused") private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = MetricsComponent.limiter.getInstance(context).client
}
