/*
 * Contract for a compliments feature that is driven by screen events. Callers pass it search
 * results, images, navigation, camera, capture and sheet changes, and they ask it whether it is
 * showing or intercepts selection.
 */
package com.yandex.smartcamera.search.compliments;

import com.yandex.smartcam.imageutils.WrappedImage;
import com.yandex.smartcamera.search.detection.DetectionResultLoader;

public interface ComplimentsFeatureController {

    void onSearchResultsShown(DetectionResultLoader.State.Loaded state);

    void startWithImage(WrappedImage image);

    /**
     * Returns a flag to the back-press caller. The stub implementation always returns false.
     */
    boolean onBackPressed();

    void onNavigate();

    void onCameraChanged(boolean frontCamera);

    void onMultimodalCapturingActivatedChanged(boolean isActivated);

    void onBottomSheetVisibilityChanged(boolean isShown);

    boolean isInterceptSelection();

    boolean isShowing();
}
