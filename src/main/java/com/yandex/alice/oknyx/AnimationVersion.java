/*
 * Picks, for each animation state, the controller that draws it on the Oknyx view, in one of two
 * looks. Each constant's createFactory returns a new Factory subclass whose createVersioned
 * handles the states of that look and returns null for the rest. Factory.createFor then falls back
 * to the controllers both looks share. Each factory builds its own classic StateDataKeeper, and
 * the SPIRIT factory also one set of spirit configs and keeper, shared by all controllers it
 * creates.
 */
package com.yandex.alice.oknyx;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationControllerBase;
import com.yandex.alice.oknyx.animation.OknyxAnimationControllerFactory;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.alice.oknyx.animation.OknyxViewUtils;
import com.yandex.alice.oknyx.animation.classic.OknyxBusyAnimationController;
import com.yandex.alice.oknyx.animation.classic.OknyxErrorAnimationController;
import com.yandex.alice.oknyx.animation.classic.OknyxIdlerAnimationController;
import com.yandex.alice.oknyx.animation.classic.OknyxMicrophoneAnimationController;
import com.yandex.alice.oknyx.animation.classic.OknyxRecognizerAnimationController;
import com.yandex.alice.oknyx.animation.classic.OknyxShazamAnimationController;
import com.yandex.alice.oknyx.animation.classic.OknyxSimplifiedIdlerAnimationController;
import com.yandex.alice.oknyx.animation.classic.StateDataKeeper;
import com.yandex.alice.oknyx.animation.spirit.OknyxCountdownAnimationController;
import com.yandex.alice.oknyx.animation.spirit.OknyxPathDrivenAnimationController;
import com.yandex.alice.oknyx.animation.spirit.PathDrivenConfigs;

/**
 * The look of the classic Oknyx animations. Each version builds the controllers of its states; the
 * dispatcher asks for one controller per state and keeps it.
 */
public enum AnimationVersion {
    /**
     * CLASSIC leaves ALICE_ERROR, MICROPHONE_ERROR and VOCALIZING to the shared fallback, so they
     * are drawn with the classic keeper.
     */
    CLASSIC {
        @Override
        public OknyxAnimationControllerFactory createFactory(OknyxView view, OknyxConfig config) {
            return new Factory(view, config) {
                @Override
                OknyxAnimationControllerBase createVersioned(AnimationState state) {
                    switch (state) {
                        case ALICE:
                            // The type is read when the controller is created, so
                            // setIdlerAnimationType only affects ALICE controllers built after it.
                            // Type 0 also needs the view's background view.
                            return idlerAnimationType == 0
                                    ? new OknyxIdlerAnimationController(view.getBackgroundView(), animationView, keeper)
                                    : new OknyxSimplifiedIdlerAnimationController(animationView, keeper);
                        case MICROPHONE:
                            return new OknyxMicrophoneAnimationController(animationView, keeper, state, 0);
                        case BUSY:
                            return new OknyxBusyAnimationController(animationView, keeper);
                        case RECOGNIZING:
                            return new OknyxRecognizerAnimationController(animationView, keeper);
                        case COUNTDOWN:
                            // COUNTDOWN reuses the idler controller class, built without the
                            // background view.
                            return new OknyxIdlerAnimationController(animationView, keeper);
                        case SHAZAM:
                            return new OknyxShazamAnimationController(animationView, keeper);
                        default:
                            // Null is not an error: createFor treats it as a state this version
                            // leaves to the shared cases.
                            return null;
                    }
                }
            };
        }
    },
    SPIRIT {
        @Override
        public OknyxAnimationControllerFactory createFactory(OknyxView view, OknyxConfig config) {
            return new Factory(view, config) {
                // Field initializers run in textual order after Factory's constructor. So utils
                // exists before spiritKeeper is built from it, and animationView and keeper are
                // already set for the method below.
                final OknyxViewUtils utils = new OknyxViewUtils(view.getResources());
                final PathDrivenConfigs pathDrivenConfigs = new PathDrivenConfigs();
                final com.yandex.alice.oknyx.animation.spirit.StateDataKeeper spiritKeeper =
                        new com.yandex.alice.oknyx.animation.spirit.StateDataKeeper(utils);

                @Override
                OknyxAnimationControllerBase createVersioned(AnimationState state) {
                    switch (state) {
                        case ALICE:
                            // The config's Pro flag is read only here; CLASSIC ignores it.
                            return new com.yandex.alice.oknyx.animation.spirit.OknyxIdlerAnimationController(
                                    animationView, pathDrivenConfigs, spiritKeeper, config.mIsAliceProEnabled);
                        case MICROPHONE:
                            // MICROPHONE keeps the classic keeper and variant 1, the same
                            // arguments the shared default would use, but chosen explicitly.
                            return new OknyxMicrophoneAnimationController(animationView, keeper, state, 1);
                        case BUSY:
                        case SHAZAM:
                            return new OknyxPathDrivenAnimationController(animationView, state, pathDrivenConfigs, spiritKeeper);
                        case RECOGNIZING:
                            // RECOGNIZING is drawn by the busy controller class, fed the spirit
                            // configs, utils and keeper.
                            return new OknyxBusyAnimationController(animationView, pathDrivenConfigs, utils, spiritKeeper);
                        case COUNTDOWN:
                            return new OknyxCountdownAnimationController(animationView, pathDrivenConfigs, spiritKeeper);
                        // Because it is handled here, ALICE_ERROR under SPIRIT never reaches the
                        // classic error controller in createFor.
                        case ALICE_ERROR:
                            return new com.yandex.alice.oknyx.animation.spirit.OknyxErrorAnimationController(
                                    animationView, pathDrivenConfigs, spiritKeeper);
                        default:
                            return null;
                    }
                }
            };
        }
    };

    public abstract OknyxAnimationControllerFactory createFactory(OknyxView view, OknyxConfig config);

    /** The states that both versions draw alike; the rest comes from {@link #createVersioned}. */
    abstract static class Factory implements OknyxAnimationControllerFactory {
        /**
         * Both are set once in the constructor. keeper is one classic StateDataKeeper built from
         * the view's context and shared by every controller this factory creates.
         */
        final OknyxAnimationView animationView;
        final StateDataKeeper keeper;
        /** 0 draws the full idler with its background, 1 the simplified one. */
        int idlerAnimationType;

        Factory(OknyxView view, OknyxConfig config) {
            animationView = view.getAnimationView();
            keeper = new StateDataKeeper(view.getContext());
        }

        abstract OknyxAnimationControllerBase createVersioned(AnimationState state);

        @Override
        public OknyxAnimationControllerBase createFor(AnimationState state) {
            // The version is asked first, so its case wins over a shared one, and only a null
            // answer reaches the switch below. Example: SPIRIT given VOCALIZING returns null, so a
            // classic countdown controller is built.
            OknyxAnimationControllerBase controller = createVersioned(state);
            if (controller != null) {
                return controller;
            }
            switch (state) {
                case VOCALIZING:
                    return new OknyxCountdownAnimationController(animationView, keeper);
                case ALICE_ERROR:
                    // Each error controller gets the non-error state of its kind, ALICE or
                    // MICROPHONE, alongside the error state itself.
                    return new OknyxErrorAnimationController(animationView, keeper, AnimationState.ALICE, state);
                case MICROPHONE_ERROR:
                    return new OknyxErrorAnimationController(animationView, keeper, AnimationState.MICROPHONE, state);
                default:
                    // Variant 1 of the microphone controller is the plain simple controller.
                    return new OknyxMicrophoneAnimationController(animationView, keeper, state, 1);
            }
        }

        @Override
        public int getIdlerAnimationType() {
            return idlerAnimationType;
        }

        /** Switches the idler to the simplified animation. */
        @Override
        public void setIdlerAnimationType() {
            // Only CLASSIC's ALICE case reads the field, so under SPIRIT the call does not change
            // what is drawn, though getIdlerAnimationType still reports 1.
            idlerAnimationType = 1;
        }
    }
}
