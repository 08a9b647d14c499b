/*
 * Produces a dewarped image for a mode by running the offline provider's cropping on a TinyWorker
 * and passing its outcome to the caller's callbacks. Only one worker is tracked at a time, so each
 * request first aborts the previous one; there is no descriptor to share.
 */
package com.yandex.smartcamera.docscanner.dewarper.impl

import android.os.Parcelable
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResult
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResultProvider
import ru.yandex.mt.async.TinyWorker

/**
 * A result provider for offline mode.
 *
 * @param offlineProvider an offline image dewarping provider;
 */
internal class YandexOfflineResultProvider(
    private val offlineProvider: OfflineDewarpProvider
) : ImageDewarperResultProvider {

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
        // Aborts any earlier worker before starting a new one, since resultWorker holds just one.
        abort()
        val worker = TinyWorker.async { offlineProvider.getCroppedImage(mode) }
        worker.accept { onResult(it as ImageDewarperResult) }
        worker.capture { onError(it as Throwable) }
        worker.apply()
        resultWorker = worker
    }

    override fun toDescriptor(): Parcelable? {
        return null
    }
}
