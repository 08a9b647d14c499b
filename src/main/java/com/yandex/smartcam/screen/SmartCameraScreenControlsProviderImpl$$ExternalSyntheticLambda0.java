/*
 * Builds one camera-control wrapper on demand, with the id fixed at construction choosing which
 * button of CameraControlsViewHolderV2 to wrap. Each case pairs its button with the same enabling
 * strategy. The flash, switch-camera and zoom buttons are cast to concrete view types and wrapped
 * directly. The multimodal and gallery buttons may be missing; in that case a stub wrapper is
 * returned, so callers get a control object either way.
 */
package com.yandex.smartcam.screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.yandex.smartcam.view.CameraControlWrapperImpl;
import com.yandex.smartcam.view.CameraControlWrapperStub;
import com.yandex.smartcam.view.CheckableButtonWrapperImpl;
import com.yandex.smartcam.view.CheckableImageButton;
import com.yandex.smartcam.view.VisibleStateControlEnablingStrategy;
import com.yandex.smartcam.view.ZoomButtonWrapperImpl;

import kotlin.jvm.functions.Function0;

public final class SmartCameraScreenControlsProviderImpl$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * 0 selects flash, 1 switch camera, 2 zoom, 3 multimodal, and any other value the gallery
     * button.
     */
    public final int $r8$classId;
    /**
     * Passed unchanged to every wrapper this instance builds.
     */
    public final VisibleStateControlEnablingStrategy f$1;
    public final CameraControlsViewHolderV2 f$0;

    public SmartCameraScreenControlsProviderImpl$$ExternalSyntheticLambda0(CameraControlsViewHolderV2 cameraControlsViewHolderV2, VisibleStateControlEnablingStrategy controlEnablingStrategy, int i) {
        this.$r8$classId = i;
        this.f$0 = cameraControlsViewHolderV2;
        this.f$1 = controlEnablingStrategy;
    }

    @Override
    public final Object invoke() {
        // Builds a new wrapper on each call instead of caching one.
        switch (this.$r8$classId) {
            case 0:
                // Throws ClassCastException if the view behind the flash button is not a
                // CheckableImageButton.
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.f$0.getFlashButton();
                VisibleStateControlEnablingStrategy controlEnablingStrategy = this.f$1;
                return new CheckableButtonWrapperImpl(checkableImageButton, controlEnablingStrategy);
            case 1:
                ImageButton imageButton = (ImageButton) this.f$0.getSwitchCameraButton();
                VisibleStateControlEnablingStrategy controlEnablingStrategy2 = this.f$1;
                return new CameraControlWrapperImpl(imageButton, controlEnablingStrategy2);
            case 2:
                // Only the zoom control uses its own wrapper type, which also takes an anchor
                // view.
                Button button = (Button) this.f$0.getZoomButton();
                VisibleStateControlEnablingStrategy controlEnablingStrategy3 = this.f$1;
                // The zoom wrapper gets no slider anchor view, passed as null.
                return new ZoomButtonWrapperImpl(button, (View) null, controlEnablingStrategy3);
            case 3:
                View view = (View) this.f$0.getMultimodalButton();
                VisibleStateControlEnablingStrategy controlEnablingStrategy4 = this.f$1;
                if (view != null) {
                    return new CameraControlWrapperImpl(view, controlEnablingStrategy4);
                }
                // The button is optional in the layout
                return new CameraControlWrapperStub();
            default:
                // Reached for every id other than 0 to 3; like case 3, it falls back to a stub
                // when the button is null.
                View view2 = (View) this.f$0.getGalleryButton();
                VisibleStateControlEnablingStrategy controlEnablingStrategy5 = this.f$1;
                if (view2 != null) {
                    return new CameraControlWrapperImpl(view2, controlEnablingStrategy5);
                }
                return new CameraControlWrapperStub();
        }
    }
}
