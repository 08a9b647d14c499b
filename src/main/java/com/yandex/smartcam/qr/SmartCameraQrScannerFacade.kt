/*
 * Decodes QR codes from bitmaps on a coroutine scope tied to the lifecycle, and publishes the
 * results to collectors through a shared flow. The scope's SupervisorJob is a child of the
 * lifecycle job, so ending the lifecycle cancels decoding, while one failed child does not cancel
 * the others. Each new bitmap cancels the previous job. Decoding runs under receiverMutex, so at
 * most one decode holds the lock at a time.
 */
package com.yandex.smartcam.qr

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleCoroutineScope
import com.yandex.imagesearch.externalmode.QrScannerFacadeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SmartCameraQrScannerFacade(
    val qrScanner: QrScannerFacade,
    lifecycleScope: LifecycleCoroutineScope,
    dispatcher: ExecutorCoroutineDispatcher,
) {

    var qrProcessingJob: Job? = null

    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob(lifecycleScope.coroutineContext[Job]) + dispatcher)

    /**
     * There is no replay, so late collectors miss earlier results. destroy emits null after
     * cancelling the job.
     */
    val _result = MutableSharedFlow<ScanResult?>(replay = 0, extraBufferCapacity = 1)
    val results = _result.asSharedFlow()

    val receiverMutex = Mutex()

    fun destroy() {
        qrProcessingJob?.cancel()
        _result.tryEmit(null)
        val impl = qrScanner as QrScannerFacadeImpl
        impl.qrRecognizer?.destroy()
        impl.qrRecognizer = null
    }

    fun onBitmap(bitmap: Bitmap) {
        // Cancelling first means only the newest bitmap's result is emitted, unless an older one
        // has already emitted.
        qrProcessingJob?.cancel()
        qrProcessingJob = scope.launch {
            try {
                receiverMutex.withLock {
                    val bitmapResult = qrScanner.decodeBitmap(bitmap)
                    _result.emit(ScanResultBitmap(bitmapResult.width, bitmapResult.height, bitmapResult.codes))
                }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    fun processFrameWithOverflowStrategy(processFrame: () -> Unit) {
        receiverMutex.tryLock()
        qrProcessingJob?.cancel()
        processFrame()
    }
}
