/*
 * Builds the animators for the idle state of the animated view: a start transition from the zero
 * state to the base state, a looping main animator, and an end transition back to the zero state.
 * Each transition loads a path-driven config from a raw resource through PathDrivenConfigs and
 * applies it to both endpoint states with configurator. Frames are then driven by a
 * PathIdleMutator for morpher size and a PathBgMutator for the background. With the pro flag set,
 * extra gradient resources are loaded and a circle artist is shown, in transitions only after a
 * busy, vocalizing or recognizing state. Base and zero states come from the shared
 * StateDataKeeper, and the main loop's circle config is cached in the PathDrivenConfigs cache by
 * resource id.
 */
package com.yandex.alice.oknyx.animation.spirit;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Xml;
import android.view.animation.PathInterpolator;

import com.yandex.alice.oknyx.animation.OknyxAnimator$Builder;
import com.yandex.quark.oknyx.SvgAnimation;
import com.yandex.quark.oknyx.PathDataNodesKt;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationControllerBase;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.alice.oknyx.animation.OknyxAnimationViewMutator;
import com.yandex.alice.oknyx.animation.classic.OknyxBusyAnimationController$$ExternalSyntheticLambda3;
import com.yandex.alicekit.core.artist.pathdriven.CirclePathDrivenArtistConfig;
import com.yandex.alicekit.core.artist.pathdriven.GradientPaintConfig;
import com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.quark.oknyx.SvgConfig;
import com.yandex.pay.feature.splitview.anim.AnimationExtKt$animateHide$$inlined$doOnCancel$1;
import com.yandex.quark.oknyx.OknyxAnimator;
import com.yandex.quark.oknyx.SvgConfigReader;
import com.yandex.yazeka.R;


import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class OknyxIdlerAnimationController extends OknyxAnimationControllerBase {
    public final OknyxAnimationView animationView;
    public final PathDrivenConfigs pathDrivenConfigs;
    public final StateDataKeeper stateDataKeeper;
    public final boolean isAliceProEnabled;

    public OknyxIdlerAnimationController(OknyxAnimationView animationView,
            PathDrivenConfigs pathDrivenConfigs, StateDataKeeper stateDataKeeper,
            boolean isAliceProEnabled) {
        this.animationView = animationView;
        this.pathDrivenConfigs = pathDrivenConfigs;
        this.stateDataKeeper = stateDataKeeper;
        this.isAliceProEnabled = isAliceProEnabled;
    }

    @Override
    public final OknyxAnimator createStartingTransitionAnimator(AnimationState lastState) {
        // With the pro flag off the gradient resource argument is null, so only the plain idle
        // start config is loaded.
        PathDrivenConfigs$Config config = pathDrivenConfigs.createIdleConfig(
                R.raw.path_driven_alice_idle_start, animationView.getResources(),
                isAliceProEnabled ? Integer.valueOf(R.raw.path_driven_gradient_pro_idle_start) : null);
        OknyxAnimationData startingData = stateDataKeeper.getBaseState(AnimationState.ALICE);
        // Both endpoint states receive the same config, so both ends of the transition show the
        // same path-driven layer.
        configurator(startingData, config, lastState);
        OknyxAnimationData endingData = stateDataKeeper.getZeroState(AnimationState.ALICE);
        configurator(endingData, config, lastState);
        // Sizes follow the animation direction: first the size of the state given to state(), here
        // the zero state, then the size of the target base state. createEndingTransitionAnimator
        // passes them the other way round.
        PathIdleMutator pathIdleMutator = new PathIdleMutator(
                animationView, endingData.morpher.size, startingData.morpher.size);
        // No moving path or interpolator is given, only the scale path and the target state's
        // background circle size.
        PathBgMutator pathBgMutator = new PathBgMutator(
                null, null, config.background.scalePath, startingData.backgroundCircle.size);
        OknyxAnimator$Builder transition = new OknyxAnimator$Builder(animationView);
        // The animation starts from the zero state, despite the variable name, and ends at the
        // base state passed to endingState.
        transition.state(endingData);
        transition.frameMutator(pathIdleMutator);
        transition.frameMutator(pathBgMutator);
        transition.transition(config.pathDriven.getDuration());
        OknyxAnimator animator = transition.endingState(startingData);
        animator.addUpdateListener(pathIdleMutator);
        animator.addUpdateListener(pathBgMutator);
        return animator;
    }

    /**
     * Writes into the given data object in place. The circle artist is switched on only when the
     * pro flag is set and lastState is BUSY, VOCALIZING or RECOGNIZING. A null lastState matches
     * none of them, and nothing here ever sets the circle invisible, so in other cases it keeps
     * whatever visibility the data already had.
     */
    public final void configurator(OknyxAnimationData data,
            PathDrivenConfigs$Config config, AnimationState lastState) {
        data.pathDriven.config = config.pathDriven;
        data.pathDriven.isVisible = true;
        if (isAliceProEnabled) {
            if (CollectionsKt.listOf(
                    AnimationState.BUSY, AnimationState.VOCALIZING,
                    AnimationState.RECOGNIZING).contains(lastState)) {
                data.circlePathDriven.circleConfig = config.circlePathDrivenArtistConfig;
                data.circlePathDriven.isVisible = true;
            }
        }
    }

    @Override
    public final OknyxAnimator createEndingTransitionAnimator(AnimationState state) {
        // If the view currently shows the path-driven layer, the ending is handed to
        // createPathDrivenEnding with an adjusted zero state. Otherwise an idle end transition is
        // built like the start one, with the direction reversed.
        if (animationView.getData().pathDriven.isVisible) {
            OknyxAnimationData zeroData = stateDataKeeper.getZeroState(AnimationState.ALICE);
            zeroData.backgroundCircle.size = 68f;
            // Example: a current morpher size of 10 hides the morpher in the target state, while a
            // size of 20 leaves the zero state's visibility unchanged.
            if (animationView.getData().morpher.size <= 14f) {
                zeroData.morpher.isVisible = false;
            }
            zeroData.pathDriven.isVisible = true;
            // The callback handed over is constructed with this controller and the argument 2.
            return LibBroHost.createPathDrivenEnding(animationView, zeroData,
                    new OknyxBusyAnimationController$$ExternalSyntheticLambda3(this, 2));
        } else {
            // This is the view's live data object, so configurator below changes what the view
            // currently holds rather than a separate state.
            OknyxAnimationData startingData = animationView.getData();
            PathDrivenConfigs$Config config = pathDrivenConfigs.createIdleConfig(
                    R.raw.path_driven_alice_idle_end, animationView.getResources(),
                    isAliceProEnabled ? Integer.valueOf(R.raw.path_driven_gradient_pro_idle_end) : null);
            configurator(startingData, config, state);
            OknyxAnimationData endingData = stateDataKeeper.getZeroState(AnimationState.ALICE);
            configurator(endingData, config, state);
            PathIdleMutator pathIdleMutator = new PathIdleMutator(
                    animationView, startingData.morpher.size, endingData.morpher.size);
            // Here the background mutator targets the zero state's circle size.
            PathBgMutator pathBgMutator = new PathBgMutator(
                    null, null, config.background.scalePath, endingData.backgroundCircle.size);
            OknyxAnimator$Builder transition = new OknyxAnimator$Builder(animationView);
            transition.state(startingData);
            transition.frameMutator(pathIdleMutator);
            transition.frameMutator(pathBgMutator);
            transition.transition(config.pathDriven.getDuration());
            OknyxAnimator animator = transition.endingState(endingData);
            animator.addUpdateListener(pathIdleMutator);
            animator.addUpdateListener(pathBgMutator);
            return animator;
        }
    }

    @Override
    public final OknyxAnimator createMainAnimator() {
        OknyxAnimationData oknyxAnimationData = stateDataKeeper.getBaseState(AnimationState.ALICE);

        if (isAliceProEnabled) {
            Resources resources = animationView.getResources();
            SvgConfig svgConfig;
            // Try-with-resources closes the raw stream even when parsing fails.
            try (InputStream stream = resources.openRawResource(R.raw.path_driven_gradient_pro_idle)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(stream, "UTF-8");
                // nextTag moves the parser past leading whitespace onto the root element before
                // SvgConfigReader reads it.
                parser.nextTag();
                svgConfig = SvgConfigReader.readConfig(parser);
            } catch (IOException | XmlPullParserException e) {
                // Checked I/O and parse errors are rethrown unchanged as unchecked exceptions, so
                // this method needs no throws clause.
                throw sneakyThrow(e);
            }
            ArrayList refs = svgConfig.defs;
            // parsed configs are cached per raw resource id
            LinkedHashMap configsCache = pathDrivenConfigs.configsCache;
            Integer resourceId = R.raw.path_driven_gradient_pro_idle;
            // On a miss the config is built and stored under the resource id; later calls reuse
            // the stored object.
            Object cached = configsCache.get(resourceId);
            if (cached == null) {
                // The path-driven and background parts are left empty; only the circle artist
                // config is filled from the SVG.
                PathDrivenArtistConfig emptyPathDriven = new PathDrivenArtistConfig();
                PathDrivenConfigs$BgMovingConfig emptyBackground = new PathDrivenConfigs$BgMovingConfig(null, null,
                        null);
                Path circlePath = PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(svgConfig).path);
                // This requires at least three defs: entries 1 and 2 supply the two time paths,
                // and the dot motion supplies the circle path, the easing path and the duration.
                Path firstTimePath = ((SvgAnimation) refs.get(1)).timePath();
                Path secondTimePath = ((SvgAnimation) refs.get(2)).timePath();
                Path dotTimePath = SvgConfigReader.getDotMotion(svgConfig).timePath();
                PathInterpolator interpolator = new PathInterpolator(dotTimePath);
                PointF offset = PathDrivenConfigs.SVG_PRO_CIRCLE_OFFSET;
                long duration = SvgConfigReader.getDotMotion(svgConfig).duration;
                GradientPaintConfig gradientProPaintConfig = PathDrivenConfigs.getGradientProPaintConfig(resources);
                CirclePathDrivenArtistConfig circleConfig = new CirclePathDrivenArtistConfig(circlePath,
                        firstTimePath, secondTimePath, interpolator, offset, duration, gradientProPaintConfig);
                cached = new PathDrivenConfigs$Config(emptyPathDriven, emptyBackground, circleConfig);
                configsCache.put(resourceId, cached);
            }
            PathDrivenConfigs$Config config = (PathDrivenConfigs$Config) cached;
            oknyxAnimationData.circlePathDriven.circleConfig = config.circlePathDrivenArtistConfig;
            oknyxAnimationData.circlePathDriven.isVisible = true;
        }

        OknyxAnimator$Builder builder = new OknyxAnimator$Builder(animationView);
        builder.state(oknyxAnimationData);
        // Without the pro flag the builder also derives state from the previous one, using a
        // mutator constructed with 22; the pro path skips this step.
        if (!isAliceProEnabled) {
            builder.stateFromPrevious(new OknyxAnimationViewMutator(22));
        }
        // The start and end states are the same data object.
        OknyxAnimator moveAnimator = builder.endingState(oknyxAnimationData);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the 2000 ms cycle restarts until the
        // animator is cancelled.
        moveAnimator.setRepeatCount(-1);
        moveAnimator.setRepeatMode(ValueAnimator.RESTART);
        moveAnimator.setDuration(2000L);
        moveAnimator.addListener(new AnimationExtKt$animateHide$$inlined$doOnCancel$1(animationView));

        return moveAnimator;
    }

    /**
     * The generic cast is erased at runtime, so the checked exception escapes unwrapped. The
     * RuntimeException return type only lets callers write throw sneakyThrow(e) so the compiler
     * sees that branch end. The method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
