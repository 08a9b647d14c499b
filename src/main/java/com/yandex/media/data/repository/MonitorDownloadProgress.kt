/*
 * Emits download results into a flow by querying the Android DownloadManager for one download id
 * up to 30 times. Each query runs on the IO dispatcher and turns the cursor into a result through
 * parseDownloadStatus. A missing row or any exception becomes an Error with its own code. Progress
 * is emitted and polling goes on, while Success or Error ends it.
 */
package com.yandex.media.data.repository

import android.app.DownloadManager

import com.yandex.iot.js.JsSerializers
import com.yandex.media.domain.model.DownloadResult
import com.yandex.morda.div2.Div2CardSpec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

// Polls the download status, first every 2 s, then every 10 s, until it finishes or the attempts run out.
suspend fun FlowCollector<DownloadResult>.monitorDownloadProgress(
    repository: Div2CardSpec,
    downloadId: Long,
    fullPath: String,
) {
    val retryCount = 30

    repeat(retryCount) { attempt ->
        delay(if (attempt <= 10) 2000 else 10000)
        val downloadManager = repository.blockFactory as JsSerializers
        val status = withContext(Dispatchers.IO) {
            try {
                val query = DownloadManager.Query().setFilterById(downloadId)
                ((downloadManager.escapedIdentical as Lazy<*>).value as DownloadManager).query(query).use { cursor ->
                    if (!cursor.moveToFirst()) {
                        return@withContext DownloadResult.Error(8, downloadId)
                    }
                    return@withContext downloadManager.parseDownloadStatus(cursor, downloadId, fullPath)
                }
            } catch (e: Exception) {
                return@withContext DownloadResult.Error(10, downloadId)
            }
        }

        when (status) {
            is DownloadResult.Success, is DownloadResult.Error -> {
                emit(status)
                // This returns from the whole function, so the final Error below is skipped.
                return
            }
            is DownloadResult.Progress -> {
                emit(status)
            }
        }
    }

    // This is reached only when all 30 polls reported Progress.
    emit(DownloadResult.Error(7, downloadId))
}
