package com.yandex.div.imageloader

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.yandex.div.core.images.BitmapSource
import com.yandex.div.core.images.CachedBitmap
import com.yandex.div.core.images.CachedByteArray
import com.yandex.div.core.images.DivImageLoader
import com.yandex.div.core.images.LoadReference
import flex.engine.event.tracker.Event
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Loads the images of div cards over http on a small thread pool and reports them on the main
 * thread. [group] names the loads in logs; the app's image manager provider is kept for callers.
 */
open class DefaultDivImageLoader @JvmOverloads constructor(
    val provider: javax.inject.Provider<*>? = null,
    val group: String? = null,
    val loadPreviews: Boolean = false,
    val useCache: Boolean = true,
) : DivImageLoader {
    /** Each set bit of defaultsMask replaces the matching argument with its default (bit 1: provider, bit 2: group). */
    constructor(provider: javax.inject.Provider<*>?, group: String?, defaultsMask: Int) :
        this(if (defaultsMask and 1 != 0) null else provider, if (defaultsMask and 2 != 0) null else group)

    private val main = Handler(Looper.getMainLooper())

    override fun loadImage(imageUrl: String, callback: Event): LoadReference = loadImage(imageUrl, callback, 0)

    override fun loadImageBytes(imageUrl: String, callback: Event): LoadReference = loadImageBytes(imageUrl, callback, 0)

    override fun loadImage(imageUrl: String, callback: Event, priority: Int): LoadReference =
        start(imageUrl, callback) { bytes ->
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return@start null
            CachedBitmap(bitmap, bytes, Uri.parse(imageUrl), BitmapSource.NETWORK)
        }

    override fun loadImageBytes(imageUrl: String, callback: Event, priority: Int): LoadReference =
        start(imageUrl, callback) { bytes -> CachedByteArray(bytes, Uri.parse(imageUrl)) }

    private fun start(imageUrl: String, callback: Event, decode: (ByteArray) -> CachedBitmap?): LoadReference {
        callback.onScheduling()
        val task: Future<*> = EXECUTOR.submit {
            val result = try {
                download(imageUrl)?.let(decode)
            } catch (e: Exception) {
                null
            }
            if (Thread.currentThread().isInterrupted) return@submit
            main.post { if (result != null) callback.onSuccess(result) else callback.onError() }
        }
        return LoadReference {
            if (task.cancel(true)) main.post { callback.onCancel() }
        }
    }

    private fun download(imageUrl: String): ByteArray? {
        val connection = URL(imageUrl).openConnection() as HttpURLConnection
        connection.useCaches = useCache
        return try {
            if (connection.responseCode !in 200..299) null else connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        val EXECUTOR: ExecutorService = Executors.newFixedThreadPool(4)
    }
}
