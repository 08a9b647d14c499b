/*
 * Turns an OknyxState into an AnimationState, builds at most one animation controller per
 * AnimationState on first use, and drives that controller's status through pause, ending and
 * starting transitions. setState records the request and, unless the dispatcher is paused or a
 * transition is already ending, stops the running main cycle or cancels the starting transition,
 * then plays an ending transition toward the request. startRequestedAnimation then makes the
 * requested state current and hands the controller the stored voice power and transition scale. If
 * the controller is at status 1, it plays a starting transition from the previous state or goes
 * straight to the main cycle. pause cancels whatever the current controller is running and sets it
 * back to status 1.
 */
package com.yandex.quark.oknyx;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import com.yandex.alice.oknyx.animation.OknyxViewUtils;

import com.google.android.material.transformation.FabTransformationBehavior$1;
import com.yandex.promopopup.PromoPopupView$$ExternalSyntheticLambda2;

import java.util.EnumMap;

import ru.yandex.searchlib.splash.HandSplashAnimationHolder$1;

import yads.UnreachableBranch$$ExternalSyntheticLambda0;
import yads.AliceDeviceStateProvider;

public final class OknyxAnimationDispatcher {
    public final DefaultOknyxView oknyxView;
    public float mVoicePower;
    public final OknyxAnimationSizes oknyxAnimationSizes;
    /**
     * getAnimationController only adds entries here, so a controller built once is reused whenever
     * its state comes back.
     */
    public final EnumMap<AnimationState, OknyxAnimationControllerBase> mControllers;
    /**
     * Latest state asked for through setState; it becomes current only in startRequestedAnimation.
     */
    public AnimationState mRequestedAnimationState;
    /**
     * Keys the controller lookup; set in the constructor and when startRequestedAnimation copies
     * the requested state into it.
     */
    public AnimationState mCurrentAnimationState;
    public OknyxState mCurrentOknyxState;
    /**
     * translateState passes this through an ordinal helper to choose between the two idle variants
     * and the two error variants; it starts at 1.
     */
    public int mIdlerType;
    /**
     * Set by pause; while true, setState only records the request.
     */
    public boolean mIsPaused;
    /**
     * Copied into the controller by startRequestedAnimation, which scales the durations of the
     * controller's transition animators with it.
     */
    public float mTransitionScale;
    public AliceDeviceStateProvider mFactory;

    /**
     * mIdlerType and mCurrentOknyxState are assigned before translateState runs, because it reads
     * the idler type; the requested and current animation states start equal, and no controller is
     * built until one is first asked for.
     */
    public OknyxAnimationDispatcher(DefaultOknyxView oknyxView, OknyxStyle oknyxStyle, OknyxAnimationSizes defaultSizes) {
        AliceDeviceStateProvider pathDrivenAnimationControllersFactory = new AliceDeviceStateProvider(oknyxView, oknyxStyle, defaultSizes);
        this.mControllers = new EnumMap<>(AnimationState.class);
        this.mIdlerType = 1;
        this.mCurrentOknyxState = OknyxState.IDLE;
        this.mTransitionScale = 1.0f;
        this.mFactory = pathDrivenAnimationControllersFactory;
        this.mRequestedAnimationState = this.translateState(this.mCurrentOknyxState);
        this.mCurrentAnimationState = this.mRequestedAnimationState;
        this.oknyxView = oknyxView;
        this.oknyxAnimationSizes = defaultSizes;
    }

    public final OknyxAnimationControllerBase getAnimationController() {
        OknyxViewUtils screen;
        // Returns the cached controller for the current state; otherwise it builds one from the
        // factory's view, configs, screen and state keeper.
        OknyxAnimationControllerBase oknyxAnimationControllerBase = this.mControllers.get(this.mCurrentAnimationState);
        if (oknyxAnimationControllerBase != null) {
            return oknyxAnimationControllerBase;
        }
        AnimationState animationState = this.mCurrentAnimationState;
        AliceDeviceStateProvider aliceDeviceStateProvider = this.mFactory;
        PathDrivenConfigs pathDrivenConfigs = (PathDrivenConfigs)aliceDeviceStateProvider.pathDrivenConfigs;
        screen = (OknyxViewUtils)aliceDeviceStateProvider.screen;
        StateDataKeeper aliceMenuActionsHandler = (StateDataKeeper) aliceDeviceStateProvider.menuActionsHandler;
        DefaultOknyxView oknyxView = (DefaultOknyxView)aliceDeviceStateProvider.oknyxView;
        // Ordinals 1 and 7 share a static controller built from the keeper's zero and base states,
        // 5 uses the static controller built from configs with last argument 1, 2 and 6 pass the
        // state to the idler controller, and 8 and 9 share the error controller.
        switch (animationState.ordinal()) {
            case 0: {
                oknyxAnimationControllerBase = new OknyxIdlerAnimationController(oknyxView.getAnimationView$quark_oknyx_release(), pathDrivenConfigs, aliceMenuActionsHandler, (OknyxStyle)aliceDeviceStateProvider.style);
                break;
            }
            case 1:
            case 7: {
                oknyxAnimationControllerBase = new StaticStateAnimationController(oknyxView.getAnimationView$quark_oknyx_release(), aliceMenuActionsHandler.getZeroState(animationState), aliceMenuActionsHandler.getBaseState(animationState), 0);
                break;
            }
            case 2:
            case 6: {
                oknyxAnimationControllerBase = new OknyxIdlerAnimationController(oknyxView.getAnimationView$quark_oknyx_release(), animationState, pathDrivenConfigs, aliceMenuActionsHandler);
                break;
            }
            case 3: {
                oknyxAnimationControllerBase = new OknyxListeningAnimationController(oknyxView.getAnimationView$quark_oknyx_release(), pathDrivenConfigs, screen, aliceMenuActionsHandler);
                break;
            }
            case 4: {
                oknyxAnimationControllerBase = new OknyxSpeakingAnimationController(oknyxView.getAnimationView$quark_oknyx_release(), (PathDrivenConfigs)aliceDeviceStateProvider.pathDrivenConfigs, screen, aliceMenuActionsHandler);
                break;
            }
            case 5: {
                oknyxAnimationControllerBase = new StaticStateAnimationController(oknyxView.getAnimationView$quark_oknyx_release(), pathDrivenConfigs, aliceMenuActionsHandler, 1);
                break;
            }
            case 8:
            case 9: {
                oknyxAnimationControllerBase = new OknyxErrorAnimationController(oknyxView.getAnimationView$quark_oknyx_release(), pathDrivenConfigs, aliceMenuActionsHandler);
                break;
            }
            default: {
                // Unknown ordinals call the helper and return null; nothing is cached for them.
                UnreachableBranch$$ExternalSyntheticLambda0.m();
                return null;
            }
        }

        // Cached under the state read at the start, so the next call for this state skips
        // construction.
        this.mControllers.put(animationState, oknyxAnimationControllerBase);
        return oknyxAnimationControllerBase;
    }

    public final void pause() {
        // A second pause while already paused does nothing.
        if (this.mIsPaused) return;
        this.mIsPaused = true;
        // May build a controller if the current state has none yet.
        OknyxAnimationControllerBase oknyxAnimationControllerBase = this.getAnimationController();
        // n2 is the ordinal of the controller's status: 0 leaves everything unchanged, 1 stops the
        // main cycle, 2 cancels the starting transition and 3 the ending one; every case except 0
        // ends at status 1.
        int n2 = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(oknyxAnimationControllerBase.mStatus);
        if (n2 == 0) return;
        if (n2 != 1) {
            if (n2 != 2) {
                if (n2 == 3) {
                    // Cleared after the cancel so that later checks see no ending transition.
                    if (oknyxAnimationControllerBase.mEndingTransitionAnimator != null) {
                        oknyxAnimationControllerBase.mEndingTransitionAnimator.cancel();
                        oknyxAnimationControllerBase.mEndingTransitionAnimator = null;
                    }
                }
            } else {
                if (oknyxAnimationControllerBase.mStartingTransitionAnimator != null) {
                    oknyxAnimationControllerBase.mStartingTransitionAnimator.cancel();
                    oknyxAnimationControllerBase.mStartingTransitionAnimator = null;
                }
            }
        } else {
            oknyxAnimationControllerBase.doStopMainCycle();
        }
        oknyxAnimationControllerBase.mStatus = 1;
    }

    public final void setState(OknyxState oknyxState) {
        // The request is stored before the checks, so a state asked for while paused or during an
        // ending transition is the one startRequestedAnimation later applies.
        this.mCurrentOknyxState = oknyxState;
        this.mRequestedAnimationState = this.translateState(this.mCurrentOknyxState);
        if (this.mIsPaused) return;
        // Status 4 marks an ending transition already running (set below); the new request waits
        // for it.
        if (this.getAnimationController().mStatus == 4) return;
        OknyxAnimationControllerBase oknyxAnimationControllerBase = this.getAnimationController();
        AnimationState animationState = this.mRequestedAnimationState;
        PromoPopupView$$ExternalSyntheticLambda2 onTransitionEnd = new PromoPopupView$$ExternalSyntheticLambda2(this, 15);
        int n2 = oknyxAnimationControllerBase.mStatus;
        // Status 2 stops the main cycle and status 3 cancels the starting transition; any other
        // status, such as 1 after pause, leaves the controller untouched.
        if (n2 == 2) {
            oknyxAnimationControllerBase.doStopMainCycle();
        } else {
            if (n2 != 3) return;
            if (oknyxAnimationControllerBase.mStartingTransitionAnimator != null) {
                oknyxAnimationControllerBase.mStartingTransitionAnimator.cancel();
                oknyxAnimationControllerBase.mStartingTransitionAnimator = null;
            }
        }
        // Status 4 is set before the animator starts, so a setState call while it runs returns at
        // the check above.
        oknyxAnimationControllerBase.mStatus = 4;
        // The ending animator targets the requested state, is scaled by the controller's own
        // transition scale, and gets onTransitionEnd through its listener.
        oknyxAnimationControllerBase.mEndingTransitionAnimator = oknyxAnimationControllerBase.createEndingTransitionAnimator(animationState);
        oknyxAnimationControllerBase.mEndingTransitionAnimator.scaleDuration(oknyxAnimationControllerBase.mTransitionScale);
        oknyxAnimationControllerBase.mEndingTransitionAnimator.addListener(new FabTransformationBehavior$1(oknyxAnimationControllerBase, onTransitionEnd, 3));
        oknyxAnimationControllerBase.mEndingTransitionAnimator.start();
    }

    public final void startRequestedAnimation() {
        // The previous state is kept so that the starting transition can animate from it.
        AnimationState animationState = this.mCurrentAnimationState;
        this.mCurrentAnimationState = this.mRequestedAnimationState;
        OknyxAnimationControllerBase oknyxAnimationControllerBase = this.getAnimationController();
        // Voice power and transition scale are pushed on every call, even when the controller is
        // not restarted, and any existing animators are rescaled to match.
        oknyxAnimationControllerBase.setVoicePower(this.mVoicePower);
        oknyxAnimationControllerBase.mTransitionScale = this.mTransitionScale;
        if (oknyxAnimationControllerBase.mStartingTransitionAnimator != null) {
            oknyxAnimationControllerBase.mStartingTransitionAnimator.scaleDuration(oknyxAnimationControllerBase.mTransitionScale);
        }
        if (oknyxAnimationControllerBase.mEndingTransitionAnimator != null) {
            oknyxAnimationControllerBase.mEndingTransitionAnimator.scaleDuration(oknyxAnimationControllerBase.mTransitionScale);
        }
        // Only a controller at status 1, as pause leaves it, starts here; any other status keeps
        // running what it has.
        if (oknyxAnimationControllerBase.mStatus != 1) return;
        oknyxAnimationControllerBase.mStatus = 3;
        oknyxAnimationControllerBase.mStartingTransitionAnimator = oknyxAnimationControllerBase.createStartingTransitionAnimator(animationState);
        // When there is no starting transition for this pair of states, the main cycle begins at
        // once.
        if (oknyxAnimationControllerBase.mStartingTransitionAnimator == null) {
            oknyxAnimationControllerBase.doStartMainCycle();
            return;
        }
        oknyxAnimationControllerBase.mStartingTransitionAnimator.scaleDuration(oknyxAnimationControllerBase.mTransitionScale);
        oknyxAnimationControllerBase.mStartingTransitionAnimator.addListener(new HandSplashAnimationHolder$1(oknyxAnimationControllerBase, 6, false));
        oknyxAnimationControllerBase.mStartingTransitionAnimator.start();
    }

    public final AnimationState translateState(OknyxState oknyxState) {
        // Ordinals 0 and 7 depend on the idler type and 1 to 6 map one to one; unmatched cases
        // call the helper and fall through to return null.
        switch (oknyxState.ordinal()) {
            case 0: {
                // the idler type picks the Alice or the microphone variant
                int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.mIdlerType);
                if (ordinal == 0) {
                    return AnimationState.ALICE;
                }
                if (ordinal == 1) {
                    return AnimationState.MICROPHONE;
                }
                UnreachableBranch$$ExternalSyntheticLambda0.m$4();
                break;
            }
            case 1: {
                return AnimationState.BUSY;
            }
            case 2: {
                return AnimationState.LISTENING;
            }
            case 3: {
                return AnimationState.SPEAKING;
            }
            case 4: {
                return AnimationState.UNAVAILABLE;
            }
            case 5: {
                return AnimationState.SHAZAM;
            }
            case 6: {
                return AnimationState.SUBMIT_TEXT;
            }
            case 7: {
                // The error state picks its variant by the same idler-type ordinal as the idle
                // state.
                int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.mIdlerType);
                if (ordinal == 0) {
                    return AnimationState.ALICE_ERROR;
                }
                if (ordinal == 1) {
                    return AnimationState.MICROPHONE_ERROR;
                }
                UnreachableBranch$$ExternalSyntheticLambda0.m$4();
                break;
            }
            default: {
                UnreachableBranch$$ExternalSyntheticLambda0.m$4();
                break;
            }
        }
        return null;
    }
}
