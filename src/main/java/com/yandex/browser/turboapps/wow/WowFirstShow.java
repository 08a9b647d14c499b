/*
 * Decides the wow container's state the first time it is shown. onFirstShow acts only in state 4.
 * With forced full screen it switches straight to state 1. Otherwise initializeContainerState
 * picks state 2 or 3 from the header setting. For header setting 2 the rounded-corners stub is
 * shown and the state is set at once, and the stub is hidden when the compositor has swapped its
 * first frame, either right away or later through a listener. In the other cases the state is set
 * only once the compositor is ready to render.
 */
package com.yandex.browser.turboapps.wow;

import android.animation.Animator;
import android.view.View;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.tabs.turboapps.wow.CompositorApiImpl;
import com.yandex.browser.tabs.turboapps.wow.WowFeatureAggregator;

import coil.util._Collections;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bl0$$ExternalSyntheticLambda0;

public final class WowFirstShow implements WowShowDispatcher$Showable {
    public final CompositorApiImpl compositorApi;
    public final WowViewStateController stateController;
    public final WowViewProvider viewProvider;
    public final WowFeatureAggregator features;

    public WowFirstShow(CompositorApiImpl compositorApi, WowViewStateController stateController, WowViewProvider viewProvider, WowFeatureAggregator features) {
        this.compositorApi = compositorApi;
        this.stateController = stateController;
        this.viewProvider = viewProvider;
        this.features = features;
    }

    public void initializeContainerState() {
        // State 1 is kept as is, and no running animator is cancelled in that case.
        if (stateController.currentState == 1) {
            return;
        }
        int state;
        // Header setting ordinals 0 and 2 both give state 2, and ordinal 1 gives state 3; any
        // other ordinal reaches the fallback call and leaves the state unchanged.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(features.showHeaderInitially)) {
            case 0:
            case 2:
                state = 2;
                break;
            case 1:
                state = 3;
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return;
        }
        // An animation in progress is stopped before the new state is applied, so it does not
        // finish on top of it.
        Animator animator = (Animator) stateController.viewAnimationController.animator;
        if (animator != null) {
            animator.cancel();
        }
        stateController.setCurrentState(state);
    }

    @Override
    public void onFirstShow() {
        // In any state other than 4 the first show leaves the container as it is.
        if (stateController.currentState != 4) {
            return;
        }
        if (features.forceFullScreen) {
            Animator animator = (Animator) stateController.viewAnimationController.animator;
            if (animator != null) {
                animator.cancel();
            }
            stateController.setCurrentState(1);
            return;
        }
        if (features.showHeaderInitially == 2) {
            ((View) ((Lazy) viewProvider.roundedCornersStub$delegate).getValue()).setVisibility(View.VISIBLE);
            initializeContainerState();
            Function0<Unit> hideRoundedCorners = () -> {
                _Collections.gone((View) ((Lazy) this.viewProvider.roundedCornersStub$delegate).getValue());
                return Unit.INSTANCE;
            };
            // If the first frame is already swapped the stub is hidden now; otherwise hiding waits
            // for that event.
            if (compositorApi.firstFrameSwapped) {
                hideRoundedCorners.invoke();
                return;
            } else {
                compositorApi.firstFrameSwappedListeners.addObserver(hideRoundedCorners);
                return;
            }
        }
        Function0<Unit> initializeState = () -> {
            initializeContainerState();
            return Unit.INSTANCE;
        };
        // Setting the state is deferred to the ready-to-render notification when the compositor
        // cannot render yet.
        if (compositorApi.readyToRender) {
            initializeState.invoke();
        } else {
            compositorApi.readyToRenderListeners.addObserver(initializeState);
        }
    }
}
