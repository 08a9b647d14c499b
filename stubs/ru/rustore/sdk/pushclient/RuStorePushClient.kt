// Stand-in for the app store's push SDK client (not served by Maven Central): nothing here starts
// the push service, so the client reports itself uninitialized and callers take their fallback.
package ru.rustore.sdk.pushclient

import ru.rustore.sdk.core.tasks.Task

object RuStorePushClient {
    var isInitialized: Boolean = false
        private set

    /** The push token; with no push service started, the task fails at once. */
    fun getToken(): Task<String> {
        val task = Task<String>()
        Task.TaskResultProvider(task).setTaskErrorResult(
            IllegalStateException("RuStorePushClient.init() must be called before accessing its methods."),
        )
        return task
    }
}
