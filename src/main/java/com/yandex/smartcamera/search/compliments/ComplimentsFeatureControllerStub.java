/*
 * No-op ComplimentsFeatureController. Every event callback ignores its argument and every query
 * returns false, so callers see a feature that never shows, never intercepts selection and never
 * reports a back press as handled.
 */
package com.yandex.smartcamera.search.compliments;

import com.yandex.smartcam.imageutils.WrappedImage;
import com.yandex.smartcamera.search.detection.DetectionResultLoader;

public final class ComplimentsFeatureControllerStub implements ComplimentsFeatureController {

    /**
     * The class has no state, so this one shared instance serves every caller and no other
     * instances are needed.
     */
    public static final ComplimentsFeatureControllerStub INSTANCE = new ComplimentsFeatureControllerStub();

    @Override
    public void onSearchResultsShown(DetectionResultLoader.State.Loaded state) {}

    @Override
    public void startWithImage(WrappedImage image) {}

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onNavigate() {}

    @Override
    public void onCameraChanged(boolean frontCamera) {}

    @Override
    public void onMultimodalCapturingActivatedChanged(boolean isActivated) {}

    @Override
    public void onBottomSheetVisibilityChanged(boolean isShown) {}

    @Override
    public boolean isInterceptSelection() {
        return false;
    }

    @Override
    public boolean isShowing() {
        return false;
    }
}
