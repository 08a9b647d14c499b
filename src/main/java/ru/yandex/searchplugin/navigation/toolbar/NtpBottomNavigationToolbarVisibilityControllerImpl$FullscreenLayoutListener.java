package ru.yandex.searchplugin.navigation.toolbar;

import android.view.View;

/**
 * Follows the window's fullscreen flag on every decor-view layout. Moved, body unchanged, out of
 * androidx.camera.view.PreviewView$$ExternalSyntheticLambda0 (its default branch, built with id 27).
 */
public final class NtpBottomNavigationToolbarVisibilityControllerImpl$FullscreenLayoutListener implements View.OnLayoutChangeListener {
    public final Object f$0;

    public NtpBottomNavigationToolbarVisibilityControllerImpl$FullscreenLayoutListener(Object target) {
        this.f$0 = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        NtpBottomNavigationToolbarVisibilityControllerImpl toolbarVisibilityController = (NtpBottomNavigationToolbarVisibilityControllerImpl) this.f$0;
        boolean fullscreen;
        // Bit 1024 of the window flags is read here as the fullscreen state.
        if ((toolbarVisibilityController.mActivity.getWindow().getAttributes().flags & 1024) != 0) {
            fullscreen = true;
        } else {
            fullscreen = false;
        }
        boolean disturbingViewShown = (toolbarVisibilityController.mDisturbingViewsMask & 1) == 1;
        // The state is set only when bit 1 of mDisturbingViewsMask disagrees with
        // fullscreen. This avoids repeated calls on every layout.
        if (fullscreen != disturbingViewShown) {
            toolbarVisibilityController.setDisturbViewState(1, fullscreen, true);
        }
    }
}
