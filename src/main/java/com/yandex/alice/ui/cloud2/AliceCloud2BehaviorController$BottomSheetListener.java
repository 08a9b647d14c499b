/*
 * Turns the bottom sheet behavior's callbacks into controller side effects. Slide offsets drive
 * the navigation-bar override and the fade of the handle and scroller. State changes update the
 * controller's state field, which keeps show and hide work from repeating. Settling in behavior
 * state 3 or 4 sets controller state 1, marks other views inaccessible and moves accessibility
 * focus into the sheet. Reaching behavior state 5 sets controller state 4, hides the root, may
 * stop the engine, and pauses and stops each observer's music bar.
 */
package com.yandex.alice.ui.cloud2;

import android.view.View;

import com.yandex.alice.cloud.player.AliceCloudPlayerController$attach$2;
import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.alicekit.core.accessibility.AccessibilityUtils;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.speech.alice.cloud.AliceCloudContainer;
import com.yandex.browser.speech.alice.cloud.AliceCloudControllerCommonDelegate;
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2NavigationBarManager;
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2OpenFullController;
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController;
import com.yandex.browser.speech.alice.greetings.AliceAppScreenInfoReporter;
import com.yandex.browser.speech.alice.greetings.AppScreenInfoController;
import com.yandex.browser.tabs.VisibilityCallback;
import com.yandex.browser.utils.Barrier;
import com.yandex.music.view.MusicBarSwitchController;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import yads.ObserverListFlusher;

public final class AliceCloud2BehaviorController$BottomSheetListener implements AliceCloud2Behavior.AliceCloud2BehaviorCallback {
    public final AliceCloud2BehaviorController controller;

    public AliceCloud2BehaviorController$BottomSheetListener(AliceCloud2BehaviorController aliceCloud2BehaviorController) {
        this.controller = aliceCloud2BehaviorController;
    }

    @Override // com.yandex.alice.ui.cloud2.AliceCloud2Behavior$AliceCloud2BehaviorCallback
    public final void onHiddenBySwipe() {
        for (AliceCloudPlayerController$attach$2 cloudPlayerAttachObserver : (Iterable<AliceCloudPlayerController$attach$2>) this.controller.listeners) {
            cloudPlayerAttachObserver.getClass();
        }
    }

    @Override // com.yandex.alice.ui.cloud2.AliceCloud2Behavior$AliceCloud2BehaviorCallback
    public final void onSlide(float slideOffset) {
        // progress is slideOffset shifted by one. For example, slideOffset -0.25 gives 0.75,
        // slideOffset 0 gives 1.0, and any positive offset gives more than 1.
        float progress = slideOffset + 1.0f;
        AliceCloud2BehaviorController controller = this.controller;
        View bsHandle = controller.bsHandle;
        View scroller = controller.scroller;
        // On every slide a TYPE_VIEW_SCROLLED (4096) event is sent from the scroller through the
        // custom delegate, so accessibility services see the movement.
        controller.accessibilityDelegate.sendAccessibilityEvent(controller.scroller, 4096);
        // The navigation-bar override is capped at 1 but not floored, so slideOffset -1 passes 0.
        float clampedProgress = progress > 1.0f ? 1.0f : progress;
        Barrier barrier = controller.visibilityListener;
        if (barrier != null) {
            // The visibility listener's mBarriers holds the AliceCloudSecondViewController whose
            // optional navigation bar manager receives the override.
            AliceCloud2NavigationBarManager value = (AliceCloud2NavigationBarManager) ((AliceCloudSecondViewController) barrier.mBarriers).navigationBarManager.value;
            if (value != null) {
                value.putOverride(clampedProgress);
            }
        }
        // Alpha fades in over the upper half of progress. At progress 0.75, min is (0.75 - 0.5) /
        // 0.5 = 0.5, and the spring interpolator turns that into the alpha for both views.
        if (progress > 0.5f && progress <= 1.0f) {
            float min = Math.min(1.0f, (progress - 0.5f) / 0.5f);
            float interpolation = this.controller.alphaInterpolator.getInterpolation(min);
            bsHandle.setAlpha(interpolation);
            scroller.setAlpha(interpolation);
        } else if (progress <= 0.5f && scroller.getAlpha() != 0.0f) {
            bsHandle.setAlpha(0.0f);
            scroller.setAlpha(0.0f);
        } else if (progress > 1.0f && scroller.getAlpha() != 1.0f) {
            bsHandle.setAlpha(1.0f);
            scroller.setAlpha(1.0f);
        }
    }

    @Override // com.yandex.alice.ui.cloud2.AliceCloud2Behavior$AliceCloud2BehaviorCallback
    public final void onStateChanged(int newState) {
        AliceCloud2BehaviorController controller = this.controller;
        ObserverList observerList = controller.listeners;
        View root = controller.root;
        // Behavior state 1 only resets the animator; all other states go through the branches
        // below.
        if (newState != 1) {
            InaccessibilitySource inaccessibilitySource = InaccessibilitySource.ALICE_CLOUD;
            // States other than 3, 4 and 5 are ignored.
            if (newState != 3 && newState != 4) {
                // Controller state 4 marks the hidden work as done, so repeated state-5 callbacks
                // run it once.
                if (newState == 5 && controller.state != 4) {
                    controller.state = 4;
                    // 8 is View.GONE.
                    root.setVisibility(8);
                    Barrier barrier = controller.visibilityListener;
                    if (barrier != null) {
                        AliceCloudSecondViewController mBarriers = (AliceCloudSecondViewController) barrier.mBarriers;
                        AliceCloud2NavigationBarManager value = (AliceCloud2NavigationBarManager) mBarriers.navigationBarManager.value;
                        if (value != null) {
                            value.removeOverride();
                        }
                        AliceCloudControllerCommonDelegate commonDelegate = mBarriers.commonDelegate;
                        IOAliceEngine iOAliceEngine = commonDelegate.aliceEngine;
                        AliceCloud2OpenFullController aliceCloud2OpenFullController = commonDelegate.aliceCloudOpenFullController;
                        // The current engine operation and the spotter are stopped only when the
                        // open-full controller has no seamless full-screen open scheduled;
                        // otherwise they are left running.
                        if (!aliceCloud2OpenFullController.seamless.fullScheduled) {
                            iOAliceEngine.cancelCurrentOperationWithLogging();
                            iOAliceEngine.stopSpotter();
                        }
                        // Clearing isShown lets the next shown transition make other views
                        // inaccessible again. The restore call undoes
                        // makeInaccessibleAllVisibleView for the ALICE_CLOUD source.
                        commonDelegate.isShown = false;
                        commonDelegate.messageIsShown = false;
                        aliceCloud2OpenFullController.removeCallbacks();
                        commonDelegate.accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(inaccessibilitySource);
                        VisibilityCallback visibilityCallback = commonDelegate.visibilityCallback;
                        if (visibilityCallback != null) {
                            visibilityCallback.invoke(Boolean.FALSE);
                        }
                        AliceAppScreenInfoReporter reporter = (AliceAppScreenInfoReporter) commonDelegate.aliceAppScreenInfoReporter.value;
                        if (reporter != null) {
                            ((AppScreenInfoController) reporter.appScreenInfoController.get()).observers.removeObserver(reporter.screenInfoObserver);
                        }
                        ((ProfileInfo) mBarriers.aliceCloudOnboardingController.mMordaCardsEventReporter).cancel();
                    }
                    // Walks the observers, skipping removed (null) entries.
                    ArrayList mObservers = observerList.mObservers;
                    // The iteration depth is raised for the walk and lowered once, when no
                    // non-null entry remains, before returning.
                    observerList.mIterationDepth++;
                    int size = mObservers.size();
                    int index = 0;
                    boolean iterationFinished = false;
                    while (true) {
                        // next looks ahead past null slots to decide whether anything is left;
                        // index then skips the same slots to reach the entry that is visited.
                        int next = index;
                        while (next < size && mObservers.get(next) == null) {
                            next++;
                        }
                        boolean hasNext = next < size;
                        if (!hasNext && !iterationFinished) {
                            ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);
                            iterationFinished = true;
                        }
                        if (!hasNext) {
                            return;
                        }
                        while (index < size && mObservers.get(index) == null) {
                            index++;
                        }
                        if (index >= size) {
                            break;
                        }
                        AliceCloudPlayerController$attach$2 cloudPlayerAttachObserver = (AliceCloudPlayerController$attach$2) mObservers.get(index);
                        // Each music bar is paused and then stopped, the reverse of the
                        // start-then-resume done in showRoot.
                        MusicBarSwitchController musicBarSwitch = cloudPlayerAttachObserver.$musicBarSwitch;
                        musicBarSwitch.onPause();
                        musicBarSwitch.onStop();
                        index++;
                    }
                    if (!iterationFinished) {
                        ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);
                    }
                    ObserverListFlusher.flush();
                    return;
                }
                return;
            }
            View scroller = controller.scroller;
            // Settling again in state 3 or 4 while the controller is already in state 1 does
            // nothing.
            if (controller.state != 1) {
                controller.state = 1;
                Barrier barrier = controller.visibilityListener;
                if (barrier != null) {
                    AliceCloudControllerCommonDelegate commonDelegate = ((AliceCloudSecondViewController) barrier.mBarriers).commonDelegate;
                    commonDelegate.contactSyncController.synchronizeIfNeeded();
                    // isShown keeps other views from being made inaccessible twice; the state-5
                    // branch clears it and restores them.
                    if (!commonDelegate.isShown) {
                        commonDelegate.accessibilityManagerController.makeInaccessibleAllVisibleView(inaccessibilitySource);
                        commonDelegate.isShown = true;
                    }
                    // The alice_quarknyx view is found in the container and takes accessibility
                    // focus once it is attached.
                    View quarknyxView = ((AliceCloudContainer) barrier.mOnBarrierStateChangedListener).getContainer().findViewById(R.id.alice_quarknyx);
                    AccessibilityUtils.gainAccessibilityFocusWhenAttached(quarknyxView);
                }
                // Walks the observers, skipping removed (null) entries.
                ArrayList mObservers = observerList.mObservers;
                observerList.mIterationDepth++;
                int size = mObservers.size();
                int index = 0;
                boolean iterationFinished = false;
                while (true) {
                    int next = index;
                    while (next < size && mObservers.get(next) == null) {
                        next++;
                    }
                    boolean hasNext = next < size;
                    if (!hasNext && !iterationFinished) {
                        ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);
                        iterationFinished = true;
                    }
                    if (!hasNext) {
                        break;
                    }
                    while (index < size && mObservers.get(index) == null) {
                        index++;
                    }
                    // In this transition observers are only visited; no method of theirs is
                    // called.
                    if (index < size) {
                        ((AliceCloudPlayerController$attach$2) mObservers.get(index)).getClass();
                        index++;
                        continue;
                    }
                    if (!iterationFinished) {
                        ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);
                    }
                    ObserverListFlusher.flush();
                    return;
                }
                // After the walk, the handle and scroller are made fully opaque whatever alpha the
                // last slide left, and the root becomes VISIBLE (0).
                controller.bsHandle.setAlpha(1.0f);
                scroller.setAlpha(1.0f);
                root.setVisibility(0);
                // Focus is requested again on whichever descendant of the scroller holds it.
                View findFocus = scroller.findFocus();
                if (findFocus != null) {
                    findFocus.requestFocus();
                }
                // The oknyx view is given accessibility focus immediately.
                AccessibilityUtils.gainAccessibilityFocus(controller.oknyxContentItem.oknyxView);
                return;
            }
            return;
        }
        controller.animator.reset();
    }
}
