package com.yandex.browser.customtab;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Hands the window insets the decor view gets to each of the custom tab's three bar views, and
 * passes them on unchanged.
 */
final class CustomTabSystemBarsInsetsListener implements OnApplyWindowInsetsListener {
    private final CustomTabSystemBarsController mController;

    CustomTabSystemBarsInsetsListener(CustomTabSystemBarsController controller) {
        mController = controller;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        mController.navBar.applyInsets(mController.navBar, insets);
        mController.statusBar.applyInsets(mController.statusBar, insets);
        mController.cutoutBar.applyInsets(mController.cutoutBar, insets);
        return insets;
    }
}
