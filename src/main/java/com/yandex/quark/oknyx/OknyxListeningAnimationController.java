/*
 * Builds the looping animator for the listening state and the 300 ms transitions into and out of
 * it. The main animator reads path timings from an SVG raw resource and keeps the derived configs
 * in caches keyed by resource id. Microphone power passed to setVoicePower drives the shared
 * micLevelMutator, which the looping animator applies on each frame.
 */
package com.yandex.quark.oknyx;

import android.content.res.Resources;
import android.util.Xml;

import com.yandex.alice.oknyx.animation.OknyxViewUtils;
import androidx.pdf.widget.ZoomView$2;

import com.yandex.iot.js.JsSerializers;
import com.yandex.yazeka.R;


import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.io.CloseableKt;

import org.xmlpull.v1.XmlPullParser;


public final class OknyxListeningAnimationController extends OknyxAnimationControllerBase {
    public final OknyxAnimationView animationView;
    /**
     * Shared state. setVoicePower writes its level, emit and timing fields, and the main animator
     * registers it as a frame mutator, so it only has an effect once createMainAnimator has run.
     */
    public final OknyxListeningAnimationController$MicLevelMutator micLevelMutator = new OknyxListeningAnimationController$MicLevelMutator();
    /**
     * Holds the config caches keyed by resource id, so the configs are built once per resource and
     * reused on later calls.
     */
    public final PathDrivenConfigs pathDrivenConfigs;
    public final StateDataKeeper stateDataKeeper;
    public final OknyxViewUtils utils;

    public OknyxListeningAnimationController(OknyxAnimationView view, PathDrivenConfigs pathDrivenConfigs, OknyxViewUtils utils, StateDataKeeper stateDataKeeper) {
        this.animationView = view;
        this.pathDrivenConfigs = pathDrivenConfigs;
        this.utils = utils;
        this.stateDataKeeper = stateDataKeeper;
    }

    @Override
    public final OknyxAnimator createMainAnimator() {
        try {
            OknyxAnimationView view = this.animationView;
            Resources resources = view.getResources();
            Integer resourceId = R.raw.path_driven_alice_listening;
            // The resource is parsed on every call. Only the creation of the config objects below
            // is skipped when a cache already has an entry.
            InputStream stream = resources.openRawResource(R.raw.path_driven_alice_listening);
            SvgConfig svgConfig;
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(stream, "UTF-8");
                parser.nextTag();
                svgConfig = SvgConfigReader.readConfig(parser);
            } catch (Throwable e) {
                // On a parse failure the stream is closed with the failure passed along, then the
                // failure is rethrown. On success it is closed explicitly after the defs are read.
                CloseableKt.closeFinally(stream, e);
                throw e;
            }
            ArrayList defs = svgConfig.defs;
            stream.close();
            LinkedHashMap voiceArtistsConfigCache = this.pathDrivenConfigs.voiceArtistsConfigCache;
            Object cachedVoiceConfig = voiceArtistsConfigCache.get(resourceId);
            if (cachedVoiceConfig == null) {
                // Takes the duration and a time path from the first def and a time path from the
                // second. The SVG must hold at least three defs in this order, or get throws.
                cachedVoiceConfig = new VoiceCenterArtist$Config(((SvgAnimation) defs.get(0)).duration,
                        ((SvgAnimation) defs.get(0)).timePath(), ((SvgAnimation) defs.get(1)).timePath());
                voiceArtistsConfigCache.put(resourceId, cachedVoiceConfig);
            }
            VoiceCenterArtist$Config voiceCenterConfig = (VoiceCenterArtist$Config) cachedVoiceConfig;
            LinkedHashMap bgMovingConfigCache = this.pathDrivenConfigs.bgMovingConfigCache;
            Object cachedBgConfig = bgMovingConfigCache.get(resourceId);
            if (cachedBgConfig == null) {
                // Only the third def's time path is used here. It becomes bgConfig.scalePath for
                // the background mutator.
                cachedBgConfig = new PathDrivenConfigs$BgMovingConfig(null, null, ((SvgAnimation) defs.get(2)).timePath());
                bgMovingConfigCache.put(resourceId, cachedBgConfig);
            }
            PathDrivenConfigs$BgMovingConfig bgConfig = (PathDrivenConfigs$BgMovingConfig) cachedBgConfig;
            OknyxAnimationData mainStartData = this.stateDataKeeper.getBaseState(AnimationState.LISTENING);
            ((OknyxAnimationData$VoiceCenterObject) mainStartData.voiceCenter).config = voiceCenterConfig;
            // bgMutator is added both as a frame mutator and as an update listener, so it sees
            // each frame and each animator update.
            PathBgMutator bgMutator = new PathBgMutator(68.0f, null, null, bgConfig.scalePath);
            OknyxAnimator$Builder builder = new OknyxAnimator$Builder(view);
            builder.frameMutator(bgMutator);
            builder.frameMutator(this.micLevelMutator);
            builder.state(mainStartData);
            // One cycle lasts the duration read from the first def. The start and ending state are
            // the same object, so each repeat starts where the last one ended.
            builder.transition(voiceCenterConfig.duration);
            OknyxAnimator animator = builder.endingState(mainStartData);
            animator.setRepeatCount(-1);
            animator.setRepeatMode(1);
            animator.addListener(new ZoomView$2(this, 28));
            animator.addUpdateListener(bgMutator);
            return animator;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void setVoicePower(float power) {
        // Power is ignored unless mStatus equals 2.
        if (this.mStatus == 2) {
            long time = System.currentTimeMillis();
            // An emit fires at most once per 100 ms, and only when power rises by more than 0.1
            // over the current level. For example, level 0.30 and power 0.45 differ by 0.15, so it
            // emits if the last emit is over 100 ms old.
            if (this.micLevelMutator.emitTime + 100 < time && power - this.micLevelMutator.level > 0.1f) {
                this.micLevelMutator.emit = true;
                this.micLevelMutator.emitTime = time;
            }
            // The level is retargeted at most every 200 ms, and only when it moves by more than
            // 0.2 either way. For example, level 0.5 and power 0.2 differ by 0.3, so it animates
            // down.
            if (this.micLevelMutator.updateTime + 200 < time && Math.abs(power - this.micLevelMutator.level) > 0.2f) {
                JsSerializers animator = this.micLevelMutator.animator;
                float atTime = power;
                // The accelerate interpolator is used when power exceeds element 1 of the
                // animator's escapedIdentical array, and the decelerate interpolator otherwise.
                animator.animateTo(atTime, power > ((float[]) animator.escapedIdentical)[1] ? this.micLevelMutator.accelerateInterpolator : this.micLevelMutator.decelerateInterpolator);
                this.micLevelMutator.rawLevel = power;
                this.micLevelMutator.updateTime = time;
            }
        }
    }

    @Override
    public final OknyxAnimator createStartingTransitionAnimator(AnimationState state) {
        OknyxAnimationData zeroState = this.stateDataKeeper.getZeroState(AnimationState.LISTENING);
        OknyxAnimator$Builder builder = new OknyxAnimator$Builder(this.animationView);
        builder.state(zeroState);
        builder.transition(300L);
        // The end state is built from a new object made from zeroState and then resized to the
        // listening background and morpher dot sizes, so the call never sets those sizes on
        // zeroState itself.
        OknyxAnimationData endState = new OknyxAnimationData(zeroState);
        OknyxAnimationSizes sizes = (OknyxAnimationSizes) this.stateDataKeeper.sizes;
        ((OknyxAnimationData$OknyxObject) endState.gradientCircle).size = sizes.listeningBackgroundSize;
        ((OknyxAnimationData$MorphableOknyxObject) endState.morpher).size = sizes.recognizerMorpherDotSize;
        return builder.endingState(endState);
    }

    @Override
    public final OknyxAnimator createEndingTransitionAnimator(AnimationState state) {
        OknyxAnimationView view = this.animationView;
        // Starts from whatever the view shows now, with the morpher forced to a visible, fully
        // opaque circle. The 300 ms transition then runs into the zero state.
        OknyxAnimationData circle = new OknyxAnimationData(view.mData);
        ((OknyxAnimationData$MorphableOknyxObject) circle.morpher).isVisible = true;
        ((OknyxAnimationData$MorphableOknyxObject) circle.morpher).alpha = 1.0f;
        ((OknyxAnimationData$MorphableOknyxObject) circle.morpher).pathData = this.utils.getPathDataFromStringRes(R.string.path_circle);
        OknyxAnimationData zeroState = this.stateDataKeeper.getZeroState(AnimationState.LISTENING);
        ((OknyxAnimationData$VoiceCenterObject) zeroState.voiceCenter).isVisible = true;
        ((OknyxAnimationData$VoiceCenterObject) zeroState.voiceCenter).size = 0.0f;
        OknyxAnimator$Builder builder = new OknyxAnimator$Builder(view);
        builder.state(circle);
        builder.transition(300L);
        return builder.endingState(zeroState);
    }

    // Rethrows checked exceptions from reading the raw resource without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable escapes unchanged. The declared return
        // type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
