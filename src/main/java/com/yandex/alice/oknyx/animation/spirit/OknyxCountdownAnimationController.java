/*
 * Builds the starting, looping and ending animators for the countdown display in one of two
 * setups, chosen by constructor and recorded in classId. In setup 0 the two Object fields hold a
 * PathDrivenConfigs and a spirit StateDataKeeper. Its animators read the COUNTDOWN zero and base
 * states, parse an SVG config from a raw XML resource, and move the background with a
 * PathBgMutator and a VoiceCirclesEmitter. In setup 1 the same fields hold ready-made
 * OknyxAnimationData for VOCALIZING from the classic keeper; the transitions move between the two,
 * and the loop pulses around the state data. Every method casts the fields according to classId,
 * so the field contents and classId must stay in step.
 */
package com.yandex.alice.oknyx.animation.spirit;

import android.content.res.Resources;
import android.graphics.Path;
import android.util.Xml;
import android.view.animation.AccelerateInterpolator;

import com.yandex.alice.oknyx.animation.OknyxAnimator$Builder;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationControllerBase;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.alice.oknyx.animation.OknyxAnimationViewMutator;
import com.yandex.alice.oknyx.animation.OknyxAnimator$State;
import com.yandex.alice.oknyx.animation.OknyxAnimator$StateTransition;
import com.yandex.quark.oknyx.SvgConfig;
import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;
import com.yandex.quark.oknyx.OknyxAnimator;
import com.yandex.quark.oknyx.SvgAnimation;
import com.yandex.quark.oknyx.SvgConfigReader;
import com.yandex.yazeka.R;


import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.xmlpull.v1.XmlPullParser;

import yads.UnexpectedCase$$ExternalSyntheticLambda0;

public final class OknyxCountdownAnimationController extends OknyxAnimationControllerBase {
    /**
     * 0 - path-driven setup with {@link PathDrivenConfigs} and {@link StateDataKeeper},
     * 1 - setup built on {@link com.yandex.alice.oknyx.animation.classic.StateDataKeeper}.
     */
    public final int classId;
    public final OknyxAnimationView animationView;
    /**
     * Typed Object because its content depends on classId: a PathDrivenConfigs in setup 0, and the
     * classic zero-state OknyxAnimationData for VOCALIZING in setup 1.
     */
    public final Object pathDrivenConfigs;
    /**
     * A spirit StateDataKeeper in setup 0; in setup 1, the classic keeper's data for VOCALIZING,
     * which the loop uses as its start and end.
     */
    public final Object stateDataKeeper;

    public OknyxCountdownAnimationController(OknyxAnimationView animationView, PathDrivenConfigs pathDrivenConfigs,
            StateDataKeeper stateDataKeeper) {
        super();
        classId = 0;
        this.animationView = animationView;
        this.pathDrivenConfigs = pathDrivenConfigs;
        this.stateDataKeeper = stateDataKeeper;
    }

    public OknyxCountdownAnimationController(OknyxAnimationView animationView,
            com.yandex.alice.oknyx.animation.classic.StateDataKeeper keeper) {
        super();
        classId = 1;
        this.animationView = animationView;
        AnimationState state = AnimationState.VOCALIZING;
        // Both data sets are fetched once, here. If the classic keeper returns null,
        // createMainAnimator reports it and returns a null animator.
        pathDrivenConfigs = keeper.getDefaultZeroStateData(state);
        stateDataKeeper = keeper.getDataForState(state);
    }

    @Override
    public final OknyxAnimator createEndingTransitionAnimator(AnimationState state) {
        OknyxAnimationView animationView = this.animationView;
        // Any classId other than 0 takes the classic branch.
        switch (classId) {
            case 0: {
                OknyxAnimationData data = animationView.getData();
                OknyxAnimationData currentState = new OknyxAnimationData(data);
                // Ends at the spirit keeper's COUNTDOWN zero state after 300 ms.
                OknyxAnimationData zeroState = ((StateDataKeeper) stateDataKeeper)
                        .getZeroState(AnimationState.COUNTDOWN);
                OknyxAnimator$Builder group = new OknyxAnimator$Builder(animationView);
                group.state(currentState);
                group.transition(300L);
                return group.endingState(zeroState);
            }
            default: {
                OknyxAnimationData data = animationView.getData();
                OknyxAnimationData currentState = new OknyxAnimationData(data);
                OknyxAnimator$Builder group = new OknyxAnimator$Builder(animationView);
                group.state(currentState);
                group.transition(250L);
                // Ends after 250 ms at the zero-state data captured in the constructor, which is
                // also where the starting transition begins.
                return group.endingState((OknyxAnimationData) pathDrivenConfigs);
            }
        }
    }

    @Override
    public final OknyxAnimator createMainAnimator() {
        // Every Throwable, including checked parser and I/O exceptions from the XML read, goes
        // through rethrow, so the override does not need to declare them.
        try {
            Object stateDataKeeper = this.stateDataKeeper;
            OknyxAnimationView animationView = this.animationView;
            OknyxAnimator animator = null;
            switch (classId) {
                case 0: {
                    OknyxAnimationData baseState = ((StateDataKeeper) stateDataKeeper)
                            .getBaseState(AnimationState.COUNTDOWN);
                    PathDrivenConfigs configs = (PathDrivenConfigs) this.pathDrivenConfigs;
                    Resources resources = animationView.getResources();
                    SvgConfig animationConfig;
                    // Try-with-resources closes the raw stream even when parsing fails. nextTag
                    // moves to the first start tag before the parser is handed to
                    // SvgConfigReader.readConfig.
                    try (InputStream stream = resources.openRawResource(R.raw.path_driven_countdown)) {
                        XmlPullParser parser = Xml.newPullParser();
                        parser.setInput(stream, "UTF-8");
                        parser.nextTag();
                        animationConfig = SvgConfigReader.readConfig(parser);
                    }
                    // The cache is keyed by raw resource id and lives on the PathDrivenConfigs
                    // instance. The first call stores a BgMovingConfig and later calls reuse it,
                    // although the XML above is still parsed on every call.
                    LinkedHashMap bgMovingConfigCache = configs.bgMovingConfigCache;
                    Integer key = R.raw.path_driven_countdown;
                    PathDrivenConfigs$BgMovingConfig bgMovingConfig =
                            (PathDrivenConfigs$BgMovingConfig) bgMovingConfigCache.get(key);
                    if (bgMovingConfig == null) {
                        // Assumes defs is non-empty and its first entry is an SvgAnimation;
                        // otherwise get or the cast throws.
                        Path timePath = ((SvgAnimation) animationConfig.defs.get(0)).timePath();
                        bgMovingConfig = new PathDrivenConfigs$BgMovingConfig(null, null, timePath);
                        bgMovingConfigCache.put(key, bgMovingConfig);
                    }
                    // Built from the cached config's scalePath, with the other two arguments null.
                    PathBgMutator mutator = new PathBgMutator(null, null, bgMovingConfig.scalePath);
                    List alphas = CollectionsKt.listOf(new Float[]{0.1F, 0.2F});
                    VoiceCirclesEmitter emitter = new VoiceCirclesEmitter(alphas);
                    // A single 1600 ms segment from baseState back to baseState, so the state
                    // itself does not change and the motion comes from the frame mutators.
                    OknyxAnimator$Builder group = new OknyxAnimator$Builder(animationView);
                    group.state(baseState);
                    group.transition(1600L);
                    group.frameMutator(mutator);
                    group.frameMutator(emitter);
                    OknyxAnimator mainAnimator = group.endingState(baseState);
                    // -1 and 1 are the values of ValueAnimator.INFINITE and ValueAnimator.RESTART,
                    // so the segment loops from its start.
                    mainAnimator.setRepeatCount(-1);
                    mainAnimator.setRepeatMode(1);
                    // The mutator and emitter are registered twice: as frame mutators on the
                    // builder and as listeners on the animator. Only here does the emitter also
                    // get lifecycle callbacks through addListener.
                    mainAnimator.addUpdateListener(mutator);
                    mainAnimator.addUpdateListener(emitter);
                    mainAnimator.addListener(emitter);
                    return mainAnimator;
                }
                default: {
                    // Classic loop: three chained steps added by hand to the builder's mUseCases
                    // list, so each state carries its own OknyxAnimationViewMutator.
                    OknyxAnimator$Builder group = new OknyxAnimator$Builder(animationView);
                    OknyxAnimationData startState = (OknyxAnimationData) stateDataKeeper;
                    OknyxAnimationViewMutator firstStepMutator =
                            new OknyxAnimationViewMutator(9);
                    ArrayList useCases = (ArrayList) group.mUseCases;
                    if (!useCases.isEmpty()) {
                        OknyxAnimationData previousState =
                                ((OknyxAnimator$State) useCases.get(useCases.size() - 1)).data;
                    }
                    // A null start state is reported, leaves animator null, and that null is
                    // returned.
                    if (startState != null) {
                        // Added straight to the builder's list instead of through state(), so the
                        // step carries its mutator.
                        useCases.add(new OknyxAnimator$State(startState, firstStepMutator));
                        group.transition(500L);
                        OknyxAnimationViewMutator secondStepMutator =
                                new OknyxAnimationViewMutator(10);
                        OknyxAnimationData lastState;
                        if (!useCases.isEmpty()) {
                            lastState = ((OknyxAnimator$State) useCases.get(useCases.size() - 1)).data;
                        } else {
                            lastState = null;
                        }
                        if (lastState != null) {
                            // Grows from the last added state, which is startState: background +4,
                            // morpher +2, and the helper indicator circle shown at 56 with alpha
                            // 0.
                            OknyxAnimationData grownState = new OknyxAnimationData(lastState);
                            grownState.backgroundCircle.size += 4.0F;
                            grownState.morpher.size += 2.0F;
                            OknyxAnimationData$OknyxObject helperIndicatorCircle = grownState.helperIndicatorCircle;
                            helperIndicatorCircle.isVisible = true;
                            helperIndicatorCircle.size = 56.0F;
                            helperIndicatorCircle.alpha = 0.0F;
                            useCases.add(new OknyxAnimator$State(grownState, secondStepMutator));
                            group.transition(500L);
                            OknyxAnimationViewMutator thirdStepMutator =
                                    new OknyxAnimationViewMutator(11);
                            OknyxAnimationData secondLastState;
                            if (!useCases.isEmpty()) {
                                secondLastState = ((OknyxAnimator$State) useCases.get(useCases.size() - 1)).data;
                            } else {
                                secondLastState = null;
                            }
                            if (secondLastState != null) {
                                // Grows again from the previous step. With a start background of
                                // 144 and morpher of 124, the three states are 144/124, 148/126
                                // and 152/128.
                                OknyxAnimationData grownAgainState = new OknyxAnimationData(secondLastState);
                                grownAgainState.backgroundCircle.size += 4.0F;
                                grownAgainState.morpher.size += 2.0F;
                                OknyxAnimationData$OknyxObject nextHelperIndicatorCircle =
                                        grownAgainState.helperIndicatorCircle;
                                nextHelperIndicatorCircle.isVisible = true;
                                nextHelperIndicatorCircle.size = 56.0F;
                                nextHelperIndicatorCircle.alpha = 0.0F;
                                useCases.add(new OknyxAnimator$State(grownAgainState, thirdStepMutator));
                                // The last step goes back to startState over 1000 ms with an
                                // accelerating interpolator, so one cycle takes 500 + 500 + 1000 =
                                // 2000 ms and then restarts.
                                OknyxAnimator$StateTransition transition = OknyxAnimator.stateTransitionBuilder();
                                transition.duration = 1000L;
                                transition.interpolator = new AccelerateInterpolator();
                                group.transition(transition);
                                animator = group.endingState(startState);
                                animator.setRepeatCount(-1);
                                animator.setRepeatMode(1);
                            } else {
                                UnexpectedCase$$ExternalSyntheticLambda0.report();
                            }
                        } else {
                            UnexpectedCase$$ExternalSyntheticLambda0.report();
                        }
                    } else {
                        UnexpectedCase$$ExternalSyntheticLambda0.report();
                    }
                    return animator;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final OknyxAnimator createStartingTransitionAnimator(AnimationState state) {
        try {
            Object stateDataKeeper = this.stateDataKeeper;
            Object pathDrivenConfigs = this.pathDrivenConfigs;
            OknyxAnimationView animationView = this.animationView;
            switch (classId) {
                case 0: {
                    StateDataKeeper keeper = (StateDataKeeper) stateDataKeeper;
                    AnimationState countdown = AnimationState.COUNTDOWN;
                    // Setup 0 plays the zero state, then an enlarged base, then the base itself.
                    OknyxAnimationData zeroState = keeper.getZeroState(countdown);
                    OknyxAnimationData baseState = keeper.getBaseState(countdown);
                    PathDrivenConfigs configs = (PathDrivenConfigs) pathDrivenConfigs;
                    Resources resources = animationView.getResources();
                    SvgConfig animationConfig;
                    // Uses a different raw resource and cache key from the main loop, so each
                    // keeps its own BgMovingConfig.
                    try (InputStream stream = resources.openRawResource(R.raw.path_driven_countdown_start)) {
                        XmlPullParser parser = Xml.newPullParser();
                        parser.setInput(stream, "UTF-8");
                        parser.nextTag();
                        animationConfig = SvgConfigReader.readConfig(parser);
                    }
                    LinkedHashMap bgMovingConfigCache = configs.bgMovingConfigCache;
                    Integer key = R.raw.path_driven_countdown_start;
                    PathDrivenConfigs$BgMovingConfig bgMovingConfig =
                            (PathDrivenConfigs$BgMovingConfig) bgMovingConfigCache.get(key);
                    if (bgMovingConfig == null) {
                        bgMovingConfig = new PathDrivenConfigs$BgMovingConfig(null, null,
                                ((SvgAnimation) animationConfig.defs.get(0)).timePath());
                        bgMovingConfigCache.put(key, bgMovingConfig);
                    }
                    PathBgMutator mutator = new PathBgMutator(null, null, bgMovingConfig.scalePath);
                    VoiceCirclesEmitter emitter = new VoiceCirclesEmitter(CollectionsKt.listOf(new Float[]{0.1F,
                            0.2F}));
                    OknyxAnimator$Builder group = new OknyxAnimator$Builder(animationView);
                    group.state(zeroState);
                    group.transition(300L);
                    // A copy of baseState with the morpher size multiplied by 1.3 (for example,
                    // 100 becomes 130). It is reached after 300 ms and then eases back to the
                    // plain base over 1533 ms.
                    OknyxAnimationData enlargedState = new OknyxAnimationData(baseState);
                    enlargedState.morpher.size *= 1.3F;
                    group.state(enlargedState);
                    group.transition(1533L);
                    group.frameMutator(mutator);
                    group.frameMutator(emitter);
                    // The end state is a new copy of baseState, separate from the enlarged copy.
                    // Here the mutator and emitter are added only as update listeners.
                    OknyxAnimator animator = group.endingState(new OknyxAnimationData(baseState));
                    animator.addUpdateListener(mutator);
                    animator.addUpdateListener(emitter);
                    return animator;
                }
                default: {
                    OknyxAnimator$Builder group = new OknyxAnimator$Builder(animationView);
                    // Moves from the zero-state data to the VOCALIZING state data in 250 ms; the
                    // ending transition goes back over the same time.
                    group.state((OknyxAnimationData) pathDrivenConfigs);
                    group.transition(250L);
                    return group.endingState((OknyxAnimationData) stateDataKeeper);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Rethrows checked exceptions from XML parsing without declaring them. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable is
        // thrown unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
