/*
 * When the service starts, it deletes the "export" folder under the app's external files directory
 * on the IO dispatcher. It logs the outcome and reports an event whenever the deletion does not
 * fully succeed.
 */
package com.yandex.iot.general.domain

import android.content.Context
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.report.domain.EventIds
import com.yandex.iot.report.domain.EventReporter
import java.io.File
import kotlinx.coroutines.withContext
import timber.log.Timber

class ClearSharedFilesService(
    private val context: Context,
    internal val dispatchers: IotSdkCoroutineDispatchers,
    internal val eventReporter: EventReporter
) : AsyncService {

    override val name = "ClearSharedFilesService"

    override suspend fun start(params: ServiceParams) {
        withContext(dispatchers.io) {
            // getExternalFilesDir can return null when external storage is unavailable. In that
            // case nothing is deleted and nothing is reported.
            context.getExternalFilesDir(null)
                .also { Timber.d("ClearSharedFilesService:: external files dir: $it") }
                ?.let {
                    val directory = File(it, "export")
                    // A missing export folder also makes deleteDir return false, so that case is
                    // logged and reported as a failure too.
                    val success = deleteDir(directory)
                    if (success) {
                        Timber.d("ClearSharedFilesService:: successfully cleaned  ${directory.path}")
                    } else {
                        Timber.d("ClearSharedFilesService:: error while cleaning ${directory.path}")
                        eventReporter.report(EventIds.clear_shared_files_service_failed)
                    }
                }
        }
    }

    private companion object {

        /**
         * Deletes a tree depth-first, because File.delete removes only empty directories. It stops
         * at the first entry that fails and returns false, leaving the remaining entries in place.
         * For example, export/a.txt and export/sub/b.txt go first, then sub, then export.
         */
        private fun deleteDir(dir: File): Boolean {
            if (dir.isDirectory) {
                // list returns null on an I/O error. The directory itself is then still tried with
                // delete.
                val children = dir.list()
                if (children != null) {
                    for (i in children.indices) {
                        val success = deleteDir(File(dir, children[i]))
                        if (!success) {
                            return false
                        }
                    }
                }
                return dir.delete()
            }
            return if (dir.isFile) dir.delete() else false
        }

    }

}
