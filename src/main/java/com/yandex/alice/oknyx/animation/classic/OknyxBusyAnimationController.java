/*
 * Builds the animators for the busy indicator in two variants, chosen at construction through
 * classId. classId 0 uses classic per-state data, and classId 1 uses path-driven configs with the
 * spirit state keeper's recognizing states. Each variant builds a starting transition, a looping
 * main animator and an ending transition. Each one chains keyframe states and timed transitions on
 * an OknyxAnimator$Builder bound to the shared view. The three Object fields hold different types
 * per variant, so every method casts them according to classId. In variant 1, setVoicePower drives
 * the mic-level mutator that the main loop also registers as a frame mutator.
 */
package com.yandex.alice.oknyx.animation.classic;

import android.content.res.Resources;
import android.util.Xml;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.yandex.alice.oknyx.animation.OknyxAnimator$Builder;
import androidx.pdf.widget.ZoomView$2;

import com.yandex.alice.oknyx.animation.LevelAnimator;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationControllerBase;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$BusyObject;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$MorphableOknyxObject;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.alice.oknyx.animation.OknyxAnimationViewMutator;
import com.yandex.alice.oknyx.animation.OknyxAnimator$StateTransition;
import com.yandex.alice.oknyx.animation.OknyxViewUtils;
import com.yandex.alice.oknyx.animation.spirit.OknyxRecognizingAnimationController$MicLevelMutator;
import com.yandex.alice.oknyx.animation.spirit.PathBgMutator;
import com.yandex.alice.oknyx.animation.spirit.PathDrivenConfigs;
import com.yandex.alice.oknyx.animation.spirit.PathDrivenConfigs$BgMovingConfig;
import com.yandex.alice.oknyx.animation.spirit.VoiceCenterArtist$Config;
import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;
import com.yandex.quark.oknyx.OknyxAnimator;
import com.yandex.quark.oknyx.SvgAnimation;
import com.yandex.quark.oknyx.SvgConfigReader;
import com.yandex.yazeka.R;


import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.io.CloseableKt;

import org.xmlpull.v1.XmlPullParser;

public final class OknyxBusyAnimationController extends OknyxAnimationControllerBase {
    public final OknyxAnimationView mAnimationView;
    /**
     * Holds the classic busy base data for classId 0, or the spirit StateDataKeeper for classId 1.
     */
    public final Object mBaseState;
    /**
     * For classId 0 this is the OknyxAnimationData where the starting transition ends and the main
     * loop begins. For classId 1 it is the MicLevelMutator shared by the main loop and
     * setVoicePower.
     */
    public final Object mMiddleState;
    /**
     * Set to 0 by the classic constructor and 1 by the path-driven one. The animator methods treat
     * any value other than 0 like 1, while setVoicePower acts only on 1.
     */
    public final int classId;
    /**
     * Holds the default BUSY zero-state data for classId 0, or the PathDrivenConfigs whose caches
     * keep configs built from parsed XML for classId 1.
     */
    public final Object mZeroState;
    public final OknyxViewUtils mUtils;

    /**
     * Path-driven variant: the field types here differ from the classic constructor, so only the
     * default branches may cast them this way.
     */
    public OknyxBusyAnimationController(OknyxAnimationView oknyxAnimationView, PathDrivenConfigs zeroStateData, OknyxViewUtils viewUtils, com.yandex.alice.oknyx.animation.spirit.StateDataKeeper baseStateData) {
        super();
        classId = 1;
        mAnimationView = oknyxAnimationView;
        mZeroState = zeroStateData;
        mUtils = viewUtils;
        mBaseState = baseStateData;
        // A fresh mutator per controller, so level and timing state is not shared with other
        // controllers.
        mMiddleState = new OknyxRecognizingAnimationController$MicLevelMutator();
    }

    public OknyxBusyAnimationController(OknyxAnimationView oknyxAnimationView, StateDataKeeper stateDataKeeper) {
        super();
        classId = 0;
        mAnimationView = oknyxAnimationView;
        mUtils = new OknyxViewUtils(oknyxAnimationView.getResources());
        // Classic variant: zero, base and middle states all come from the keeper's BUSY entries.
        mZeroState = stateDataKeeper.getDefaultZeroStateData(AnimationState.BUSY);
        mBaseState = stateDataKeeper.getDataForState(AnimationState.BUSY);
        // Built once here, so the starting transition's last keyframe and the main loop's first
        // keyframe are the same object and the hand-off has no jump.
        mMiddleState = ((OknyxAnimationData)mBaseState).copy(new OknyxAnimationViewMutator(2));
    }

    @Override
    public final OknyxAnimator createEndingTransitionAnimator(AnimationState animationState) {
        switch (classId) {
            case 0: {
                OknyxAnimationData data = mAnimationView.getData();
                // Snapshot of what the view shows now, so the exit starts wherever the running
                // animation was interrupted.
                OknyxAnimationData startAnimationData = new OknyxAnimationData(data);
                OknyxAnimator$Builder transitionBuilder = new OknyxAnimator$Builder(mAnimationView);
                transitionBuilder.state(startAnimationData);
                OknyxAnimator$StateTransition scaleDownTransition = OknyxAnimator.stateTransitionBuilder();
                scaleDownTransition.duration = 400L;
                DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                scaleDownTransition.interpolator = decelerateInterpolator;
                transitionBuilder.transition(scaleDownTransition);
                // Each stateFromPrevious derives the next keyframe from the one before it. The 0
                // ms transition after the lambda jumps to the next state without tweening.
                transitionBuilder.stateFromPrevious(new OknyxAnimationViewMutator(3));
                transitionBuilder.transition(250L);
                transitionBuilder.stateFromPrevious(new OknyxBusyAnimationController$$ExternalSyntheticLambda3(this, 0));
                transitionBuilder.transition(0L);
                OknyxAnimationData copy = (OknyxAnimationData)mZeroState;
                // A new data object is built from the zero state before its morpher size is set to
                // 9. The untouched zero state is still used as the final ending state. Total
                // length is 400 + 250 + 0 + 250 = 900 ms.
                OknyxAnimationData endAnimationData = new OknyxAnimationData(copy);
                endAnimationData.morpher.size = 9.0F;
                transitionBuilder.state(endAnimationData);
                transitionBuilder.transition(250L);
                return transitionBuilder.endingState(copy);
            } default: {
                OknyxAnimationData data = mAnimationView.getData();
                OknyxAnimationData startAnimationData = new OknyxAnimationData(data);
                // Starting from the current frame, the morpher is forced visible, fully opaque and
                // circle-shaped before tweening.
                OknyxAnimationData$MorphableOknyxObject morpher = startAnimationData.morpher;
                morpher.isVisible = true;
                morpher.alpha = 1.0F;
                morpher.pathData = mUtils.getPathDataFromStringRes(R.string.path_circle);
                com.yandex.alice.oknyx.animation.spirit.StateDataKeeper stateDataKeeper = (com.yandex.alice.oknyx.animation.spirit.StateDataKeeper) mBaseState;
                OknyxAnimationData zeroStateData = stateDataKeeper.getZeroState(AnimationState.RECOGNIZING);
                // The voice center is made visible at size 0 on the object the keeper returned,
                // which is also the ending state after a 300 ms tween.
                OknyxAnimationData$OknyxObject voiceCenter = zeroStateData.voiceCenter;
                voiceCenter.isVisible = true;
                voiceCenter.size = 0.0F;
                OknyxAnimator$Builder transitionBuilder1 = new OknyxAnimator$Builder(mAnimationView);
                transitionBuilder1.state(startAnimationData);
                transitionBuilder1.transition(300L);
                return transitionBuilder1.endingState(zeroStateData);
            }
        }
    }

    @Override
    public final OknyxAnimator createMainAnimator() {
        switch (classId) {
            case 0: {
                // Loop path: the middle state, then 400 ms to a state derived by mutator 1, then
                // 400 ms to endState, then a restart.
                Object middleState = mMiddleState;
                OknyxAnimator$Builder transitionBuilder = new OknyxAnimator$Builder(mAnimationView);
                transitionBuilder.state(((OknyxAnimationData)middleState));
                transitionBuilder.transition(400L);
                transitionBuilder.stateFromPrevious(new OknyxAnimationViewMutator(1));
                transitionBuilder.transition(400L);
                OknyxAnimationData middleData = ((OknyxAnimationData)middleState);
                OknyxAnimationData endState = new OknyxAnimationData(middleData);
                OknyxAnimationData$BusyObject busy = endState.busy;
                OknyxAnimationData$MorphableOknyxObject[] duplicants = busy.duplicants;
                OknyxAnimationData$MorphableOknyxObject morphableOknyxObject = duplicants[0];
                // Target rotations are 600, 480 and 360 degrees for duplicants 0, 1 and 2. These
                // are reached at the end of each cycle before the loop restarts from the middle
                // state.
                morphableOknyxObject.rotation = 360.0F + 240F;
                duplicants[1].rotation = 240.0F + 240F;
                duplicants[2].rotation = 360.0F;
                OknyxAnimator transitionAnimator = transitionBuilder.endingState(endState);
                // The values -1 and 1 match ValueAnimator.INFINITE and RESTART.
                transitionAnimator.setRepeatCount(-1);
                transitionAnimator.setRepeatMode(1);
                return transitionAnimator;
            } default: {
                PathDrivenConfigs zeroState = (PathDrivenConfigs) mZeroState;
                Resources resources = mAnimationView.getResources();
                int config = R.raw.path_driven_alice_recognizing;
                // The XML is opened and parsed on every call. Only the configs built from it are
                // cached, keyed by the resource id held in config.
                InputStream inputStream = resources.openRawResource(R.raw.path_driven_alice_recognizing);
                ArrayList animations = null;
                try {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(inputStream, "UTF-8");
                    // Advances to the first start tag before handing the parser to
                    // SvgConfigReader.
                    parser.nextTag();
                    animations = SvgConfigReader.readConfig(parser).defs;
                } catch (Throwable e) {
                    // On any failure, closeFinally closes the stream with the error attached, and
                    // the original throwable is rethrown as is, even when it is checked.
                    CloseableKt.closeFinally(inputStream, e);
                    throw sneakyThrow(e);
                }
                try {
                    // Reached only on success; the catch above already handles closing on failure.
                    inputStream.close();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                LinkedHashMap backgroundMovingConfigCache = zeroState.voiceArtistsConfigCache;
                VoiceCenterArtist$Config configAny = (VoiceCenterArtist$Config)backgroundMovingConfigCache.get(Integer.valueOf(config));
                // On a cache miss, the first parsed animation supplies the duration and a time
                // path, and the second supplies another time path. With fewer than two defs, get
                // throws.
                if (configAny == null) {
                    SvgAnimation animation0 = (SvgAnimation) animations.get(0);
                    SvgAnimation animation1 = (SvgAnimation) animations.get(1);
                    configAny = new VoiceCenterArtist$Config(animation0.duration, animation0.timePath(), animation1.timePath());
                    backgroundMovingConfigCache.put(Integer.valueOf(config), configAny);
                }
                VoiceCenterArtist$Config voiceConfig = configAny;
                backgroundMovingConfigCache = zeroState.bgMovingConfigCache;
                PathDrivenConfigs$BgMovingConfig bgMovingConfigAny = (PathDrivenConfigs$BgMovingConfig)backgroundMovingConfigCache.get(Integer.valueOf(config));
                // The background config needs a third def, at index 2. Its first two arguments are
                // null, and only the time path is kept.
                if (bgMovingConfigAny == null) {
                    SvgAnimation animation2 = (SvgAnimation) animations.get(2);
                    bgMovingConfigAny = new PathDrivenConfigs$BgMovingConfig(null, null, animation2.timePath());
                    backgroundMovingConfigCache.put(Integer.valueOf(config), bgMovingConfigAny);
                }
                PathDrivenConfigs$BgMovingConfig bgMovingConfig = bgMovingConfigAny;
                com.yandex.alice.oknyx.animation.spirit.StateDataKeeper stateDataKeeper = (com.yandex.alice.oknyx.animation.spirit.StateDataKeeper) mBaseState;
                OknyxAnimationData recognizingState = stateDataKeeper.getBaseState(AnimationState.RECOGNIZING);
                // Sets the config on the object returned by getBaseState, which serves as both the
                // first and the last keyframe of the loop.
                recognizingState.voiceCenter.config = voiceConfig;
                // This one mutator is registered with the builder and also added as an update
                // listener on the finished animator.
                PathBgMutator frameMutator = new PathBgMutator(null, null, bgMovingConfig.scalePath);
                OknyxAnimator$Builder transitionBuilder1 = new OknyxAnimator$Builder(mAnimationView);
                transitionBuilder1.frameMutator(frameMutator);
                transitionBuilder1.frameMutator(((OknyxRecognizingAnimationController$MicLevelMutator)mMiddleState));
                transitionBuilder1.state(recognizingState);
                // One cycle lasts the duration read from the first parsed animation. Start and end
                // are the same state, so the state tween itself is constant.
                transitionBuilder1.transition(voiceConfig.duration);
                OknyxAnimator transitionAnimator1 = transitionBuilder1.endingState(recognizingState);
                transitionAnimator1.setRepeatCount(-1);
                transitionAnimator1.setRepeatMode(1);
                transitionAnimator1.addListener(new ZoomView$2(this, 14));
                transitionAnimator1.addUpdateListener(frameMutator);
                return transitionAnimator1;
            }
        }
    }

    @Override
    public final OknyxAnimator createStartingTransitionAnimator(AnimationState animationState) {
        switch (classId) {
            case 0: {
                OknyxAnimator$Builder transitionBuilder = new OknyxAnimator$Builder(mAnimationView);
                // Starts at the zero state, scales with an overshoot of tension 3 over 200 ms,
                // then applies mutator 4 as a 0 ms jump.
                transitionBuilder.state(((OknyxAnimationData)mZeroState));
                OknyxAnimator$StateTransition scaleUpTransition = OknyxAnimator.stateTransitionBuilder();
                scaleUpTransition.duration = 200L;
                OvershootInterpolator overshootInterpolator = new OvershootInterpolator(3.0F);
                scaleUpTransition.interpolator = overshootInterpolator;
                transitionBuilder.transition(scaleUpTransition);
                transitionBuilder.stateFromPrevious(new OknyxAnimationViewMutator(4));
                transitionBuilder.transition(0L);
                Object baseState = mBaseState;
                OknyxAnimationData baseData = (OknyxAnimationData)baseState;
                // A new object is built from the base data and reshaped: the busy path becomes the
                // pseudo circle with its trim end at 0.52, and duplicants 1 and 2 are made fully
                // transparent.
                OknyxAnimationData busyState = new OknyxAnimationData(baseData);
                OknyxAnimationData$BusyObject busy = busyState.busy;
                busy.setPathData(mUtils.getPathDataFromStringRes(R.string.path_busy_pseudo_circle));
                busy.setTrimStart();
                busy.setTrimEnd(0.52F);
                OknyxAnimationData$MorphableOknyxObject[] duplicants = busy.duplicants;
                duplicants[1].alpha = 0.0F;
                duplicants[2].alpha = 0.0F;
                transitionBuilder.state(busyState);
                transitionBuilder.transition(200L);
                // Derives a keyframe through the lambda, then accelerates into mMiddleState over
                // 400 ms. Total length is 200 + 0 + 200 + 400 = 800 ms.
                transitionBuilder.stateFromPrevious(new OknyxBusyAnimationController$$ExternalSyntheticLambda3(this, 1));
                OknyxAnimator$StateTransition scaleDownTransition = OknyxAnimator.stateTransitionBuilder();
                scaleDownTransition.duration = 400L;
                AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
                scaleDownTransition.interpolator = accelerateInterpolator;
                transitionBuilder.transition(scaleDownTransition);
                return transitionBuilder.endingState(((OknyxAnimationData) mMiddleState));
            } default: {
                com.yandex.alice.oknyx.animation.spirit.StateDataKeeper stateDataKeeper = (com.yandex.alice.oknyx.animation.spirit.StateDataKeeper) mBaseState;
                OknyxAnimationData zeroState = stateDataKeeper.getZeroState(AnimationState.RECOGNIZING);
                OknyxAnimator$Builder transitionBuilder1 = new OknyxAnimator$Builder(mAnimationView);
                transitionBuilder1.state(zeroState);
                transitionBuilder1.transition(300L);
                // The start is the keeper's zero state. The target is a new object with the
                // background circle at 81.6 and the morpher at 15.4, reached in 300 ms.
                OknyxAnimationData endState = new OknyxAnimationData(zeroState);
                endState.backgroundCircle.size = 81.600006F;
                endState.morpher.size = 15.400001F;
                return transitionBuilder1.endingState(endState);
            }
        }
    }

    @Override
    public void setVoicePower(float f) {
        switch(classId) {
            case 1: {
                // Voice power changes anything only for classId 1 with mStatus equal to 2; all
                // other calls are ignored.
                if (mStatus == 2) {
                    OknyxRecognizingAnimationController$MicLevelMutator micLevelMutator = (OknyxRecognizingAnimationController$MicLevelMutator) mMiddleState;
                    long now = System.currentTimeMillis();
                    // Sets the emit flag after at least 100 ms since the last emit and a rise of
                    // more than 0.1 over the stored level. For example, level 0.3 and f 0.45
                    // differ by 0.15, so emit is set and emitTime moves to now. Drops in level
                    // never emit.
                    if (micLevelMutator.emitTime + 100L < now && f - micLevelMutator.level > 0.1F) {
                        micLevelMutator.emit = true;
                        micLevelMutator.emitTime = now;
                    }
                    // Retargets the level animation after more than 200 ms since the last update
                    // and a change of more than 0.2 in either direction. For example, level 0.5
                    // and f 0.8 differ by 0.3, so the level animates to 0.8 over 200 ms.
                    if (micLevelMutator.updateTime + 200L < now && Math.abs(f - micLevelMutator.level) > 0.2F) {
                        LevelAnimator levelAnimator = micLevelMutator.animator;
                        float currentLevel = f;
                        // Uses the accelerate interpolator when f exceeds element 1 of the
                        // animator's float array, and the decelerate one otherwise.
                        levelAnimator.animateTo(currentLevel,
                                currentLevel > ((float[]) levelAnimator.systemCallbacks)[1] ? micLevelMutator.accelerateInterpolator
                                : micLevelMutator.decelerateInterpolator, 200L);
                        micLevelMutator.rawLevel = currentLevel;
                        micLevelMutator.updateTime = now;
                    }
                }
            } default: {

            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees the flow end.
        throw (T) thrown;
    }
}
