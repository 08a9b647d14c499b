/*
 * Drives the QR scanner screen. Each bind copies a PreviewScreen state into the views, fills the
 * warning, tip and manual slots with child slabs, and rebinds the CameraX preview and image
 * analysis to the lifecycle owner. The analyzer's results flow through a coroutine pipeline that
 * is launched on the first bind only. They reach wishSource as NewScanData wishes, alongside the
 * close and torch wishes sent from the buttons. While the slab is attached, window insets are
 * applied as the back button's margin and the bottom sheet's padding.
 */
package com.yandex.iot.qr.ui.scanner

import android.view.ViewGroup

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner

import com.galraro.slab.BindableSlab
import com.galraro.slab.emptySlab
import androidx.camera.core.LoggerApp
import com.yandex.iot.common.insets.InsetsWrapper
import com.yandex.iot.qr.core.analyzer.QrCodeImageAnalyzer
import com.yandex.iot.qr.core.wrapper.QrDataModelWrapper
import com.yandex.iot.qr.ui.QrWishSource
import com.yandex.iot.qr.ui.manual.ManualSlab
import com.yandex.iot.qr.ui.model.QrUiState
import com.yandex.iot.qr.ui.model.QrWish
import com.yandex.qrscanner.model.QrDataModel

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

class ScannerSlab(
    override val ui: ScannerUi,
    val wrongQrPopupSlab: WrongQrPopupSlab,
    val tipSlab: TipSlab,
    val manualSlab: ManualSlab,
    val analyzer: QrCodeImageAnalyzer,
    val wishSource: QrWishSource,
    val insetsWrapper: InsetsWrapper,
) : BindableSlab<QrUiState.PreviewScreen>() {

    // CameraX
    internal val cameraExecutor = Executors.newSingleThreadExecutor()
    /**
     * The provider is resolved asynchronously, and each bind attaches a listener that uses it on
     * the main thread once it is ready.
     */
    internal val cameraProviderFuture = ProcessCameraProvider.getInstance(ui.ctx)
    internal var camera: LifecycleCamera? = null
    /**
     * Makes sure repeated binds launch the scan-result collector only once per instance.
     */
    private var started = false

    override fun onAttach() {
        super.onAttach()

        launch {
            // Null emissions are skipped. Every non-null value re-applies the top inset as the
            // back button's top margin and the bottom inset as the bottom padding of the bottom
            // sheet slot's view.
            insetsWrapper.insetsStateFlow.filterNotNull().collect {
                val params = ui.backButton.layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                params.updateMargins(top = it.top)

                ui.bottomSheetSlot.currentView.updatePadding(
                    bottom = it.bottom,
                )
            }
        }
    }

    override suspend fun performBind(state: QrUiState.PreviewScreen) {
        with(ui) {
            title.text = state.title.text
            subtitle.text = state.title.hint

            LoggerApp.onClick(backButton) {
                wishSource.wish(QrWish.CloseApp)
            }

            // The popup slab is bound and shown only when the state carries a wrong-QR popup, and
            // otherwise the slot gets an empty slab. The manual overlay below follows the same
            // rule.
            warningSlot.insert(
                state.wrongQrPopup?.let {
                    wrongQrPopupSlab.apply { bind(it) }
                } ?: ui.emptySlab(),
            )

            flashlightButton.setOnClickListener {
                wishSource.wish(QrWish.ToggleTorch)
            }

            // The tip slab is always inserted and rebound with the current tip.
            bottomSheetSlot.insert(
                tipSlab.apply {
                    bind(state.tip)
                },
            )

            manualOverlaySlot.insert(
                state.manual?.let {
                    manualSlab.apply { bind(it) }
                } ?: ui.emptySlab(),
            )

            if (!started) {
                started = true

                // Only the analyzer's result lists pass, and consecutive equal results are dropped
                // before sampling. After that, at most one value per 60 ms is emitted and empty ones are
                // discarded. Example: A, A, B within one 60 ms window reach the sampler as A, B,
                // and only B is emitted.
                analyzer.mutableFlow
                    .mapNotNull { it as? List<QrDataModel> }
                    .distinctUntilChanged()
                    .sample(60)
                    .filterNot {
                        it.isEmpty()
                    }
                    .also {
                        // The collector runs in a scope built from the slab's coroutine context,
                        // so cancelling that context's Job stops it.
                        CoroutineScope(this@ScannerSlab.coroutineContext).launch {
                            it.collect { dataModels ->
                                wishSource.wish(
                                    QrWish.NewScanData(
                                        ArrayList(dataModels.map {
                                            // Each result list is copied into a new ArrayList with
                                            // one wrapper per QrDataModel, in the same order.
                                            QrDataModelWrapper(it)
                                        }),
                                    ),
                                )
                            }
                        }
                    }
            }
            // Runs on every bind. The listener runs on the main executor once the provider future
            // completes, or promptly if it already has, so get() does not block there.
            cameraProviderFuture.addListener(
                {
                    cameraProviderFuture.get().bindToLifecycle(lifecycleOwner)
                },
                ContextCompat.getMainExecutor(ctx),
            )
        }
    }

    private fun ProcessCameraProvider.bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        // Removing every previously bound use case first means each bind leaves one preview and
        // one analysis bound, not an extra copy per bind.
        unbindAll()

        // KEEP_ONLY_LATEST hands the analyzer only the newest frame and drops frames that arrive
        // while it is busy on the single-thread cameraExecutor.
        val qrCodePreviewImageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                it.setAnalyzer(cameraExecutor, analyzer)
            }

        // The back camera starts and stops with lifecycleOwner's lifecycle, and the returned
        // camera is stored in camera.
        camera = bindToLifecycle(
            lifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(
                        ui.cameraPreview.surfaceProvider,
                    )
                },
            qrCodePreviewImageAnalysis,
        ) as LifecycleCamera
    }
}
