package com.yandex.passport.common.coroutine

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/** Scopes that passport's work is launched in: the application's, a global one, and an activity's. */
interface CoroutineScopes {
    val appScope: CoroutineScope
    val global: CoroutineScope
    fun activityScope(activity: Activity): CoroutineScope
}

/** A child scope of this one: cancelled with it, while a failed child job leaves its siblings running. */
fun CoroutineScope.subScope(): CoroutineScope =
    CoroutineScope(coroutineContext + kotlinx.coroutines.SupervisorJob(coroutineContext[kotlinx.coroutines.Job]))
