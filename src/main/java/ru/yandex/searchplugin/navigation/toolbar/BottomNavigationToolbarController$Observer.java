/*
 * Lifecycle-safe observer used by BottomNavigationToolbarController, with its behavior selected by
 * mKind. Kind 0 resets the home button's animation whatever Boolean arrives: it cancels any
 * running animator, zeroes both animation state fields and requests a redraw. Other kinds make the
 * toolbar notify its offset-changed listener on each Integer value. The controller builds kind 0
 * as its menu observer and kind 1 for the padding orchestrator's live data.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.animation.Animator;

import androidx.lifecycle.SafeObserver;

import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.BottomNavigationHomeButton;

public final class BottomNavigationToolbarController$Observer extends SafeObserver {
    public final BottomNavigationToolbarController mController;
    public final int mKind;

    public BottomNavigationToolbarController$Observer(BottomNavigationToolbarController bottomNavigationToolbarController, int i) {
        super();
        this.mKind = i;
        this.mController = bottomNavigationToolbarController;
    }

    @Override
    public final void onValueChanged(Object obj) {
        BottomNavigationToolbarController bottomNavigationToolbarController;
        switch (this.mKind) {
            case 0:
                Boolean bool = (Boolean) obj;
                BottomNavigationHomeButton bottomNavigationHomeButton = this.mController.mBottomNavigationToolbar.mHomeButton;
                // Cancel before zeroing, so the running animator stops and does not keep driving
                // the state after the reset.
                Animator animator = bottomNavigationHomeButton.animator;
                if (animator != null) {
                    animator.cancel();
                }
                // Both pending and current state are set to 0, and invalidate() then requests a
                // redraw with them.
                bottomNavigationHomeButton.pendingAnimationState = 0.0f;
                bottomNavigationHomeButton.animationState = 0.0f;
                bottomNavigationHomeButton.invalidate();
                return;
            default:
                Integer num = (Integer) obj;
                bottomNavigationToolbarController = this.mController;
                break;
        }
        bottomNavigationToolbarController.mBottomNavigationToolbar.notifyOffsetChangedListener();
    }
}
