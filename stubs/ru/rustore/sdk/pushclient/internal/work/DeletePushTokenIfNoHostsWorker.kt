// Stand-in for the app store push SDK's worker that deletes the push token once no host app is
// left (the registry doesn't serve the SDK): WorkManager runs it, its work is SuspendRunner kind 15.
package ru.rustore.sdk.pushclient.internal.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.vk.push.common.Logger
import ru.rustore.sdk.pushclient.coroutines.PushComponent
import ru.rustore.sdk.pushclient.coroutines.SuspendRunner
import ru.rustore.sdk.pushclient.logger.DefaultLoggerProvider

class DeletePushTokenIfNoHostsWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    val logger: Lazy<Logger> = lazy { DefaultLoggerProvider.logger }

    // Read only once the component exists (kind 15 retries before that).
    val pushTokenRemover: Lazy<PushComponent.PushTokenRemover> =
        lazy { PushComponent.instance!!.pushTokenRemover.value }

    override suspend fun doWork(): ListenableWorker.Result =
        SuspendRunner(this, 15).invoke(null) as ListenableWorker.Result
}
