/*
 * Fetches the dewarped image for a mode from the URL stored in resultMap by running an
 * ImageDewarperResultTask on a TinyWorker and forwarding its outcome to the callbacks. A missing
 * or empty URL is reported through onError without starting work. One worker is kept at a time,
 * and toDescriptor wraps resultMap in a parcelable descriptor.
 */
package com.yandex.smartcamera.docscanner.dewarper.impl

import android.os.Parcelable
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResult
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResultProvider
import ru.yandex.mt.async.TinyWorker
import ru.yandex.mt.network.NetworkRequestFactory

/**
 * A result provider for online mode.
 *
 * @param networkRequestFactory a network requests wrapper;
 * @param resultMap a map with work modes as keys and network uris as values;
 */
internal class YandexOnlineResultProvider(
    private val networkRequestFactory: NetworkRequestFactory,
    private val resultMap: LinkedHashMap<String, String>
) : ImageDewarperResultProvider {

    /**
     * All URLs are joined with the default ", " separator once, at construction, and passed to
     * every task.
     */
    private val extraData = resultMap.values.joinToString()

    private var resultWorker: TinyWorker? = null

    override fun abort() {
        resultWorker?.abort()
        resultWorker = null
    }

    override fun getResult(
        mode: String,
        onResult: (ImageDewarperResult) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        abort()
        val uri: String
        try {
            val modeUri = resultMap[mode]
            // Throwing and catching here sends both a null and an empty URL to onError, and the
            // method returns before any worker is created.
            if (modeUri.isNullOrEmpty()) {
                throw IllegalStateException("Invalid uri for mode [$mode]!")
            }
            uri = modeUri
        } catch (e: Exception) {
            onError(e)
            return
        }
        val worker = TinyWorker.async(
            ImageDewarperResultTask(networkRequestFactory, uri, extraData, mode)
        )
        worker.accept { onResult(it as ImageDewarperResult) }
        worker.capture { onError(it as Throwable) }
        worker.apply()
        resultWorker = worker
    }

    override fun toDescriptor(): Parcelable? {
        return YandexOnlineProviderDescriptor(resultMap)
    }
}
