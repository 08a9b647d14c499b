/*
 * Gives the camera screen wrapped versions of its controls and builds each wrapper only on first
 * access. The constructor registers one lazy per control, each backed by
 * SmartCameraScreenControlsProviderImpl$$ExternalSyntheticLambda0 with its own case number, and
 * each getter just reads its lazy. Because the mode is LazyThreadSafetyMode.NONE, these lazies
 * must not be first read from several threads at once.
 */
package com.yandex.smartcam.screen;

import com.yandex.smartcam.SharedFunction0;
import com.yandex.smartcam.view.CameraControlWrapper;
import com.yandex.smartcam.view.CameraControlWrapperImpl;
import com.yandex.smartcam.view.CheckableButtonWrapperImpl;
import com.yandex.smartcam.view.VisibleStateControlEnablingStrategy;
import com.yandex.smartcam.view.ZoomButtonWrapperImpl;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SmartCameraScreenControlsProviderImpl {
    /**
     * Each field is typed Object but holds a kotlin Lazy; the getters cast it back before reading
     * it.
     */
    public final Object flashButtonView$delegate;
    public final Object galleryButtonView$delegate;
    public final Object multimodalButtonView$delegate;
    public final Object switchCameraButtonView$delegate;
    public final Object zoomButtonView$delegate;

    public SmartCameraScreenControlsProviderImpl(CameraControlsViewHolderV2 cameraControlsViewHolderV2, VisibleStateControlEnablingStrategy visibleStateControlEnablingStrategy) {
        // The case numbers must match the lambda's branches: 0 is flash, 1 switch camera, 2 zoom,
        // 3 multimodal and 4 gallery. A wrong number gives a wrapper of another type, and the
        // getter's cast can then fail.
        this.flashButtonView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SmartCameraScreenControlsProviderImpl$$ExternalSyntheticLambda0(cameraControlsViewHolderV2, visibleStateControlEnablingStrategy, 0));
        this.switchCameraButtonView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SmartCameraScreenControlsProviderImpl$$ExternalSyntheticLambda0(cameraControlsViewHolderV2, visibleStateControlEnablingStrategy, 1));
        this.zoomButtonView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SmartCameraScreenControlsProviderImpl$$ExternalSyntheticLambda0(cameraControlsViewHolderV2, visibleStateControlEnablingStrategy, 2));
        this.multimodalButtonView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SmartCameraScreenControlsProviderImpl$$ExternalSyntheticLambda0(cameraControlsViewHolderV2, visibleStateControlEnablingStrategy, 3));
        this.galleryButtonView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SmartCameraScreenControlsProviderImpl$$ExternalSyntheticLambda0(cameraControlsViewHolderV2, visibleStateControlEnablingStrategy, 4));
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new SharedFunction0(cameraControlsViewHolderV2, 18));
    }

    public final CheckableButtonWrapperImpl getFlashButtonView() {
        return (CheckableButtonWrapperImpl) ((Lazy) this.flashButtonView$delegate).getValue();
    }

    /**
     * Returns the CameraControlWrapper interface because, when the multimodal view is absent, the
     * lazy holds a CameraControlWrapperStub instead of an impl.
     */
    public final CameraControlWrapper getMultimodalButtonView() {
        return (CameraControlWrapper) ((Lazy) this.multimodalButtonView$delegate).getValue();
    }

    /**
     * Unlike the multimodal getter, this one casts to CameraControlWrapperImpl, which its lambda
     * case always builds.
     */
    public final CameraControlWrapperImpl getSwitchCameraButtonView() {
        return (CameraControlWrapperImpl) ((Lazy) this.switchCameraButtonView$delegate).getValue();
    }

    public final ZoomButtonWrapperImpl getZoomButtonView() {
        return (ZoomButtonWrapperImpl) ((Lazy) this.zoomButtonView$delegate).getValue();
    }
}
