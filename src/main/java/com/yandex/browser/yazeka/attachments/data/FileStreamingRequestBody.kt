/*
 * Serves as an OkHttp request body that streams an attachment from its content URI and reports
 * cumulative progress after each chunk. The content type and length come from the caller, not from
 * the file. writeTo gets a content resolver through the wrapper's delegate, then copies chunks of
 * a configured size into the sink until the end of the stream.
 */
package com.yandex.browser.yazeka.attachments.data

import androidx.appcompat.app.AppCompatActivity

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.io.shared.SafeAudioTrackWrapper

import kotlinx.coroutines.runBlocking

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

class FileStreamingRequestBody(
    private val mediaType: MediaType?,
    private val contentLength: Long,
    private val wrapper: SafeAudioTrackWrapper,
    private val file: YazekaSsdkOmniboxAttachment.File,
    private val attachmentUploadCallback: AttachmentUploadCallback,
) : RequestBody() {

    override fun contentLength(): Long = contentLength

    override fun contentType(): MediaType? = mediaType

    /**
     * Each call opens a fresh stream and restarts the total at zero.
     */
    override fun writeTo(sink: BufferedSink) {
        val contentResolver = (wrapper.delegate as AppCompatActivity).contentResolver
        // Throws IllegalStateException naming the URI when the resolver returns no stream.
        val inputStream = checkNotNull(contentResolver.openInputStream(file.uri)) {
            "Cannot open input stream for uri: ${file.uri}"
        }
        // The stream is closed even when a read or the progress callback throws.
        inputStream.use { stream ->
            val source = stream.source()
            val pipeSize = ConfigCore.getParam(
                Features.YAZEKA_ATTACHMENTS,
                "upload_buffer_size",
                0,
            )
            var total = 0L
            while (true) {
                // Reads at most pipeSize bytes into the sink's buffer; -1 marks the end of the
                // stream.
                val bytesRead = source.read(sink.buffer, pipeSize.toLong())
                if (bytesRead == -1L) break
                total += bytesRead
                // The chunk is flushed before its progress is reported.
                sink.flush()

                // Reports the number of bytes written so far.
                runBlocking {
                    // Blocks the writing thread until reportProgress returns, so the next chunk is
                    // read only after that.
                    attachmentUploadCallback.reportProgress(total)
                }
            }
            sink.flush()
        }
    }
}
