/*
 * Builds the looping "speaking" animation of the assistant logo and the short transitions into and
 * out of it. The constructor reads four raw SVG resources and turns their animation definitions
 * into path-driven and voice-center configs. Those configs are stored in caches held by the shared
 * PathDrivenConfigs, keyed by resource id, so later controllers that use the same caches get the
 * same instances. createMainAnimator makes an endlessly repeating animator whose frames are
 * changed by a voice-circle emitter, a background path mutator and a restarter. updateConfig
 * randomly picks either a path-driven figure or the voice center, and the matching emitter
 * program.
 */
package com.yandex.quark.oknyx;

import android.graphics.Path;
import android.graphics.PointF;
import android.util.Xml;
import android.view.animation.PathInterpolator;

import com.yandex.alice.oknyx.animation.OknyxViewUtils;
import androidx.transition.Transition$2;

import com.yandex.yazeka.R;


import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import org.xmlpull.v1.XmlPullParser;


public final class OknyxSpeakingAnimationController extends OknyxAnimationControllerBase {

    /**
     * Slot i here pairs with slot i of emittingConfigs, because updateConfig draws one index below
     * configs.length and uses it in both arrays. emittingConfigs must therefore have at least as
     * many entries as this array.
     */
    public final PathDrivenConfigs$Config[] configs;
    public final VoiceCenterArtist$Config centerConfig;
    public final PathDrivenConfigs$Config defaultConfig;
    /**
     * Each list is an emitter program of ascending values, ranging from 0.0 up to 0.8277. Entries
     * have 5, 8, 7 and 6 values, in configs order.
     */
    public final List<Float>[] emittingConfigs;
    public final StateDataKeeper stateDataKeeper;
    /**
     * Applied as the morpher size in the final frame of the starting transition.
     */
    public final float speakingMorpherDotSize;
    public final OknyxAnimationView animationView;
    public final OknyxViewUtils utils;

    public OknyxSpeakingAnimationController(OknyxAnimationView animationView, PathDrivenConfigs pathDrivenConfigs, OknyxViewUtils utils, StateDataKeeper stateDataKeeper) {
        super();
        // Filled here on a cache miss and read back on later constructions. Each of the three
        // path-driven resources gets its own key.
        LinkedHashMap configsCache = pathDrivenConfigs.configsCache;
        this.animationView = animationView;
        this.utils = utils;
        this.stateDataKeeper = stateDataKeeper;
        this.speakingMorpherDotSize = 15.400001F;

        // The SVG is parsed before the cache lookup, so the resource must exist and parse even
        // when a cached config is found. On a miss the defs are read by position: 0 feeds the
        // interpolator, 1 a second time path and 2 the background. The file therefore needs at
        // least three defs, or get throws IndexOutOfBoundsException.
        SvgConfig defaultSvg = readSvgConfig(animationView, R.raw.path_driven_alice_talking2);
        ArrayList defaultDefs = defaultSvg.defs;
        Object cachedDefault = configsCache.get(R.raw.path_driven_alice_talking2);
        if (cachedDefault == null) {
            // The motion path comes from the SVG's dot-motion path data. Def 0's time path is
            // wrapped in a PathInterpolator, while def 1's is passed unwrapped. The offset (-260,
            // -260) and the trailing arguments are the same for all three path-driven configs.
            PathDrivenArtistConfig artistConfig = new PathDrivenArtistConfig(
                    PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(defaultSvg).path),
                    new PathInterpolator(((SvgAnimation) defaultDefs.get(0)).timePath()),
                    ((SvgAnimation) defaultDefs.get(1)).timePath(),
                    0, pathDrivenConfigs.fragmentSizeRatio, new PointF(-260.0F, -260.0F), 0.0F, 0.9F, true, null, 3966L, 94808);
            // Only this config gets a background time path. createMainAnimator reads its
            // background path from defaultConfig alone, so the null backgrounds of the other two
            // configs are not reached there.
            PathDrivenConfigs$BgMovingConfig bgMovingConfig = new PathDrivenConfigs$BgMovingConfig(null, null,
                    ((SvgAnimation) defaultDefs.get(2)).timePath());
            cachedDefault = new PathDrivenConfigs$Config(artistConfig, bgMovingConfig, null);
            configsCache.put(R.raw.path_driven_alice_talking2, cachedDefault);
        }
        this.defaultConfig = (PathDrivenConfigs$Config) cachedDefault;

        // This uses a separate cache from the path-driven configs. Def 0 supplies both the
        // duration and the first time path, and def 1 the second, so this SVG needs at least two
        // defs.
        SvgConfig centerSvg = readSvgConfig(animationView, R.raw.path_driven_alice_talking1);
        ArrayList centerDefs = centerSvg.defs;
        LinkedHashMap voiceArtistsConfigCache = pathDrivenConfigs.voiceArtistsConfigCache;
        Object cachedCenter = voiceArtistsConfigCache.get(R.raw.path_driven_alice_talking1);
        if (cachedCenter == null) {
            cachedCenter = new VoiceCenterArtist$Config(
                    ((SvgAnimation) centerDefs.get(0)).duration,
                    ((SvgAnimation) centerDefs.get(0)).timePath(),
                    ((SvgAnimation) centerDefs.get(1)).timePath());
            voiceArtistsConfigCache.put(R.raw.path_driven_alice_talking1, cachedCenter);
        }
        this.centerConfig = (VoiceCenterArtist$Config) cachedCenter;

        // This is built like the default config but without a background path. It is kept only
        // through the configs array, not in a field of its own.
        SvgConfig thirdSvg = readSvgConfig(animationView, R.raw.path_driven_alice_talking3);
        ArrayList thirdDefs = thirdSvg.defs;
        Object cachedThird = configsCache.get(R.raw.path_driven_alice_talking3);
        if (cachedThird == null) {
            PathDrivenArtistConfig artistConfig = new PathDrivenArtistConfig(
                    PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(thirdSvg).path),
                    new PathInterpolator(((SvgAnimation) thirdDefs.get(0)).timePath()),
                    ((SvgAnimation) thirdDefs.get(1)).timePath(),
                    0, pathDrivenConfigs.fragmentSizeRatio, new PointF(-260.0F, -260.0F), 0.0F, 0.9F, true, null, 3966L, 94808);
            PathDrivenConfigs$BgMovingConfig bgMovingConfig = new PathDrivenConfigs$BgMovingConfig(null, null, null);
            cachedThird = new PathDrivenConfigs$Config(artistConfig, bgMovingConfig, null);
            configsCache.put(R.raw.path_driven_alice_talking3, cachedThird);
        }

        // This is built the same way as the third config, from its own resource and cache key.
        SvgConfig fourthSvg = readSvgConfig(animationView, R.raw.path_driven_alice_talking4);
        ArrayList fourthDefs = fourthSvg.defs;
        Object cachedFourth = configsCache.get(R.raw.path_driven_alice_talking4);
        if (cachedFourth == null) {
            PathDrivenArtistConfig artistConfig = new PathDrivenArtistConfig(
                    PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(fourthSvg).path),
                    new PathInterpolator(((SvgAnimation) fourthDefs.get(0)).timePath()),
                    ((SvgAnimation) fourthDefs.get(1)).timePath(),
                    0, pathDrivenConfigs.fragmentSizeRatio, new PointF(-260.0F, -260.0F), 0.0F, 0.9F, true, null, 3966L, 94808);
            PathDrivenConfigs$BgMovingConfig bgMovingConfig = new PathDrivenConfigs$BgMovingConfig(null, null, null);
            cachedFourth = new PathDrivenConfigs$Config(artistConfig, bgMovingConfig, null);
            configsCache.put(R.raw.path_driven_alice_talking4, cachedFourth);
        }

        // A null entry means the voice center is shown instead of a path-driven figure
        this.configs = new PathDrivenConfigs$Config[]{
            null,
            this.defaultConfig,
            (PathDrivenConfigs$Config) cachedThird,
            (PathDrivenConfigs$Config) cachedFourth
        };
        // The order must follow configs: the first program goes with the null (voice center) slot,
        // and the rest with the default, third and fourth configs.
        this.emittingConfigs = new List[]{
            CollectionsKt.listOf(Float.valueOf(0.0F), Float.valueOf(0.1555F), Float.valueOf(0.2689F), Float.valueOf(0.5168F), Float.valueOf(0.68067F)),
            CollectionsKt.listOf(Float.valueOf(0.0042F), Float.valueOf(0.0798F), Float.valueOf(0.2017F), Float.valueOf(0.2647F), Float.valueOf(0.4328F), Float.valueOf(0.5084F), Float.valueOf(0.6092F), Float.valueOf(0.8277F)),
            CollectionsKt.listOf(Float.valueOf(0.0252F), Float.valueOf(0.1008F), Float.valueOf(0.3319F), Float.valueOf(0.416F), Float.valueOf(0.4916F), Float.valueOf(0.5672F), Float.valueOf(0.7941F)),
            CollectionsKt.listOf(Float.valueOf(0.1218F), Float.valueOf(0.1975F), Float.valueOf(0.3319F), Float.valueOf(0.542F), Float.valueOf(0.6176F), Float.valueOf(0.7521F))
        };
    }

    @Override // com.yandex.quark.oknyx.OknyxAnimationControllerBase
    public final OknyxAnimator createMainAnimator() {
        // The voice-circle flags are set on this data, which is then used as both the builder's
        // state and its ending state.
        OknyxAnimationData speakingState = this.stateDataKeeper.getBaseState(AnimationState.SPEAKING);
        OknyxAnimationData$VoiceCirclesObject voiceCircles = (OknyxAnimationData$VoiceCirclesObject) speakingState.voiceCircles;
        voiceCircles.isVisible = true;
        voiceCircles.speaking = true;
        voiceCircles.alpha = 1.0F;
        // The emitter starts with an empty program; updateConfig on the next line sets the program
        // for the chosen index.
        VoiceCirclesEmitter voiceCirclesEmitter = new VoiceCirclesEmitter(CollectionsKt.emptyList());
        updateConfig(speakingState, voiceCirclesEmitter);
        PathDrivenConfigs$Config config = this.defaultConfig;
        Path path = config.background.scalePath;
        // The background always follows the default config's scale path, whichever config
        // updateConfig picked.
        PathBgMutator pathBgMutator = new PathBgMutator(68.0F, null, null, path);
        // The restarter gets this controller and the emitter; it is added as a frame mutator and
        // also passed to the listener added below.
        OknyxSpeakingAnimationController$Restarter restarter = new OknyxSpeakingAnimationController$Restarter(this, voiceCirclesEmitter);
        OknyxAnimator$Builder builder = new OknyxAnimator$Builder(this.animationView);
        builder.frameMutator(voiceCirclesEmitter);
        builder.frameMutator(pathBgMutator);
        builder.frameMutator(restarter);
        builder.state(speakingState);
        // Each cycle lasts as long as the default config's path-driven duration, even when another
        // config was drawn.
        builder.transition(this.defaultConfig.pathDriven.duration);
        OknyxAnimator animator = builder.endingState(speakingState);
        // The values -1 and 1 match ValueAnimator's INFINITE and RESTART constants, so cycles
        // repeat from the start without end.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.addUpdateListener(voiceCirclesEmitter);
        animator.addUpdateListener(pathBgMutator);
        animator.addListener(new Transition$2(6, voiceCirclesEmitter, restarter));
        return animator;
    }

    @Override // com.yandex.quark.oknyx.OknyxAnimationControllerBase
    public final OknyxAnimator createStartingTransitionAnimator(AnimationState targetState) {
        // The zero speaking state is the start, and a derived copy of it is the end. Only the
        // morpher size differs, so over 300 ms the morpher grows to speakingMorpherDotSize.
        OknyxAnimationData finalData = this.stateDataKeeper.getZeroState(AnimationState.SPEAKING);
        OknyxAnimator$Builder animatorBuilder = new OknyxAnimator$Builder(this.animationView);
        animatorBuilder.state(finalData);
        animatorBuilder.transition(300L);
        // A separate OknyxAnimationData built from finalData carries the new size, so the size is
        // not set on the object given as the start state.
        OknyxAnimationData finalState = new OknyxAnimationData(finalData);
        ((OknyxAnimationData$MorphableOknyxObject) finalState.morpher).size = this.speakingMorpherDotSize;
        return animatorBuilder.endingState(finalState);
    }

    @Override // com.yandex.quark.oknyx.OknyxAnimationControllerBase
    public final OknyxAnimator createEndingTransitionAnimator(AnimationState sourceState) {
        // If no path-driven figure is showing, the voice center was on screen. In that case the
        // current data is morphed into a fully opaque circle while the voice center shrinks to
        // size 0 over 300 ms. Otherwise the path-driven ending comes from the mediator.
        if (!((OknyxAnimationData$PathDrivenOknyxObject) this.animationView.mData.pathDriven).isVisible) {
            OknyxAnimationData initialState = new OknyxAnimationData(this.animationView.mData);
            OknyxAnimationData$MorphableOknyxObject morpher = (OknyxAnimationData$MorphableOknyxObject) initialState.morpher;
            morpher.isVisible = true;
            morpher.pathData = this.utils.getPathDataFromStringRes(R.string.path_circle);
            morpher.alpha = 1.0F;
            OknyxAnimationData finalState = this.stateDataKeeper.getZeroState(AnimationState.SPEAKING);
            OknyxAnimationData$VoiceCenterObject voiceCenter = (OknyxAnimationData$VoiceCenterObject) finalState.voiceCenter;
            voiceCenter.isVisible = true;
            voiceCenter.size = 0.0F;
            OknyxAnimator$Builder animatorBuilder = new OknyxAnimator$Builder(this.animationView);
            animatorBuilder.state(initialState);
            animatorBuilder.transition(300L);
            return animatorBuilder.endingState(finalState);
        }
        return OknyxLogo$Mediator.createPathDrivenEnding(this.animationView, null, null);
    }

    // Picks a random config; without a path-driven config the voice center is shown instead
    public final void updateConfig(OknyxAnimationData speakingData, VoiceCirclesEmitter emitter) {
        int length = this.configs.length;
        Random random = Random.Default;
        // Example: with four slots nextInt returns 0 to 3. A result of 0 hits the null slot, which
        // shows the voice center and loads the 5-value program. A result of 2 shows the third
        // config, hides the voice center and loads the 7-value program.
        int nextInt = random.nextInt(length);
        PathDrivenConfigs$Config config = this.configs[nextInt];
        OknyxAnimationData$PathDrivenOknyxObject pathDrivenObject = (OknyxAnimationData$PathDrivenOknyxObject) speakingData.pathDriven;
        if (config != null) {
            // On a null slot the previous pathDriven config is left in place and only hidden by
            // the next line.
            pathDrivenObject.config = config.pathDriven;
        }
        pathDrivenObject.isVisible = config != null;
        VoiceCenterArtist$Config config2 = this.centerConfig;
        OknyxAnimationData$VoiceCenterObject voiceCenterObject = (OknyxAnimationData$VoiceCenterObject) speakingData.voiceCenter;
        if (config == null) {
            voiceCenterObject.isVisible = true;
            voiceCenterObject.config = config2;
        } else {
            voiceCenterObject.isVisible = false;
            voiceCenterObject.config = null;
        }
        emitter.program = this.emittingConfigs[nextInt];
    }

    private static SvgConfig readSvgConfig(OknyxAnimationView animationView, int rawId) {
        // Try-with-resources closes the raw stream on both success and failure.
        try (InputStream stream = animationView.getResources().openRawResource(rawId)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            // This moves the parser onto the root start tag, where readConfig begins.
            parser.nextTag();
            return SvgConfigReader.readConfig(parser);
        } catch (Throwable e) {
            // Any failure, including IOException or XmlPullParserException, leaves the constructor
            // unchecked, so building the controller fails.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked parser and stream exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
