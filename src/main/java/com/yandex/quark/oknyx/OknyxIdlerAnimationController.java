/*
 * Builds the three animators of the oknyx view's idle phase: a starting transition, a looping main
 * animator and an ending transition. The constructor chosen fixes classId. Mode 0 animates the
 * AnimationState.ALICE idler, and its layers depend on whether the style is OknyxStyle$Pro or
 * OknyxStyle$Regular. Mode 1 loops a path-driven animation for one AnimationState such as BUSY,
 * SHAZAM or ERROR. Each animator is assembled through OknyxAnimator$Builder from start and end
 * states taken from StateDataKeeper and configs from PathDrivenConfigs, with PathIdleMutator or
 * PathBgMutator attached. configurator prepares the path-driven and circle layers of a state
 * before it is animated.
 */
package com.yandex.quark.oknyx;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Path;
import android.util.Xml;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable$2;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;
import com.yandex.yazeka.R;


import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.io.CloseableKt;

import org.xmlpull.v1.XmlPullParser;

import com.yandex.alice.oknyx.animation.OknyxAnimator$StateTransition;
import yads.Failures$$ExternalSyntheticLambda0;

public class OknyxIdlerAnimationController extends OknyxAnimationControllerBase {

    // 0: idler for the Alice state, oknyxStyle holds an OknyxStyle;
    // 1: looping path-driven animation, oknyxStyle holds an AnimationState
    public final int classId;
    /**
     * Declared as Object so one field can hold either type. The constructors always set it
     * together with classId, so the casts in each mode match. configurator casts it to OknyxStyle
     * without checking classId, so it may only run in mode 0.
     */
    @NonNull
    public final Object oknyxStyle;
    @NonNull
    public final StateDataKeeper stateDataKeeper;
    @NonNull
    public final OknyxAnimationView animationView;
    @NonNull
    public final PathDrivenConfigs pathDrivenConfigs;

    /**
     * Mode 0 constructor. The style chooses between the Pro and Regular resources in every
     * animator below.
     */
    public OknyxIdlerAnimationController(@NonNull final OknyxAnimationView animationView,
                                         @NonNull final PathDrivenConfigs pathDrivenConfigs,
                                         @NonNull final StateDataKeeper stateDataKeeper,
                                         @NonNull final OknyxStyle oknyxStyle) {
        this.classId = 0;
        this.animationView = animationView;
        this.pathDrivenConfigs = pathDrivenConfigs;
        this.stateDataKeeper = stateDataKeeper;
        this.oknyxStyle = oknyxStyle;
    }

    /**
     * Mode 1 constructor. Its parameter order differs from the mode 0 constructor, with the
     * AnimationState second.
     */
    public OknyxIdlerAnimationController(@NonNull final OknyxAnimationView animationView,
                                         @NonNull final AnimationState animationState,
                                         @NonNull final PathDrivenConfigs pathDrivenConfigs,
                                         @NonNull final StateDataKeeper stateDataKeeper) {
        this.classId = 1;
        this.animationView = animationView;
        this.oknyxStyle = animationState;
        this.pathDrivenConfigs = pathDrivenConfigs;
        this.stateDataKeeper = stateDataKeeper;
    }

    /**
     * Fills outData in place. The path-driven layer always becomes visible with the config's
     * path-driven settings. For Pro, the circle layer is also turned on when idlerState is
     * LISTENING, SPEAKING or BUSY. Otherwise the circle layer is left as it was, not hidden.
     * Example: Pro with SHAZAM sets only the path-driven layer, while Pro with BUSY sets both.
     */
    public void configurator(@NonNull final OknyxAnimationData outData,
                             @NonNull final PathDrivenConfigs.Config configs,
                             @NonNull final AnimationState idlerState) {
        final OknyxAnimationData$PathDrivenOknyxObject pathDriven =
                (OknyxAnimationData$PathDrivenOknyxObject) outData.pathDriven;
        pathDriven.config = configs.pathDriven;
        pathDriven.isVisible = true;

        final OknyxStyle style = (OknyxStyle) oknyxStyle;
        boolean hasVioliteLayer = false;
        if (style instanceof OknyxStyle$Regular) {
            hasVioliteLayer = false;
        } else if (style instanceof OknyxStyle$Pro) {
            hasVioliteLayer = Arrays.asList(AnimationState.LISTENING,
                            AnimationState.SPEAKING, AnimationState.BUSY)
                    .contains(idlerState);
        } else {
            // Styles other than Regular and Pro go through the Failures helper and return, but the
            // path-driven layer has already been changed by then.
            Failures$$ExternalSyntheticLambda0.m();
            return;
        }

        if (hasVioliteLayer) {
            final OknyxAnimationData$CirclePathDrivenOknyxObject circlePathDriven =
                    (OknyxAnimationData$CirclePathDrivenOknyxObject) outData.circlePathDriven;
            circlePathDriven.circleConfig = configs.circlePathDrivenArtistConfig;
            circlePathDriven.isVisible = true;
        }
    }

    /**
     * Mode 1 delegates to createPathDrivenEnding with no target state and no mutator. Mode 0 picks
     * one of two branches depending on whether the view's current path-driven layer is visible.
     */
    @Override
    public final OknyxAnimator createEndingTransitionAnimator(AnimationState endState) {
        if (classId != 0) {
            return OknyxLogo.Mediator.createPathDrivenEnding(animationView, null, null);
        }

        final OknyxAnimator animator;
        final OknyxAnimationData currentData = animationView.mData;
        // Visible case: the target is the ALICE zero state, with a gradient circle size of 68 and
        // a visible path-driven layer.
        if (((OknyxAnimationData$PathDrivenOknyxObject) currentData.pathDriven).isVisible) {
            OknyxAnimationData outData = stateDataKeeper.getZeroState(AnimationState.ALICE);
            OknyxAnimationData$OknyxObject oknyxObject = (OknyxAnimationData$OknyxObject) outData.gradientCircle;
            float baseRadius = 68.0F;
            oknyxObject.size = baseRadius;

            OknyxAnimationData$MorphableOknyxObject morphableObject =
                    (OknyxAnimationData$MorphableOknyxObject) currentData.morpher;
            // The end state's morpher is hidden only when the current morpher is small. A current
            // size of 12 hides it, while 20 keeps whatever visibility the zero state had.
            if (morphableObject.size <= 14.0F) {
                OknyxAnimationData$MorphableOknyxObject outObject =
                        ((OknyxAnimationData$MorphableOknyxObject) outData.morpher);
                outObject.isVisible = false;
            }

            OknyxAnimationData$PathDrivenOknyxObject pathDriven =
                    (OknyxAnimationData$PathDrivenOknyxObject) outData.pathDriven;
            pathDriven.isVisible = true;

            animator = OknyxLogo.Mediator.createPathDrivenEnding(animationView, outData,
                    new StateDataKeeperMutator(this, 9));
        } else {
            // Hidden case: a timed transition is built from the idle-end config. Pro adds the
            // pro-end resource as the third argument, and Regular passes null.
            final PathDrivenConfigs.Config pathDrivenEndingConfig;
            final Resources resources = animationView.getResources();
            final OknyxStyle style = (OknyxStyle) oknyxStyle;
            if (style instanceof OknyxStyle$Pro) {
                pathDrivenEndingConfig = pathDrivenConfigs.createIdleConfig(
                        R.raw.path_driven_alice_idle_end,
                        resources, R.raw.path_driven_alice_idle_pro_end);
            } else if (style instanceof OknyxStyle$Regular) {
                pathDrivenEndingConfig = pathDrivenConfigs.createIdleConfig(
                        R.raw.path_driven_alice_idle_end,
                        resources, null);
            } else {
                Failures$$ExternalSyntheticLambda0.m();
                return null;
            }

            final OknyxAnimationData currentState = currentData;
            // currentState is the view's own mData, not a copy, so configurator changes the data
            // the view currently holds before the transition starts.
            configurator(currentState, pathDrivenEndingConfig, endState);

            OknyxAnimationData outAliceState = stateDataKeeper.getZeroState(AnimationState.ALICE);
            configurator(outAliceState, pathDrivenEndingConfig, endState);

            // The mutator gets the morpher sizes of the start state (the current data) and the end
            // state (the ALICE zero state).
            final PathIdleMutator pathIdleMutator = new PathIdleMutator(animationView,
                    ((OknyxAnimationData$MorphableOknyxObject) currentState.morpher).size,
                    ((OknyxAnimationData$MorphableOknyxObject) outAliceState.morpher).size);

            Path scalePath = pathDrivenEndingConfig.background.scalePath;
            // The background mutator takes the end state's gradient circle size and the config's
            // scalePath, with null for its path and interpolator arguments.
            float baseRadius = ((OknyxAnimationData$OknyxObject) outAliceState.gradientCircle).size;
            final PathBgMutator pathBgMutator = new PathBgMutator(baseRadius, null, null, scalePath);
            OknyxAnimator$Builder builder = new OknyxAnimator$Builder(animationView);
            builder.state(currentState);
            builder.frameMutator(pathIdleMutator);
            builder.frameMutator(pathBgMutator);
            builder.transition(pathDrivenEndingConfig.pathDriven.duration);
            animator = builder.endingState(outAliceState);
            // Each mutator is registered twice: as a frame mutator on the builder and as an update
            // listener on the animator that endingState returns, so both registrations are needed.
            animator.addUpdateListener(pathIdleMutator);
            animator.addUpdateListener(pathBgMutator);
        }
        return animator;
    }

    /**
     * May return null. Mode 1 builds an animator only for BUSY and SHAZAM, and every other state
     * leaves animator null.
     */
    @Override
    public OknyxAnimator createStartingTransitionAnimator(AnimationState startState) {
        OknyxAnimator animator = null;

        final PathDrivenConfigs pathDrivenConfigs = this.pathDrivenConfigs;
        Resources resources = animationView.getResources();

        // Mode 0 moves from the ALICE zero state to the ALICE base state. Both states are filled
        // by configurator with the idle-start config before the mutators read their sizes.
        if (classId == 0) {
            final OknyxStyle style = (OknyxStyle) oknyxStyle;
            final PathDrivenConfigs.Config pathDrivenStartingConfig;
            if (style instanceof OknyxStyle$Pro) {
                pathDrivenStartingConfig = pathDrivenConfigs.createIdleConfig(
                        R.raw.path_driven_alice_idle_start,
                        resources, R.raw.path_driven_alice_idle_pro_start);
            } else if (style instanceof OknyxStyle$Regular) {
                pathDrivenStartingConfig = pathDrivenConfigs.createIdleConfig(
                        R.raw.path_driven_alice_idle_start,
                        resources, null);
            } else {
                Failures$$ExternalSyntheticLambda0.m();
                return null;
            }


            OknyxAnimationData inAliceState = stateDataKeeper.getZeroState(AnimationState.ALICE);
            configurator(inAliceState, pathDrivenStartingConfig, startState);

            // getBaseState here, unlike getZeroState above, makes the transition end on the same
            // state the main animator starts from.
            OknyxAnimationData outAliceState = stateDataKeeper.getBaseState(AnimationState.ALICE);
            configurator(outAliceState, pathDrivenStartingConfig, startState);

            final PathIdleMutator pathIdleMutator = new PathIdleMutator(animationView,
                    ((OknyxAnimationData$MorphableOknyxObject) inAliceState.morpher).size,
                    ((OknyxAnimationData$MorphableOknyxObject) outAliceState.morpher).size);

            Path scalePath = pathDrivenStartingConfig.background.scalePath;
            float baseRadius = ((OknyxAnimationData$OknyxObject) outAliceState.gradientCircle).size;
            final PathBgMutator pathBgMutator = new PathBgMutator(baseRadius, null, null, scalePath);
            OknyxAnimator$Builder builder = new OknyxAnimator$Builder(animationView);
            builder.state(inAliceState);
            builder.frameMutator(pathIdleMutator);
            builder.frameMutator(pathBgMutator);
            builder.transition(pathDrivenStartingConfig.pathDriven.duration);
            animator = builder.endingState(outAliceState);
            animator.addUpdateListener(pathIdleMutator);
            animator.addUpdateListener(pathBgMutator);
        } else {
            final AnimationState animationState = (AnimationState) oknyxStyle;
            PathDrivenConfigs.Config config;
            switch (animationState) {
                case BUSY:
                    // The final false differs from the true passed for the looping configs in
                    // createMainAnimator.
                    config = pathDrivenConfigs.createBusyConfigImpl(resources,
                            R.raw.path_driven_alice_busy_start, false);
                    break;
                case SHAZAM:
                    config = pathDrivenConfigs.createShazamConfigImpl(resources,
                            R.raw.path_driven_alice_shazam_start, false);
                    break;
                default:
                    config = null;
                    break;
            }
            if (config != null) {
                final PathDrivenArtistConfig pathDrivenConfig = config.pathDriven;

                // The same src is both the start and the ending state, so the visible change comes
                // from the path-driven config set on it and from bgColorMutator.
                OknyxAnimationData src = stateDataKeeper.getBaseState(animationState);
                ((OknyxAnimationData$PathDrivenOknyxObject) src.pathDriven)
                        .config = pathDrivenConfig;
                final PathDrivenConfigs.BgMovingConfig backgroundConfig =
                        config.background;

                // Radius 68 matches the gradient circle size used by the ending transition.
                // scalePath is null here, whereas the main animator passes the config's scalePath.
                final PathBgMutator bgColorMutator = new PathBgMutator(68.0F,
                        backgroundConfig.path, backgroundConfig.interpolator, null);

                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(animationView);
                builder.frameMutator(bgColorMutator);
                builder.state(src);
                // Only the duration is set on the transition, so it keeps the transition builder's
                // default interpolator. The main animator sets a LinearInterpolator instead.
                OknyxAnimator$StateTransition transition = OknyxAnimator.transitionBuilder();
                transition.duration = pathDrivenConfig.duration;
                builder.transition(transition);
                animator = builder.endingState(src);
                animator.addUpdateListener(bgColorMutator);
            }
        }
        return animator;
    }

    @Override
    public OknyxAnimator createMainAnimator() {
        // Any Throwable, including checked XML and I/O exceptions from parsing, is rethrown
        // unchanged through sneakyThrow.
        try {
            OknyxAnimator animator = null;
            final PathDrivenConfigs pathDrivenConfigs = this.pathDrivenConfigs;
            Resources resources = animationView.getResources();

            if (classId == 0) {
                final OknyxAnimationData src = stateDataKeeper.getBaseState(AnimationState.ALICE);
                final OknyxStyle style = (OknyxStyle) oknyxStyle;
                // Pro only: parses the raw SVG resource to build the circle-layer config and
                // attach it to the base state.
                if (style instanceof OknyxStyle$Pro) {

                    InputStream inputStream = resources.openRawResource(R.raw.path_driven_alice_idle_pro);
                    SvgConfig config;
                    try {
                        final XmlPullParser parser = Xml.newPullParser();
                        parser.setInput(inputStream, "UTF-8");
                        // Moves the parser to the root element before SvgConfigReader reads it.
                        parser.nextTag();

                        config = SvgConfigReader.readConfig(parser);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(inputStream, e);
                        throw e;
                    }
                    final List<SvgAnimation> defs = config.defs;
                    inputStream.close();

                    // The cache key is the raw resource id. On a miss the config is built once and
                    // stored, so later calls reuse the same instance.
                    Integer key = R.raw.path_driven_alice_idle_pro;
                    PathDrivenConfigs.Config outConfig =
                            (PathDrivenConfigs.Config) pathDrivenConfigs.configsCache.get(key);
                    if (outConfig == null) {
                        final PathDrivenConfigs.BgMovingConfig bgConfig = new PathDrivenConfigs.BgMovingConfig(null, null, null);
                        final PathDrivenArtistConfig theConfig = new PathDrivenArtistConfig();

                        Path violiteFlow = PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(config).path);
                        // defs needs at least three entries. The entries at index 1 and 2 supply
                        // the time paths passed as the circle config's second and third arguments.
                        SvgAnimation scaleAnim = defs.get(1);
                        Path violiteScaleAnim = scaleAnim.timePath();
                        SvgAnimation alphaAnim = defs.get(2);
                        Path violiteAlphaAnim = alphaAnim.timePath();
                        Path flowTimeLine = SvgConfigReader.getDotMotion(config).timePath();
                        // Android's PathInterpolator needs this time path to start at (0,0) and
                        // end at (1,1), with x never decreasing, or it throws
                        // IllegalArgumentException.
                        PathInterpolator violiteFlowInterpolator = new PathInterpolator(flowTimeLine);
                        final GradientPaintConfig gradientProPaintConfig = PathDrivenConfigs.getGradientProPaintConfig(resources);
                        final CirclePathDrivenArtistConfig circlePathDrivenArtistConfig = new CirclePathDrivenArtistConfig(violiteFlow,
                                violiteScaleAnim, violiteAlphaAnim,
                                violiteFlowInterpolator,
                                PathDrivenConfigs.SVG_PRO_CIRCLE_OFFSET,
                                SvgConfigReader.getDotMotion(config).duration, gradientProPaintConfig, 80);

                        // Only the circle config carries parsed data. The artist config is freshly
                        // constructed and the background config holds only nulls.
                        outConfig = new PathDrivenConfigs.Config(theConfig, bgConfig, circlePathDrivenArtistConfig);
                        pathDrivenConfigs.configsCache.put(key, outConfig);
                    }
                    final OknyxAnimationData$CirclePathDrivenOknyxObject circlePathDriven =
                            (OknyxAnimationData$CirclePathDrivenOknyxObject) src.circlePathDriven;
                    circlePathDriven.circleConfig = outConfig.circlePathDrivenArtistConfig;
                    circlePathDriven.isVisible = true;
                } else if (!(style instanceof OknyxStyle$Regular)) {
                    Failures$$ExternalSyntheticLambda0.m();
                    return null;
                }

                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(animationView);
                builder.state(src);

                // The copy is built from the last entry of builder.plugins, which
                // builder.state(src) has just filled. An empty list goes through the Failures
                // helper and returns null.
                if (style instanceof OknyxStyle$Regular) {
                    // Adds a slightly larger copy of the latest state to the regular idler
                    ArrayList states = (ArrayList) builder.plugins;
                    OknyxAnimationData stateData;
                    if (!states.isEmpty()) {
                        stateData = ((OknyxAnimator.State) TLocalIoTSource$$ExternalSyntheticOutline0.m_2(1, states)).data;
                    } else {
                        stateData = null;
                    }
                    if (stateData == null) {
                        Failures$$ExternalSyntheticLambda0.m$6();
                        return null;
                    }
                    OknyxAnimationData gradientCircleLast =
                            new OknyxAnimationData(stateData);
                    ((OknyxAnimationData$MorphableOknyxObject) gradientCircleLast.morpher).size += 3.0F;
                    states.add(new OknyxAnimator.State(gradientCircleLast));
                } else if (!(style instanceof OknyxStyle$Pro)) {
                    Failures$$ExternalSyntheticLambda0.m();
                    return null;
                }

                animator = builder.endingState(src);
                // Repeats forever and restarts each cycle, with one cycle lasting 2000 ms. The Pro
                // style skips the enlarged copy and loops src directly.
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.RESTART);
                animator.setDuration(2000);
                animator.addListener(new CircularProgressDrawable$2(animator, 5, animationView, false));
                return animator;
            } else {
                // Mode 1 loops BUSY, SHAZAM or ERROR. Any other state goes through the Random
                // helper with an "Illegal AnimationState" message and returns null.
                final AnimationState animationState = (AnimationState) oknyxStyle;
                PathDrivenConfigs.Config config;
                switch (animationState) {
                    case BUSY:
                        config = pathDrivenConfigs.createBusyConfigImpl(
                                resources, R.raw.path_driven_alice_busy, true);
                        break;
                    case SHAZAM:
                        config = pathDrivenConfigs.createShazamConfigImpl(
                                resources, R.raw.path_driven_alice_shazam, true);
                        break;
                    case ERROR:
                        config = pathDrivenConfigs.createErrorConfig(
                                resources);
                        break;
                    default:
                        Random$$ExternalSyntheticBUOutline0.m(animationState, "Illegal AnimationState: ");
                        return animator;
                }

                // config comes straight from the switch and is used without a null check.
                final PathDrivenArtistConfig pathDrivenConfig = config.pathDriven;

                OknyxAnimationData src = stateDataKeeper.getBaseState(animationState);
                ((OknyxAnimationData$PathDrivenOknyxObject) src.pathDriven)
                        .config = pathDrivenConfig;

                final PathDrivenConfigs.BgMovingConfig backgroundConfig = config.background;

                // Unlike the starting transition, this mutator also gets the config's scalePath.
                final PathBgMutator bgColorMutator = new PathBgMutator(68.0F,
                        backgroundConfig.path, backgroundConfig.interpolator,
                        backgroundConfig.scalePath);

                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(animationView);
                builder.frameMutator(bgColorMutator);
                builder.state(src);
                OknyxAnimator$StateTransition transition = OknyxAnimator.transitionBuilder();
                transition.duration = pathDrivenConfig.duration;
                // A linear interpolator runs the path-driven config at constant speed on each
                // repeat. The duration comes from the config, not from a fixed 2000 ms.
                transition.interpolator = new LinearInterpolator();
                builder.transition(transition);
                animator = builder.endingState(src);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.RESTART);
                animator.addUpdateListener(bgColorMutator);
                return animator;
            }
        } catch (Throwable e) {
            // sneakyThrow declares a RuntimeException return type only so this throw statement
            // compiles. It never returns, because it throws the original throwable itself.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked parsing and I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable propagates as is, even
        // when it is a checked exception.
        throw (T) thrown;
    }
}
