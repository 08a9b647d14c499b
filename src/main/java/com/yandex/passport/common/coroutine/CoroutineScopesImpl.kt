/*
 * Builds the coroutine scopes that passport launches its work in, using the given dispatchers.
 */
package com.yandex.passport.common.coroutine

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob

class CoroutineScopesImpl(dispatchers: CoroutineDispatchers) : CoroutineScopes {
    /**
     * A SupervisorJob keeps one failed job from cancelling the rest of the application scope,
     * whose work runs on the default dispatcher.
     */
    override val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.default)

    /**
     * GlobalScope needs this opt-in because it is marked as a delicate API.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    override val global: CoroutineScope = GlobalScope

    /** A lifecycle-aware activity gets its own lifecycle scope; any other gets a fresh main scope. */
    override fun activityScope(activity: Activity): CoroutineScope =
        (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope()
}
