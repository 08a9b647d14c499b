/*
 * Builds the animators an OknyxAnimationView runs, in one of two modes chosen by $r8$classId. With
 * 0, zeroState and baseState are both OknyxAnimationData states: transitions morph between
 * them in 300 ms, and the main cycle puts baseState on the view with no animator at all. With any
 * other value, baseState is a handler asked for the UNAVAILABLE zero and base states, and
 * zeroState is a PathDrivenConfigs whose cache keeps path data read from raw XML resources. In
 * that mode the main animator loops forever with a path-driven background mutator and a voice
 * circles emitter.
 */
package com.yandex.quark.oknyx;

import android.content.res.Resources;
import android.graphics.Path;
import android.util.Xml;


import com.yandex.yazeka.R;


import java.io.InputStream;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import org.xmlpull.v1.XmlPullParser;


public final class StaticStateAnimationController extends OknyxAnimationControllerBase {
    // 0: plain static state; any other value: looping "unavailable" state.
    public final int $r8$classId;
    public final OknyxAnimationView animationView;
    /**
     * In mode 0 this is the state shown in the main cycle; otherwise it is the handler that
     * supplies the UNAVAILABLE states.
     */
    public final Object baseState;
    /**
     * In mode 0 this is the state morphed from and back to; otherwise it holds a
     * PathDrivenConfigs.
     */
    public final Object zeroState;

    /**
     * Arguments come in the order zeroState then baseState. Callers must pass values of the types
     * the chosen mode casts them to, or the first animator built fails with a ClassCastException.
     */
    public StaticStateAnimationController(OknyxAnimationView animationView, Object zeroState, Object baseState, int classId) {
        this.$r8$classId = classId;
        this.animationView = animationView;
        this.zeroState = zeroState;
        this.baseState = baseState;
    }

    /**
     * Both modes ignore animationState and morph from the view's current data in 300 ms. Mode 0
     * ends on zeroState; other modes end on the UNAVAILABLE zero state.
     */
    @Override
    public final OknyxAnimator createEndingTransitionAnimator(AnimationState animationState) {
        switch (this.$r8$classId) {
            case 0: {
                OknyxAnimationView oknyxAnimationView = this.animationView;
                OknyxAnimationData currentData = oknyxAnimationView.mData;
                // The animator starts from a new handler built from the current data, not from the
                // view's own mData instance.
                currentData = new OknyxAnimationData(currentData);
                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(oknyxAnimationView);
                builder.state(currentData);
                builder.transition(300L);
                return builder.endingState((OknyxAnimationData) this.zeroState);
            }
            default: {
                OknyxAnimationView oknyxAnimationView = this.animationView;
                OknyxAnimationData currentData = oknyxAnimationView.mData;
                currentData = new OknyxAnimationData(currentData);
                OknyxAnimationData endState = ((StateDataKeeper) this.baseState).getZeroState(AnimationState.UNAVAILABLE);
                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(oknyxAnimationView);
                builder.state(currentData);
                builder.transition(300L);
                return builder.endingState(endState);
            }
        }
    }

    /**
     * Mode 0 has no main animation and throws. Otherwise this returns a 1600 ms animation from the
     * UNAVAILABLE base state back to itself, repeated without end so the mutators keep running.
     */
    @Override
    public final OknyxAnimator createMainAnimator() {
        switch (this.$r8$classId) {
            case 0:
                throw new IllegalStateException("createMainAnimator was called in StaticStateAnimationController");
            default: {
                StateDataKeeper aliceMenuActionsHandler = (StateDataKeeper) this.baseState;
                OknyxAnimationData baseState = aliceMenuActionsHandler.getBaseState(AnimationState.UNAVAILABLE);
                PathDrivenConfigs configs = (PathDrivenConfigs) this.zeroState;
                OknyxAnimationView oknyxAnimationView = this.animationView;
                Resources resources = oknyxAnimationView.getResources();
                SvgConfig config;
                // Try-with-resources closes the stream. Any failure, checked or not, is rethrown
                // unchanged through sneakyThrow.
                try (InputStream stream = resources.openRawResource(R.raw.path_driven_unavailable)) {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(stream, "UTF-8");
                    // Skips ahead to the first start tag, so reading begins at the root element.
                    parser.nextTag();
                    config = SvgConfigReader.readConfig(parser);
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
                // The cache is keyed by resource id, so the BgMovingConfig is built from the first
                // def's timePath only when the key is absent and is reused after that. That first
                // def must be an SvgAnimation.
                LinkedHashMap bgMovingConfigCache = configs.bgMovingConfigCache;
                Integer key = R.raw.path_driven_unavailable;
                Object bgMovingConfig = bgMovingConfigCache.get(key);
                if (bgMovingConfig == null) {
                    bgMovingConfig = new PathDrivenConfigs$BgMovingConfig(null, null,
                            ((SvgAnimation) config.defs.get(0)).timePath());
                    bgMovingConfigCache.put(key, bgMovingConfig);
                }
                Path scalePath = ((PathDrivenConfigs$BgMovingConfig) bgMovingConfig).scalePath;
                PathBgMutator pathBgMutator = new PathBgMutator(68.0F, null, null, scalePath);
                VoiceCirclesEmitter voiceCirclesEmitter = new VoiceCirclesEmitter(CollectionsKt.listOf(new Float[]{0.1F, 0.2F}));
                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(oknyxAnimationView);
                builder.state(baseState);
                builder.transition(1600L);
                builder.frameMutator(pathBgMutator);
                builder.frameMutator(voiceCirclesEmitter);
                OknyxAnimator build = builder.endingState(baseState);
                // -1 is ValueAnimator.INFINITE and 1 is RESTART, so each 1600 ms cycle starts over
                // from its beginning.
                build.setRepeatCount(-1);
                build.setRepeatMode(1);
                // Both mutators are registered on the builder and also as update listeners; the
                // emitter is a lifecycle listener as well.
                build.addUpdateListener(pathBgMutator);
                build.addUpdateListener(voiceCirclesEmitter);
                build.addListener(voiceCirclesEmitter);
                return build;
            }
        }
    }

    /**
     * Mode 0 morphs zeroState into baseState in 300 ms. Other modes play a one-shot sequence: the
     * UNAVAILABLE zero state grows to a base state 1.3 times larger in 300 ms, then settles on the
     * base state in 1533 ms, 1833 ms in all, using the same mutators as the main animator.
     */
    @Override
    public final OknyxAnimator createStartingTransitionAnimator(AnimationState animationState) {
        switch (this.$r8$classId) {
            case 0: {
                OknyxAnimationView oknyxAnimationView = this.animationView;
                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(oknyxAnimationView);
                builder.state((OknyxAnimationData) this.zeroState);
                builder.transition(300L);
                return builder.endingState((OknyxAnimationData) this.baseState);
            }
            default: {
                StateDataKeeper aliceMenuActionsHandler = (StateDataKeeper) this.baseState;
                AnimationState unavailable = AnimationState.UNAVAILABLE;
                OknyxAnimationData zeroState = aliceMenuActionsHandler.getZeroState(unavailable);
                OknyxAnimationData baseState = aliceMenuActionsHandler.getBaseState(unavailable);
                PathDrivenConfigs configs = (PathDrivenConfigs) this.zeroState;
                OknyxAnimationView oknyxAnimationView = this.animationView;
                Resources resources = oknyxAnimationView.getResources();
                SvgConfig config;
                // The parse and cache steps match the main animator's, but this start resource
                // gets its own cache entry.
                try (InputStream stream = resources.openRawResource(R.raw.path_driven_unavailable_start)) {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(stream, "UTF-8");
                    parser.nextTag();
                    config = SvgConfigReader.readConfig(parser);
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
                LinkedHashMap bgMovingConfigCache = configs.bgMovingConfigCache;
                Integer key = R.raw.path_driven_unavailable_start;
                Object bgMovingConfig = bgMovingConfigCache.get(key);
                if (bgMovingConfig == null) {
                    bgMovingConfig = new PathDrivenConfigs$BgMovingConfig(null, null,
                            ((SvgAnimation) config.defs.get(0)).timePath());
                    bgMovingConfigCache.put(key, bgMovingConfig);
                }
                Path scalePath = ((PathDrivenConfigs$BgMovingConfig) bgMovingConfig).scalePath;
                PathBgMutator pathBgMutator = new PathBgMutator(68.0F, null, null, scalePath);
                VoiceCirclesEmitter voiceCirclesEmitter = new VoiceCirclesEmitter(CollectionsKt.listOf(new Float[]{0.1F, 0.2F}));
                OknyxAnimator$Builder builder = new OknyxAnimator$Builder(oknyxAnimationView);
                builder.state(zeroState);
                builder.transition(300L);
                // Overshoot: grow a copy of the base state before settling on it.
                OknyxAnimationData enlargedState = new OknyxAnimationData(baseState);
                ((OknyxAnimationData$MorphableOknyxObject) enlargedState.morpher).size *= 1.3F;
                builder.state(enlargedState);
                builder.transition(1533L);
                builder.frameMutator(pathBgMutator);
                builder.frameMutator(voiceCirclesEmitter);
                // Ends on a new handler built from baseState, not on enlargedState.
                OknyxAnimator build = builder.endingState(new OknyxAnimationData(baseState));
                // Unlike the main animator, this one sets no repeat and does not add the emitter
                // as a lifecycle listener.
                build.addUpdateListener(pathBgMutator);
                build.addUpdateListener(voiceCirclesEmitter);
                return build;
            }
        }
    }

    /**
     * Mode 0 shows baseState at once instead of animating it. It sets status 2, generates actors,
     * replaces the view data with the forced-update and new-data flags set, refreshes the artists,
     * and calls invalidate right away only when no invalidation delay is set. Other modes defer to
     * the base class.
     */
    @Override
    public void doStartMainCycle() {
        switch (this.$r8$classId) {
            case 0: {
                mStatus = 2;
                StateDataKeeper aliceMenuActionsHandler = (StateDataKeeper) this.baseState;
                aliceMenuActionsHandler.generateActors();
                OknyxAnimationView oknyxAnimationView = this.animationView;
                oknyxAnimationView.mForcedUpdate = true;
                oknyxAnimationView.mData = aliceMenuActionsHandler;
                oknyxAnimationView.mHasNewData = true;
                oknyxAnimationView.updateArtists();
                if (oknyxAnimationView.mInvalidationDelay <= 0L) {
                    oknyxAnimationView.invalidate();
                }
                return;
            }
            default:
                super.doStartMainCycle();
                return;
        }
    }

    /**
     * Mode 0 started no animator in doStartMainCycle, so there is nothing to stop.
     */
    @Override
    public void doStopMainCycle() {
        switch (this.$r8$classId) {
            case 0:
                return;
            default:
                super.doStopMainCycle();
                return;
        }
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked. The RuntimeException return type only lets
        // callers write throw sneakyThrow(e), and the method never returns.
        throw (T) thrown;
    }
}
