/*
 * Switches camera UI elements and the search overlay container between the doc scanner view
 * states. setViewState takes a state numbered from 1 and sets visibility through the camera UI
 * facade. The overlay container is fetched from the facade on first use and then reused. This lazy
 * value has no locking, so it must be read from one thread.
 */
package com.yandex.smartcamera.docscanner;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.smartcam.screen.CameraUiFacadeImplV2;
import com.yandex.smartcamera.docscanner.modecontroller.CropSetupListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

public final class DocScannerSearchOverlayFacadeImpl {

    public final CameraUiFacadeImplV2 cameraUiFacade;

    public final Lazy overlayContainer$delegate;

    public DocScannerSearchOverlayFacadeImpl(
            CameraUiFacadeImplV2 cameraUiFacade,
            CropSetupListener onCropSetupListener) {
        this.cameraUiFacade = cameraUiFacade;
        overlayContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> this.cameraUiFacade.getOverlayContainer());
        LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this.cameraUiFacade.getRequestId());
    }

    public final ViewGroup getOverlayContainer() {
        return (ViewGroup) overlayContainer$delegate.getValue();
    }

    /**
     * @param viewState view state numbered from 1: camera scan, auto crop, manual crop
     */
    public final void setViewState(int viewState) {
        // Subtracting 1 maps states 1, 2 and 3 to cases 0, 1 and 2; for example, viewState 2
        // selects auto crop.
        switch (viewState - 1) {
            case 0:
                // camera scan
                cameraUiFacade.toggleCommonControlsVisibility(true);
                cameraUiFacade.toggleOnlyActiveModeVisible(false);
                getOverlayContainer().setVisibility(View.GONE);
                return;

            case 1:
                // auto crop
                cameraUiFacade.toggleCommonControlsVisibility(false);
                // Auto crop changes only the common controls and the overlay; other controls keep
                // what the previous state set.
                getOverlayContainer().setVisibility(View.VISIBLE);
                return;

            case 2:
                // manual crop
                cameraUiFacade.toggleCommonControlsVisibility(false);
                cameraUiFacade.toggleCameraControls(true);
                cameraUiFacade.toggleToolbarVisibility(true);
                cameraUiFacade.toggleOnlyActiveModeVisible(true);
                cameraUiFacade.getLogoView().setVisibility(View.VISIBLE);
                getOverlayContainer().setVisibility(View.GONE);
                return;

            default:
                // Any state outside 1 to 3, including 0, throws.
                throw new NoWhenBranchMatchedException();
        }
    }

}
