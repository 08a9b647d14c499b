package ru.yandex.searchplugin.navigation.toolbar;

import android.animation.ValueAnimator;

/**
 * Moves the toolbar to each animated translation, as the non-animated paths of
 * updateToolbarVisibility do with setTranslation.
 */
public final class BottomNavigationToolbarController$ToolbarTranslationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomNavigationToolbarController mController;

    public BottomNavigationToolbarController$ToolbarTranslationListener(BottomNavigationToolbarController controller) {
        this.mController = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        mController.mBottomNavigationToolbar.setTranslation((Float) animation.getAnimatedValue());
    }
}
