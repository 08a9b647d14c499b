/*
 * Listens to one toolbar translation animation started by the controller. mTo is the target
 * translation, and mExpandedToolbarHeight is the toolbar height passed in at creation. At start it
 * makes the toolbar visible and opaque. If the target equals that height, it first sets the
 * padding orchestrator's errorsCorrected to 3 and updates padding. When the animation ends with
 * target 0, it sets errorsCorrected to 1 and updates padding. In every case it clears the
 * controller's current animator reference.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.animation.Animator;
import android.view.View;

import com.google.zxing.aztec.AztecDetectorResult;
import com.yandex.browser.base.utils.SimpleAnimatorListener$FinishListener;

public final class BottomNavigationToolbarController$ToolbarAnimatorListener extends SimpleAnimatorListener$FinishListener {
    public final BottomNavigationToolbarController mController;
    public final float mTo;
    public final int mExpandedToolbarHeight;

    public BottomNavigationToolbarController$ToolbarAnimatorListener(BottomNavigationToolbarController bottomNavigationToolbarController, float f, int i) {
        super(0);
        this.mTo = f;
        // Receives the toolbar's getHeight() from animateToolbarAppearance, which is also the
        // target of an animated hide.
        this.mExpandedToolbarHeight = i;
        this.mController = bottomNavigationToolbarController;
    }

    @Override
    public final void onAnimationFinished(boolean z) {
        // Exact float compare: only an animation aimed at 0, the shown position, updates padding
        // on finish. For example, hiding toward a height of 150 leaves the padding as it was set
        // at start.
        if (Float.compare(this.mTo, 0.0f) == 0) {
            AztecDetectorResult contentPaddingOrchestrator = this.mController.mContentPaddingOrchestrator;
            contentPaddingOrchestrator.errorsCorrected = 1;
            contentPaddingOrchestrator.updatePaddingValue();
        }
        // Cleared so the controller no longer treats this animator as the running one.
        this.mController.mCurrentToolbarAnimator = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.mController.mBottomNavigationToolbar;
        if (Float.compare(this.mTo, this.mExpandedToolbarHeight) == 0) {
            AztecDetectorResult contentPaddingOrchestrator = this.mController.mContentPaddingOrchestrator;
            contentPaddingOrchestrator.errorsCorrected = 3;
            contentPaddingOrchestrator.updatePaddingValue();
        }
        // Visible and opaque at start in both directions, so a slide-out is seen as it moves.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1.0f);
    }
}
