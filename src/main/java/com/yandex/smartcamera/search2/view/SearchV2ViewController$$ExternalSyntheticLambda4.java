/*
 * Gathers many one-argument functions in one class, selected by the id passed at construction,
 * that map between a parent feature's state or actions and a child feature's. The cases follow a
 * few patterns: read one field of a parent state, wrap a child action in a parent action, extract
 * the child action from a parent action (or null for other kinds), build a function object from a
 * state, and narrow UiFeature.State to one mode. No case keeps state; each result depends only on
 * the id and the input.
 */
package com.yandex.smartcamera.search2.view;

import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature;
import com.yandex.smartcamera.camera.tracking.TrackerFeature;
import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature;
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature;
import com.yandex.smartcamera.multimodal.arch.TcaMultimodalFeatureScopes$$ExternalSyntheticLambda6;
import com.yandex.smartcamera.multimodal.arch.VoiceFeature$State;
import com.yandex.smartcamera.multiplatform.arch.Effect;
import com.yandex.smartcamera.search.detection.DetectedObject;
import com.yandex.smartcamera.search.multimodal.MultimodalViewKt$$ExternalSyntheticLambda44;
import com.yandex.smartcamera.search2.arch.TcaUiFeatureScopes$$ExternalSyntheticLambda24;
import com.yandex.smartcamera.search2.arch.TcaUiFeatureScopes$$ExternalSyntheticLambda25;
import com.yandex.smartcamera.search2.arch.TcaUiFeatureScopes$$ExternalSyntheticLambda26;
import com.yandex.smartcamera.search2.arch.TcaUiFeatureScopes$$ExternalSyntheticLambda29;
import com.yandex.smartcamera.search2.arch.UiFeature;
import com.yandex.smartcamera.search2.compliments.arch.ComplimentsResultsFeature;
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeatureKt$$ExternalSyntheticLambda2;
import com.yandex.smartcamera.search2.realtime.arch.DetectionsViewFeature;
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature;
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature;
import com.yandex.smartcamera.search2.takepicture.TakePictureFeature;
import com.yandex.smartcamera.stories.StoriesKt$$ExternalSyntheticLambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.EmptyFlow;

public final class SearchV2ViewController$$ExternalSyntheticLambda4 implements Function1 {
    /**
     * Any id outside 0 to 28 runs the default case, which casts the input to
     * UiFeature.State.ComplimentsResults.
     */
    public final int $r8$classId;

    public SearchV2ViewController$$ExternalSyntheticLambda4(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch ($r8$classId) {
            case 0: {
                UiFeature.State.MultimodalLive live = (UiFeature.State.MultimodalLive) input;
                return live != null ? live.state : null;
            }
            case 1: {
                InputDialogFeature.Action action = (InputDialogFeature.Action) input;
                return new MultimodalLiveFeature.Action.InputDialog(action);
            }
            case 2:
                // Unlike cases 0, 14 and 21, this does no null check; a null input throws
                // NullPointerException. Cases 4, 8 and 12 behave the same way.
                return ((MultimodalLiveFeature.State) input).imageCapture;
            case 3: {
                ImageCaptureFeature.State state = (ImageCaptureFeature.State) input;
                // Cases 3, 5, 9, 13, 15, 19, 22, 25 and 27 each return a new function object that
                // captures the given state together with a fixed id. A fresh object is built on
                // every call.
                return new TcaMultimodalFeatureScopes$$ExternalSyntheticLambda6(state, 1);
            }
            case 4:
                return ((MultimodalLiveFeature.State) input).inputDialog;
            case 5: {
                InputDialogFeature.State state = (InputDialogFeature.State) input;
                return new FreezeFeatureKt$$ExternalSyntheticLambda2(state, 3);
            }
            case 6: {
                MultimodalLiveFeature.Action action = (MultimodalLiveFeature.Action) input;
                // Gives the inner ImageCaptureFeature.Action for an ImageCapture action and null
                // for any other action. For example, an InputDialog action built by case 1 yields
                // null here.
                boolean isImageCapture = action instanceof MultimodalLiveFeature.Action.ImageCapture;
                ImageCaptureFeature.Action missingAction = null;
                MultimodalLiveFeature.Action.ImageCapture capture;
                if (isImageCapture) {
                    capture = (MultimodalLiveFeature.Action.ImageCapture) action;
                } else {
                    capture = null;
                }
                return capture != null ? capture.action : missingAction;
            }
            case 7: {
                ImageCaptureFeature.Action action = (ImageCaptureFeature.Action) input;
                // Case 6 unwraps actions of this kind.
                return new MultimodalLiveFeature.Action.ImageCapture(action);
            }
            case 8:
                return ((RealtimeFeature.State) input).trackerState;
            case 9: {
                TrackerFeature.State state = (TrackerFeature.State) input;
                return new StoriesKt$$ExternalSyntheticLambda2(state, 14);
            }
            case 10: {
                RealtimeFeature.Action action = (RealtimeFeature.Action) input;
                // Same pattern as case 6, for RealtimeFeature: a Tracker action gives its inner
                // TrackerFeature.Action, and anything else gives null. Case 11 performs the
                // wrapping.
                boolean isTracker = action instanceof RealtimeFeature.Action.Tracker;
                TrackerFeature.Action missingAction = null;
                RealtimeFeature.Action.Tracker tracker;
                if (isTracker) {
                    tracker = (RealtimeFeature.Action.Tracker) action;
                } else {
                    tracker = null;
                }
                return tracker != null ? tracker.action : missingAction;
            }
            case 11: {
                TrackerFeature.Action action = (TrackerFeature.Action) input;
                return new RealtimeFeature.Action.Tracker(action);
            }
            case 12:
                return ((RealtimeFeature.State) input).detectionsViewState;
            case 13: {
                DetectionsViewFeature.State state = (DetectionsViewFeature.State) input;
                return new StoriesKt$$ExternalSyntheticLambda2(state, 15);
            }
            case 14: {
                InputDialogFeature.State state = (InputDialogFeature.State) input;
                // A null dialog state yields a null voice state instead of throwing.
                return state != null ? state.voiceState : null;
            }
            case 15: {
                VoiceFeature$State state = (VoiceFeature$State) input;
                return new MultimodalViewKt$$ExternalSyntheticLambda44(state, 2);
            }
            case 16: {
                DetectedObject object = (DetectedObject) input;
                // Cases 16 and 17 ignore the detected object and return Unit, so each serves as a
                // no-op callback.
                return Unit.INSTANCE;
            }
            case 17: {
                DetectedObject object = (DetectedObject) input;
                return Unit.INSTANCE;
            }
            case 18: {
                TakePictureFeature.State state = (TakePictureFeature.State) input;
                // Ignores the state and returns an Effect over EmptyFlow, which emits nothing and
                // completes at once.
                return new Effect(EmptyFlow.INSTANCE);
            }
            case 19: {
                ComplimentsResultsFeature.State state = (ComplimentsResultsFeature.State) input;
                return new TcaUiFeatureScopes$$ExternalSyntheticLambda26(state, 1);
            }
            // Cases 20, 23, 26 and 28 each narrow UiFeature.State to one mode and give null for
            // any other mode. The case that reads that mode's state (21, 24, 0 and default) lets
            // the null through.
            case 20: {
                UiFeature.State state = (UiFeature.State) input;
                // For example, a Freeze state gives null here, while case 23 returns that same
                // object narrowed to Freeze.
                return state instanceof UiFeature.State.Realtime ? (UiFeature.State.Realtime) state : null;
            }
            case 21: {
                UiFeature.State.Realtime realtime = (UiFeature.State.Realtime) input;
                return realtime != null ? realtime.state : null;
            }
            case 22: {
                RealtimeFeature.State state = (RealtimeFeature.State) input;
                return new TcaUiFeatureScopes$$ExternalSyntheticLambda29(state, 1);
            }
            case 23: {
                UiFeature.State state = (UiFeature.State) input;
                return state instanceof UiFeature.State.Freeze ? (UiFeature.State.Freeze) state : null;
            }
            case 24: {
                UiFeature.State.Freeze freeze = (UiFeature.State.Freeze) input;
                return freeze != null ? freeze.state : null;
            }
            case 25: {
                FreezeFeature.State state = (FreezeFeature.State) input;
                return new TcaUiFeatureScopes$$ExternalSyntheticLambda25(state, 1);
            }
            case 26: {
                UiFeature.State state = (UiFeature.State) input;
                return state instanceof UiFeature.State.MultimodalLive ? (UiFeature.State.MultimodalLive) state
                        : null;
            }
            case 27: {
                MultimodalLiveFeature.State state = (MultimodalLiveFeature.State) input;
                return new TcaUiFeatureScopes$$ExternalSyntheticLambda24(state, 1);
            }
            case 28: {
                UiFeature.State state = (UiFeature.State) input;
                return state instanceof UiFeature.State.ComplimentsResults
                        ? (UiFeature.State.ComplimentsResults) state : null;
            }
            default: {
                UiFeature.State.ComplimentsResults results = (UiFeature.State.ComplimentsResults) input;
                // Pairs with case 28. A state in any other mode reaches here as null and comes
                // back as null.
                return results != null ? results.state : null;
            }
        }
    }
}
