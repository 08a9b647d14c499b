/*
 * Bundles many small one-argument functions, chosen by the integer given at construction, that
 * move actions and states between feature types and the UI and mode containers. Action cases come
 * in pairs: one narrows an outer action to the matching subtype and returns its inner action or
 * null, the other wraps an inner action back into the outer type. State cases read a sub-state out
 * of a parent state, or turn a sub-state into a new function object built around it. A few cases
 * stand apart: setting a JSON builder to ignore unknown keys, reading a tab's name and looking up
 * an auto-selected tab id. Each instance holds only its selector.
 */
package com.yandex.smartcamera.search2.arch;


import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature;
import com.yandex.smartcamera.camera.CameraFeature;
import com.yandex.smartcamera.search2.Tab;
import com.yandex.smartcamera.search2.TabKt;
import com.yandex.smartcamera.search2.compliments.arch.ComplimentsLiveFeature;
import com.yandex.smartcamera.search2.compliments.arch.ComplimentsResultsFeature;
import com.yandex.smartcamera.search2.data.Tabs$Tab;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda3;
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature;
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature;
import com.yandex.smartcamera.search2.takepicture.TakePictureFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class TcaUiFeatureScopeMapper implements Function1 {
    public final /* synthetic */ int $r8$classId;

    /**
     * Values 0 through 28 pick the matching case in invoke; any other value, including negatives,
     * falls to the default take-picture unwrapping.
     */
    public /* synthetic */ TcaUiFeatureScopeMapper(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each local receives the narrowed action for one branch only and stays null when the
        // incoming action is of another subtype.
        UiFeature.Action.Freeze freeze;
        SearchV2Mode.Action.Camera camera;
        SearchV2Mode.Action.Ui ui;
        UiFeature.Action.ComplimentsResults complimentsResults;
        UiFeature.Action.MultimodalLive multimodalLive;
        UiFeature.Action.Realtime realtime;
        UiFeature.Action.ComplimentsLive complimentsLive;
        UiFeature.Action.AttachTakePicture attachTakePicture;
        switch (this.$r8$classId) {
            case 0:
                UiFeature.Action uiActionForFreeze = (UiFeature.Action) obj;
                // A null argument also ends in null here, since instanceof is false for null.
                if (uiActionForFreeze instanceof UiFeature.Action.Freeze) {
                    freeze = (UiFeature.Action.Freeze) uiActionForFreeze;
                } else {
                    freeze = null;
                }
                if (freeze != null) {
                    return freeze.action;
                }
                return null;
            case 1:
                // Decoding with a JSON instance built this way skips keys the target class does
                // not declare instead of throwing; Unit is returned because the builder block
                // produces no value.
                JsonBuilder builder = (JsonBuilder) obj;
                builder.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 2:
                Tabs$Tab dataTab = (Tabs$Tab) obj;
                return dataTab.name;
            case 3:
                Tab searchTab = (Tab) obj;
                // Resolves the tab auto-selected for the given search tab through TabKt and
                // returns that tab's id rather than the tab itself.
                return TabKt.getAutoselectTab(searchTab).getTabId();
            case 4:
                SearchV2Mode.State uiModeState = (SearchV2Mode.State) obj;
                // Reads the UI sub-state out of the mode state; case 10 does the same for the
                // camera sub-state.
                return uiModeState.uiState;
            case 5:
                UiFeature.State state = (UiFeature.State) obj;
                return new TcaModule$$ExternalSyntheticLambda3(state, 21);
            case 6:
                // Cases 6 and 7 are inverses: 6 pulls the camera action out of a mode action or
                // yields null, 7 wraps a camera action back into a mode action. Cases 8 and 9 do
                // the same for UI actions.
                SearchV2Mode.Action modeActionForCamera = (SearchV2Mode.Action) obj;
                if (modeActionForCamera instanceof SearchV2Mode.Action.Camera) {
                    camera = (SearchV2Mode.Action.Camera) modeActionForCamera;
                } else {
                    camera = null;
                }
                if (camera != null) {
                    return camera.action;
                }
                return null;
            case 7:
                CameraFeature.Action cameraAction = (CameraFeature.Action) obj;
                return new SearchV2Mode.Action.Camera(cameraAction);
            case 8:
                SearchV2Mode.Action modeActionForUi = (SearchV2Mode.Action) obj;
                if (modeActionForUi instanceof SearchV2Mode.Action.Ui) {
                    ui = (SearchV2Mode.Action.Ui) modeActionForUi;
                } else {
                    ui = null;
                }
                if (ui != null) {
                    return ui.action;
                }
                return null;
            case 9:
                UiFeature.Action uiAction = (UiFeature.Action) obj;
                return new SearchV2Mode.Action.Ui(uiAction);
            case 10:
                SearchV2Mode.State cameraModeState = (SearchV2Mode.State) obj;
                return cameraModeState.cameraState;
            case 11:
                CameraFeature.State cameraState = (CameraFeature.State) obj;
                // Cases 5, 11, 13 and 21 build the same lambda type around different states, told
                // apart only by the integer passed with them.
                return new TcaModule$$ExternalSyntheticLambda3(cameraState, 20);
            case 12:
                UiFeature.State attachState = (UiFeature.State) obj;
                // No instanceof check here: a UI state of any other subtype throws
                // ClassCastException, so this branch must only receive AttachTakePicture states;
                // cases 18, 20 and 27 carry the same precondition for their own subtypes.
                return ((UiFeature.State.AttachTakePicture) attachState).state;
            case 13:
                TakePictureFeature.State takePictureState = (TakePictureFeature.State) obj;
                return new TcaModule$$ExternalSyntheticLambda3(takePictureState, 22);
            case 14:
                UiFeature.Action uiActionForComplimentsResults = (UiFeature.Action) obj;
                if (uiActionForComplimentsResults instanceof UiFeature.Action.ComplimentsResults) {
                    complimentsResults = (UiFeature.Action.ComplimentsResults) uiActionForComplimentsResults;
                } else {
                    complimentsResults = null;
                }
                if (complimentsResults != null) {
                    return complimentsResults.action;
                }
                return null;
            case 15:
                // Only the ResultsScreen subtype is accepted for wrapping, a narrower type than
                // the results action that case 14 unwraps.
                ComplimentsResultsFeature.Action.ResultsScreen resultsScreen = (ComplimentsResultsFeature.Action.ResultsScreen) obj;
                return new UiFeature.Action.ComplimentsResults(resultsScreen);
            case 16:
                UiFeature.Action uiActionForMultimodalLive = (UiFeature.Action) obj;
                if (uiActionForMultimodalLive instanceof UiFeature.Action.MultimodalLive) {
                    multimodalLive = (UiFeature.Action.MultimodalLive) uiActionForMultimodalLive;
                } else {
                    multimodalLive = null;
                }
                if (multimodalLive != null) {
                    return multimodalLive.action;
                }
                return null;
            case 17:
                MultimodalLiveFeature.Action multimodalLiveAction = (MultimodalLiveFeature.Action) obj;
                return new UiFeature.Action.MultimodalLive(multimodalLiveAction);
            case 18:
                UiFeature.State resultsUiState = (UiFeature.State) obj;
                return ((UiFeature.State.ComplimentsResults) resultsUiState).state;
            case 19:
                ComplimentsResultsFeature.State resultsState = (ComplimentsResultsFeature.State) obj;
                // Selector 0 makes the returned mapper ignore its argument and yield a UI
                // ComplimentsResults state around this results state.
                return new ComplimentsResultsStateMapper(resultsState, 0);
            case 20:
                UiFeature.State liveUiState = (UiFeature.State) obj;
                return ((UiFeature.State.ComplimentsLive) liveUiState).state;
            case 21:
                ComplimentsLiveFeature.State complimentsLiveState = (ComplimentsLiveFeature.State) obj;
                return new TcaModule$$ExternalSyntheticLambda3(complimentsLiveState, 23);
            case 22:
                FreezeFeature.Action freezeAction = (FreezeFeature.Action) obj;
                return new UiFeature.Action.Freeze(freezeAction);
            case 23:
                UiFeature.Action uiActionForRealtime = (UiFeature.Action) obj;
                if (uiActionForRealtime instanceof UiFeature.Action.Realtime) {
                    realtime = (UiFeature.Action.Realtime) uiActionForRealtime;
                } else {
                    realtime = null;
                }
                if (realtime != null) {
                    return realtime.action;
                }
                return null;
            case 24:
                RealtimeFeature.Action realtimeAction = (RealtimeFeature.Action) obj;
                return new UiFeature.Action.Realtime(realtimeAction);
            case 25:
                UiFeature.Action uiActionForComplimentsLive = (UiFeature.Action) obj;
                if (uiActionForComplimentsLive instanceof UiFeature.Action.ComplimentsLive) {
                    complimentsLive = (UiFeature.Action.ComplimentsLive) uiActionForComplimentsLive;
                } else {
                    complimentsLive = null;
                }
                if (complimentsLive != null) {
                    return complimentsLive.action;
                }
                return null;
            case 26:
                ComplimentsLiveFeature.Action complimentsLiveAction = (ComplimentsLiveFeature.Action) obj;
                return new UiFeature.Action.ComplimentsLive(complimentsLiveAction);
            case 27:
                UiFeature.State freezeUiState = (UiFeature.State) obj;
                return ((UiFeature.State.Freeze) freezeUiState).state;
            case 28:
                FreezeFeature.State freezeState = (FreezeFeature.State) obj;
                // As in case 19, selector 0 makes the returned mapper ignore its argument and
                // yield a UI Freeze state around this freeze state.
                return new FreezeStateMapper(freezeState, 0);
            default:
                // Reached for selector 29 and for every value outside 0 to 28, so an unexpected
                // selector silently acts as the take-picture unwrapper.
                UiFeature.Action uiActionForTakePicture = (UiFeature.Action) obj;
                if (uiActionForTakePicture instanceof UiFeature.Action.AttachTakePicture) {
                    attachTakePicture = (UiFeature.Action.AttachTakePicture) uiActionForTakePicture;
                } else {
                    attachTakePicture = null;
                }
                if (attachTakePicture != null) {
                    return attachTakePicture.action;
                }
                return null;
        }
    }
}
