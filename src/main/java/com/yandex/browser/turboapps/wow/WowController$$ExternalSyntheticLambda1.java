/*
 * Provides one fullscreen listener whose kind number, set in the constructor, decides how its
 * single stored target reacts when fullscreen toggles. Kind 0 treats the target as a WowController
 * and moves the state of its active wow. Kind 1 forbids or allows a progress controller's
 * visibility for source 32. Kind 3, and every value not matched by a case, set a FULLSCREEN
 * barrier source, on a FAB container holder or on a turbo app header. The target is stored as
 * Object and cast for each kind, so a kind that does not match its target throws
 * ClassCastException at the first toggle.
 */
package com.yandex.browser.turboapps.wow;

import android.animation.Animator;

import com.yandex.browser.fullscreen.FullscreenListener;
import com.yandex.browser.progress.GenericProgressController;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.tabs.fab.container.FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$FabBlockSource;
import com.yandex.browser.tabs.turboapps.header.BrowserTurboAppHeaderContainer;
import com.yandex.browser.tabs.turboapps.header.BrowserTurboAppHeaderContainer$BlockSource;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.utils.Barrier;

import org.chromium.chrome.browser.fullscreen.FullscreenOptions;

public final class WowController$$ExternalSyntheticLambda1 implements FullscreenListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ WowController$$ExternalSyntheticLambda1(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }

    @Override // com.yandex.browser.fullscreen.FullscreenListener
    public final void onFullscreenToggled(boolean enabled, FullscreenOptions fullscreenOptions) {
        int classId = this.$r8$classId;
        Object target = this.f$0;
        switch (classId) {
            case 0:
                // Without an active wow, the toggle does nothing.
                WowFacade wowFacade = ((WowController) target).activeWow;
                if (wowFacade != null) {
                    WowViewStateController stateController = wowFacade.stateController;
                    // Toggles are ignored while the state is 4. Otherwise any running animation is
                    // canceled before the state changes: entering fullscreen sets state 1, and
                    // leaving sets state 2.
                    if (stateController.currentState != 4) {
                        NavigationBarSystemState viewAnimationController = stateController.viewAnimationController;
                        if (enabled) {
                            // The animator field is cast to Animator; a null value means there is
                            // nothing to cancel.
                            Animator animator = (Animator) viewAnimationController.animator;
                            if (animator != null) {
                                animator.cancel();
                            }
                            stateController.setCurrentState(1);
                        } else {
                            Animator animator = (Animator) viewAnimationController.animator;
                            if (animator != null) {
                                animator.cancel();
                            }
                            stateController.setCurrentState(2);
                        }
                    }
                    break;
                }
                break;
            case 1:
                GenericProgressController genericProgressController = (GenericProgressController) target;
                if (enabled) {
                    // Forbid and allow use the same value, 32, so leaving fullscreen undoes
                    // exactly what entering it set.
                    genericProgressController.forbidVisibilityFor(32);
                    break;
                } else {
                    genericProgressController.allowVisibilityFor(32);
                    break;
                }
            // Kind 2 (the summarization state of yads.AliceV2ChatListViewController) cut: no file creates it and its holder is in no file.
            case 3:
                ((Barrier) ((BarrierHolder) target).holder).setBarrierSourceState(FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$FabBlockSource.FULLSCREEN, enabled);
                break;
            default:
                ((BrowserTurboAppHeaderContainer) target).barrier.setBarrierSourceState(BrowserTurboAppHeaderContainer$BlockSource.FULLSCREEN, enabled);
                break;
        }
    }
}
