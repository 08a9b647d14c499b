/*
 * Drives a QR scanning screen with CameraX and ML Kit and publishes its progress as a StateFlow of
 * UiState. start initializes ML Kit, waits for the camera provider off the main thread, prepares
 * the handler, then binds a back-camera preview and an analysis use case. Each analyzed frame is
 * scanned for a QR code on a single-thread executor and passed to QrHandler, whose result becomes
 * a UI state. A success sets a flag that makes later frames be ignored until the next start.
 * Manual entry taps are logged and forwarded to the handler, and a WebAuthN error from it is shown
 * as manual entry details.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.util.Size

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.impl.LensFacingCameraFilter
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.qr.EntryButtonResult
import com.yandex.auth.authenticator.library.qr.ManualEntryButton
import com.yandex.auth.authenticator.library.qr.QrHandler
import com.yandex.auth.authenticator.library.qr.QrReadingResult
import com.yandex.auth.authenticator.library.ui.utils.emitOn
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.navigation.Navigator

import java.util.concurrent.Executors

import javax.inject.Provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@SuppressLint("StaticFieldLeak")
class QrReaderScreenViewModel(
    @ApplicationContext private val context: Context,
    private val processCameraProvider: Provider<ListenableFuture<ProcessCameraProvider>>,
    private val navigator: Navigator,
    private val reporter: IMetricaReporter,
    private val qrHandler: QrHandler,
) : ViewModel() {

    /**
     * Use cases from the last start; each bind unbinds the previous one before binding a new one.
     */
    private var analysisUseCase: ImageAnalysis? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var previewUseCase: Preview? = null
    /**
     * Set after a successful read and reset by start. It is read on the analyzer thread.
     */
    private var processed: Boolean = false
    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Uninitialized)

    val state: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * Keeps the error's title and button text and always offers the Login action.
     */
    private val QrReadingResult.QrReadingError.manualEntryDetails: ManualEntryDetails
        get() = ManualEntryDetails(title, button, ManualEntryButton.Login)

    /**
     * Shows a fixed error string with no button text.
     */
    private val EntryButtonResult.WebAuthNError.manualEntryDetails: ManualEntryDetails
        get() = ManualEntryDetails(R.string.yandex_key_web_auth_n_qr_code_error, null, ManualEntryButton.Login)

    /**
     * Carries the URI string into the button, so a tap passes it back through onManualEntry.
     */
    private val QrReadingResult.WebAuthN.manualEntryDetails: ManualEntryDetails
        get() = ManualEntryDetails(title, button, ManualEntryButton.WebAuthN(uriString))

    /**
     * Limits both preview and analysis binds to back-facing lenses.
     */
    private val cameraSelector: CameraSelector by lazy {
        val builder = CameraSelector.Builder()
        builder.addCameraFilter(LensFacingCameraFilter(CameraSelector.LENS_FACING_BACK))

        builder.build()
    }

    /**
     * Returns null if no provider has been obtained yet or if binding throws; otherwise returns
     * the bound use case.
     */
    private fun bindAnalysis(lifecycleOwner: LifecycleOwner): ImageAnalysis? {
        val cameraProvider = cameraProvider ?: return null
        val analysisUseCase = analysisUseCase
        if (analysisUseCase != null) {
            cameraProvider.unbind(analysisUseCase)
        }
        val barcodeScanner = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        )
        val builder = ImageAnalysis.Builder()
        // Requests a 1200x1600 analysis resolution.
        builder.setTargetResolution(Size(1200, 1600))
        // Because process blocks on the scan, frames that arrive meanwhile are dropped except the
        // newest, so no backlog builds up.
        builder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        val useCase = builder.build()

        // A new executor is created on each bind, so analysis runs off the main thread.
        val executor = Executors.newSingleThreadExecutor()
        useCase.setAnalyzer(executor) { imageProxy ->
            processImageProxy(barcodeScanner, imageProxy)
        }

        // A bind failure becomes null, and start still reports CameraRunning.
        return try {
            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, useCase)
            useCase
        } catch (illegalStateException: IllegalStateException) {
            null
        } catch (illegalArgumentException: IllegalArgumentException) {
            null
        }
    }

    private fun bindPreview(
        lifecycleOwner: LifecycleOwner,
        previewViewSurfaceProvider: Preview.SurfaceProvider,
    ): Preview? {
        val cameraProvider = cameraProvider ?: return null
        val previewUseCase = previewUseCase
        if (previewUseCase != null) {
            cameraProvider.unbind(previewUseCase)
        }
        val builder = Preview.Builder()
        val preview = builder.build()

        // The surface provider is set before binding, so preview frames go to the view.
        preview.setSurfaceProvider(previewViewSurfaceProvider)

        return try {
            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview)
            preview
        } catch (illegalStateException: IllegalStateException) {
            null
        } catch (illegalArgumentException: IllegalArgumentException) {
            null
        }
    }

    private fun emit(uiState: UiState) {
        mutableState.emitOn(viewModelScope, uiState)
    }

    // Waits for the camera provider future away from the main thread.
    private suspend fun getCameraProvider(): ProcessCameraProvider =
        withContext(Dispatchers.Default + SupervisorJob()) {
            // The first get returns the future from the Provider, and the second blocks until it
            // resolves. Any exception reaches the catch in start.
            processCameraProvider.get().get()
        }

    /**
     * Failures are only logged, so start goes on to the camera setup.
     */
    private fun initMlKitIfNeeded() {
        try {
            MlKitContext.initializeIfNeeded(context)
        } catch (e: Exception) {
            Log.e("MlKit", "MlKit init failed", e)
        }
    }

    // Returns the first QR code found in the frame and releases the frame.
    @SuppressLint("UnsafeOptInUsageError")
    private fun process(scanner: BarcodeScanner, imageProxy: ImageProxy): Barcode? {
        val mediaImage = imageProxy.image

        // Passes the frame's rotation so the scanner reads the image upright.
        val input = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        val task = scanner.process(input)
        // Blocks the analyzer thread until the scan finishes, and only then is the frame closed.
        val list = Tasks.await(task)
        // Filters by format again, so a frame with no QR code yields null.
        val qrCode = list.firstOrNull { barcode -> barcode.format == Barcode.FORMAT_QR_CODE }

        // Closing the frame lets CameraX deliver the next one.
        imageProxy.close()
        return qrCode
    }

    private fun processImageProxy(barcodeScanner: BarcodeScanner, imageProxy: ImageProxy) {
        // After a success, every frame is dropped until start resets the flag.
        if (processed) {
            return
        }

        // If no QR code is found, the method returns and the state stays the same.
        val process = process(barcodeScanner, imageProxy) ?: return
        val qrReadingResult = qrHandler.process(process)
        // Results other than these three cases emit nothing.
        if (qrReadingResult == QrReadingResult.Success) {
            processed = true
            emit(UiState.Processed)
        } else if (qrReadingResult is QrReadingResult.QrReadingError) {
            // Keeps the camera running while showing the error details with a manual entry option.
            emit(UiState.CameraRunning(qrReadingResult.manualEntryDetails))
        } else if (qrReadingResult is QrReadingResult.WebAuthN) {
            emit(UiState.CameraRunning(qrReadingResult.manualEntryDetails))
        }
    }

    fun onBack() {
        navigator.goBack()
    }

    /**
     * Logs the close tap, then navigates back in the same way as onBack.
     */
    fun onClose() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.CLOSE))
        onBack()
    }

    fun onManualEntry(buttonId: ManualEntryButton) {
        val buttonType = when (buttonId) {
            ManualEntryButton.Login -> MetricaEvents.ButtonTapped.ButtonType.MANUAL_ADD
            is ManualEntryButton.WebAuthN -> MetricaEvents.ButtonTapped.ButtonType.WEB_AUTH_N
        }
        reporter.log(MetricaEvents.ButtonTapped(buttonType))

        val entryButtonResult = qrHandler.manualButtonTapped(buttonId)

        // Only a WebAuthN error changes the screen state. Other results are left to the handler.
        if (entryButtonResult is EntryButtonResult.WebAuthNError) {
            emit(UiState.CameraRunning(entryButtonResult.manualEntryDetails))
        }
    }

    suspend fun start(lifecycleOwner: LifecycleOwner, previewViewSurfaceProvider: Preview.SurfaceProvider) {
        // Clearing the flag allows a new scan after an earlier success.
        processed = false

        // Setup runs in a coroutine that start does not wait for. It ends with CameraRunning, or
        // with Error if any step throws.
        viewModelScope.launch {
            try {
                initMlKitIfNeeded()
                cameraProvider = getCameraProvider()
                qrHandler.prepare()
                previewUseCase = bindPreview(lifecycleOwner, previewViewSurfaceProvider)
                analysisUseCase = bindAnalysis(lifecycleOwner)
                // Emitted even when either bind returned null.
                emit(UiState.CameraRunning(null))
            } catch (e: Exception) {
                emit(UiState.Error)
            }
        }
        // Marks the camera as initializing while the launched setup is still running.
        emit(UiState.CameraInitializing)
    }

    interface Factory {
        fun create(qrHandler: QrHandler): QrReaderScreenViewModel
    }

    interface UiState {

        object Error : UiState

        object Uninitialized : UiState

        object CameraInitializing : UiState

        /**
         * Null details mean no manual entry prompt is shown.
         */
        data class CameraRunning(val manualEntryDetails: ManualEntryDetails?) : UiState

        object Processing : UiState

        object Processed : UiState
    }

    /**
     * title is a resource id such as a string; button is null when no button text is shown.
     */
    data class ManualEntryDetails(
        val title: Int,
        val button: Int?,
        val buttonType: ManualEntryButton,
    )
}
