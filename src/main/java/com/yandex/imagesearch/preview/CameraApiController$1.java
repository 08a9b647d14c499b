/*
 * Handles the outcome of camera operations for a CameraApiController, and the class id fixed at
 * construction chooses the reaction. On success, id 0 marks the state indicator as started. On
 * failure, ids 1 and 2 report to the UI callback under one error code. On success, id 2 sets up
 * the preview controls: the flash button, the front or rear photo-mode switcher, touch handling on
 * the controls view and the gallery's camera-ready flag. Every other pairing of id and callback
 * does nothing.
 */
package com.yandex.imagesearch.preview;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.camera.CameraCaptureSessionController;
import com.yandex.divpro.ShowSource;
import com.yandex.imagesearch.ControlsViewHolder$$ExternalSyntheticLambda0;
import com.yandex.imagesearch.ImageSearchAppearance;
import com.yandex.imagesearch.SwitchModesViewHolder;
import com.yandex.imagesearch.components.FlashButton;
import com.yandex.imagesearch.components.SwitchPhotoModeView;
import com.yandex.imagesearch.uistates.CameraModeChangeListener;
import com.yandex.imagesearch.uistates.CameraPreviewState;

import just.adapter.JustAdapterDelegate;

import kotlin.Lazy;

import com.yandex.imagesearch.CameraModeProvider;

import yads.CameraViewHolder;
import yads.CameraUiCallback;

public final class CameraApiController$1 extends ShowSource {
    public final int $r8$classId;
    public final CameraApiController this$0;

    public CameraApiController$1(CameraApiController controller, int classId) {
        super();
        this.$r8$classId = classId;
        this.this$0 = controller;
    }

    @Override
    public void onFail(Exception exception) {
        switch (this.$r8$classId) {
            case 1:
                this.this$0.mUiCallback.onCameraError("IMAGE_SEARCH_ERROR_CAMERA_PREVIEW", exception);
                return;
            case 2:
                this.this$0.mUiCallback.onCameraError("IMAGE_SEARCH_ERROR_CAMERA_PREVIEW", exception);
                return;
            default:
                return;
        }
    }

    @Override
    public void onSuccess() {
        CameraApiFlashModeChangeListener flashModeChangeListener;
        CameraPreviewState cameraPreviewState;
        View viewGroup;
        switch (this.$r8$classId) {
            case 0:
                // Only the started flag is set; no view is touched for id 0.
                this.this$0.mStateIndicator.mIsStarted = true;
                return;
            case 2:
                CameraCaptureSessionController captureSessionController = (CameraCaptureSessionController) ((JustAdapterDelegate) this.this$0.mCameraApi.mCameraCaptureSessionMarshaller).itemAdapterManager;
                // A flash listener is built only when the capture session reports flash as
                // available; a null listener hides the flash button below.
                flashModeChangeListener = captureSessionController.isFlashAvailable ? new CameraApiFlashModeChangeListener(this) : null;
                CameraUiCallback uiCallback = this.this$0.mUiCallback;
                cameraPreviewState = (CameraPreviewState) uiCallback.previewState;
                // The controls are set up only while the UI callback is active and the appearance
                // is not QR_SCANNER_ONLY; otherwise nothing below runs, and isPreviewStarted keeps
                // its value.
                if (uiCallback.isActive && cameraPreviewState.mImageSearchAppearance != ImageSearchAppearance.QR_SCANNER_ONLY) {
                    uiCallback.isPreviewStarted = true;
                    uiCallback.enableCameraSwitchButton();
                    CameraViewHolder cameraViewHolder = cameraPreviewState.mViewHolder;
                    if (flashModeChangeListener == null) {
                        FlashButton flashButton = (FlashButton) cameraViewHolder.flashButton;
                        flashButton.setVisibility(8);
                        // The listener is cleared along with hiding the button, so no earlier
                        // listener stays attached to it.
                        flashButton.setFlashStateChangeListener(null);
                    } else {
                        // Combines the preview state and the flash listener into the listener the
                        // flash button calls on a state change.
                        BookReaderInfobarController$$ExternalSyntheticLambda0 onFlashModeChangeListener = new BookReaderInfobarController$$ExternalSyntheticLambda0(23, cameraPreviewState, flashModeChangeListener);
                        FlashButton flashButton = (FlashButton) cameraViewHolder.flashButton;
                        flashButton.setVisibility(0);
                        flashButton.setFlashStateChangeListener(onFlashModeChangeListener);
                    }
                    CameraViewHolder cameraViewHolder2 = cameraPreviewState.mViewHolder;
                    viewGroup = (ViewGroup) cameraViewHolder2.controlsView;
                    CameraModeChangeListener onCameraSwitchClickListener = new CameraModeChangeListener(cameraPreviewState);
                    cameraViewHolder2.update();
                    SwitchModesViewHolder modesHolder = (SwitchModesViewHolder) cameraViewHolder2.switchModesViewHolder;
                    Lazy resolvedRearController = (Lazy) modesHolder.modesViewRear$delegate;
                    Lazy resolvedFrontController = (Lazy) modesHolder.modesViewFront$delegate;
                    CameraModeProvider mordaBrokenCardsInventory1 = (CameraModeProvider) modesHolder.cameraModeProvider;
                    // The switcher is configured when its views are already inflated or when modes
                    // can be switched; each getValue() resolves the lazy view it belongs to.
                    if (modesHolder.inflated || mordaBrokenCardsInventory1.getCanSwitchModes()) {
                        // For example, cameraType 1 hides the front switcher and uses the rear
                        // one, and any other type does the reverse.
                        if (mordaBrokenCardsInventory1.currentMode.cameraType == 1) {
                            ((SwitchPhotoModeView) resolvedFrontController.getValue()).setVisibility(8);
                            modesHolder.switchPhotoModeView = (SwitchPhotoModeView) resolvedRearController.getValue();
                        } else {
                            ((SwitchPhotoModeView) resolvedRearController.getValue()).setVisibility(8);
                            modesHolder.switchPhotoModeView = (SwitchPhotoModeView) resolvedFrontController.getValue();
                        }
                        // The chosen switcher is set to currentMode's name before it is shown; if
                        // modes cannot be switched, it stays hidden instead.
                        if (mordaBrokenCardsInventory1.getCanSwitchModes()) {
                            SwitchPhotoModeView switchPhotoModeView2 = modesHolder.getSwitchPhotoModeView();
                            String name = mordaBrokenCardsInventory1.currentMode.name;
                            switchPhotoModeView2.setModeSilently(name);
                            modesHolder.getSwitchPhotoModeView().setVisibility(0);
                        } else {
                            modesHolder.getSwitchPhotoModeView().setVisibility(8);
                        }
                    }
                    // This reads the CameraModeProvider stored in the view holder's
                    // modeProviderOrListeners, a different field from the provider held by
                    // modesHolder.
                    if (((CameraModeProvider) cameraViewHolder2.modeProviderOrListeners).getCanSwitchModes()) {
                        viewGroup.setOnTouchListener(new ControlsViewHolder$$ExternalSyntheticLambda0(cameraViewHolder2, 0));
                        // Both switchers share one CameraModeChangeListener bound to this preview
                        // state, and they get it only when already inflated.
                        if (modesHolder.inflated) {
                            ((SwitchPhotoModeView) resolvedRearController.getValue()).setOnModeChange(onCameraSwitchClickListener);
                            ((SwitchPhotoModeView) resolvedFrontController.getValue()).setOnModeChange(onCameraSwitchClickListener);
                        }
                    } else {
                        viewGroup.setOnTouchListener(null);
                    }
                    // The camera-ready flag and enabled controls come last, after every control is
                    // configured, and then the controls view is shown (0 is View.VISIBLE).
                    cameraPreviewState.mGalleryController.isCameraReady = true;
                    cameraViewHolder2.setControlsEnabled(true);
                    viewGroup.setVisibility(0);
                }
                return;
            default:
                return;
        }
    }
}
