package com.yandex.imagesearch.uistates

import com.evraro.cookies.get
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.imagesearch.CameraMode
import com.yandex.imagesearch.CameraModeProvider
import com.yandex.imagesearch.ImageSearchController

/**
 * Switches the preview to the camera mode picked in the photo mode view (moved here from the
 * merged IotUiSdkExternalSyntheticLambda0 kind 7, its body unchanged).
 */
class CameraModeChangeListener(private val previewState: CameraPreviewState) : (String) -> Unit {

    override fun invoke(imageSearchUi: String) {
        val cameraModeProvider: CameraModeProvider = previewState.mCameraModeProvider
        // Looks the string up among names first, then among values. If neither matches,
        // the provider's default mode is used.
        var foundMode: CameraMode? = get(imageSearchUi, cameraModeProvider.names)
        if (foundMode == null) {
            foundMode = get(imageSearchUi, cameraModeProvider.values)
        }
        val cameraMode: CameraMode = if (foundMode == null) {
            cameraModeProvider.defaultMode
        } else {
            CameraModeProvider.overrideDescription(foundMode, null)
        }
        // Must be computed before the current mode is overwritten on the next line, or the
        // comparison would always be false.
        val maxImageSideChanged = cameraMode.maxImageSide != cameraModeProvider.currentMode.maxImageSide
        cameraModeProvider.currentMode = cameraMode
        // The helper is created once, and only while the controller reports its UI as
        // resumed.
        if (previewState.mResumed == null &&
            (previewState.mImageSearchController.get() as ImageSearchController).mIsUiResumed
        ) {
            previewState.mResumed = AdvanceViewPool(previewState)
        }
        // A different max image side needs the camera reopened. Otherwise a view refresh
        // is enough.
        if (maxImageSideChanged) {
            previewState.reopenCamera()
        } else {
            previewState.mViewHolder.update()
        }
        // Auto-shot progress is reset on every mode change, whichever path ran above.
        previewState.mAutoShotController.resetProgress()
    }
}
