/*
 * Implements both Function1 and Function2, and the id passed to the constructor decides what
 * invoke does. Most ids are small state and action mappings for the feature tree: they wrap a
 * child action into a parent action, pull a child action out of a parent (giving null for other
 * action kinds), read a child state, or build a setter for one. A few ids configure a kotlinx
 * JsonBuilder, return an Effect over an empty flow, or return a dispose handler. The two-argument
 * invoke is built on the one-argument one.
 */
package com.yandex.smartcamera.search2.di;

import com.yandex.smartcamera.search2.freeze.search.SearchFeature;
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.navigation.compose.NavHostKt$NavHost$11$invoke$$inlined$onDispose$1;

import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature;
import com.yandex.smartcamera.compliments.arch.TcaComplimentsFeatureScopes$$ExternalSyntheticLambda4;
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature;
import com.yandex.smartcamera.multiplatform.arch.Effect;
import com.yandex.smartcamera.search2.arch.TcaUiFeatureScopes$$ExternalSyntheticLambda24;
import com.yandex.smartcamera.search2.arch.TcaUiFeatureScopes$$ExternalSyntheticLambda29;
import com.yandex.smartcamera.search2.arch.UiFeature;
import com.yandex.smartcamera.search2.compliments.arch.ComplimentsLiveFeature;
import com.yandex.smartcamera.search2.compliments.arch.ComplimentsResultsFeature;
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeatureKt$$ExternalSyntheticLambda2;
import com.yandex.smartcamera.search2.freeze.arch.MultimodalInputState;
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature;
import com.yandex.smartcamera.search2.freeze.text.TextFeature;
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature;
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature;
import com.yandex.smartcamera.search2.takepicture.TakePictureFeature;
import com.yandex.smartcamera.stories.StoriesKt$$ExternalSyntheticLambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.EmptyFlow;
import kotlinx.serialization.json.JsonBuilder;

public final class BaseModule$$ExternalSyntheticLambda0 implements Function1, Function2 {
    /**
     * Ids 0 to 28 have their own case. Any other value falls to the default case, which behaves
     * like id 15.
     */
    public final int $r8$classId;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            // Accepts a Throwable and returns Unit without acting on it.
            case 0:
                Throwable throwable = (Throwable) obj;
                return Unit.INSTANCE;
            case 1:
                return new UiFeature.Action.AttachTakePicture((TakePictureFeature.Action) obj);
            case 2:
                // Ids 2 and 3 form a getter and setter pair for the Realtime sub-state, and ids 4
                // and 5 do the same for MultimodalLive.
                return ((UiFeature.State.Realtime) obj).state;
            case 3:
                return new TcaUiFeatureScopes$$ExternalSyntheticLambda29((RealtimeFeature.State) obj, 0);
            case 4:
                return ((UiFeature.State.MultimodalLive) obj).state;
            case 5:
                return new TcaUiFeatureScopes$$ExternalSyntheticLambda24((MultimodalLiveFeature.State) obj, 0);
            case 6:
                ComplimentsLiveFeature.State complimentsLiveState = (ComplimentsLiveFeature.State) obj;
                // Ignores the state and returns an Effect over EmptyFlow, which emits nothing.
                return new Effect(EmptyFlow.INSTANCE);
            case 7:
                return new ComplimentsResultsFeature.Action.ResultsScreen((ResultsScreenFeature.Action) obj);
            case 8:
                // The cast here throws ClassCastException for other action kinds, whereas ids 20,
                // 26 and 28 return null in that case.
                return ((ComplimentsResultsFeature.Action.ResultsScreen) obj).action;
            case 9:
                // Same wrapping as id 7.
                return new ComplimentsResultsFeature.Action.ResultsScreen((ResultsScreenFeature.Action) obj);
            case 10:
                return ((ComplimentsResultsFeature.State) obj).resultsScreenState;
            case 11:
                return new TcaComplimentsFeatureScopes$$ExternalSyntheticLambda4((ResultsScreenFeature.State) obj, 1);
            case 12:
                ((JsonBuilder) obj).setExplicitNulls(false);
                return Unit.INSTANCE;
            case 13:
                JsonBuilder Json = (JsonBuilder) obj;
                // Decoding tolerates JSON keys with no matching property, and coerceInputValues
                // falls back to property defaults for values that don't fit, such as an unknown
                // enum name.
                Json.setIgnoreUnknownKeys(true);
                Json.setCoerceInputValues(true);
                return Unit.INSTANCE;
            case 14:
                DisposableEffectScope onDispose = (DisposableEffectScope) obj;
                // The scope is not used, and each call returns a new dispose handler built with 2.
                return new NavHostKt$NavHost$11$invoke$$inlined$onDispose$1(2);
            case 15:
                return new FreezeFeature.Action.Search((SearchFeature.Action) obj);
            case 16:
                return new FreezeFeature.Action.Text((TextFeature.Action) obj);
            case 17:
                return new FreezeFeature.Action.Homework((HomeworkFeature.Action) obj);
            case 18:
                // Yields null when the image state has no multimodal input, so callers must treat
                // null as "no input state".
                MultimodalInputState multimodalInputState = ((FreezeFeature.State.ImageState) obj).multimodalInputState;
                if (multimodalInputState != null) {
                    return multimodalInputState.inputState;
                }
                return null;
            case 19:
                return new FreezeFeatureKt$$ExternalSyntheticLambda2((InputDialogFeature.State) obj, 0);
            case 20:
                FreezeFeature.Action action = (FreezeFeature.Action) obj;
                FreezeFeature.Action.Homework homework;
                // Acts as a partial getter. A Homework action yields its inner action, and any
                // other kind, for example a Search action, yields null.
                if (action instanceof FreezeFeature.Action.Homework) {
                    homework = (FreezeFeature.Action.Homework) action;
                } else {
                    homework = null;
                }
                if (homework != null) {
                    return homework.homework;
                }
                return null;
            case 21:
                return ((FreezeFeature.State.ImageState) obj).searchState;
            case 22:
                return new ImageStateSearchSetter((SearchFeature.State) obj);
            case 23:
                // Ids 21 and 22 pair getter and setter for searchState, and ids 23 and 24 do the
                // same for homeworkState.
                return ((FreezeFeature.State.ImageState) obj).homeworkState;
            case 24:
                return new StoriesKt$$ExternalSyntheticLambda2((HomeworkFeature.State) obj, 1);
            case 25:
                // Same wrapping as id 17.
                return new FreezeFeature.Action.Homework((HomeworkFeature.Action) obj);
            case 26:
                FreezeFeature.Action action2 = (FreezeFeature.Action) obj;
                FreezeFeature.Action.MultimodalInput input;
                // Returns the inner input-dialog action only for MultimodalInput, and null
                // otherwise.
                if (action2 instanceof FreezeFeature.Action.MultimodalInput) {
                    input = (FreezeFeature.Action.MultimodalInput) action2;
                } else {
                    input = null;
                }
                if (input != null) {
                    return input.action;
                }
                return null;
            case 27:
                return new FreezeFeature.Action.MultimodalInput((InputDialogFeature.Action) obj);
            case 28:
                FreezeFeature.Action action3 = (FreezeFeature.Action) obj;
                FreezeFeature.Action.Search search;
                // Returns the inner search action only for Search, and null otherwise. Id 15 is
                // its wrapping counterpart.
                if (action3 instanceof FreezeFeature.Action.Search) {
                    search = (FreezeFeature.Action.Search) action3;
                } else {
                    search = null;
                }
                if (search != null) {
                    return search.search;
                }
                return null;
            default:
                return new FreezeFeature.Action.Search((SearchFeature.Action) obj);
        }
    }

    /**
     * The lens setter ids (19, 22, 24) are curried: invoke(subState) gives the function from the
     * old state to the new one, so a Lens setter call with both values applies it.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object state, Object subState) {
        // Throws ClassCastException for any id whose one-argument result is not a Function1. For
        // example, id 2 returns a state rather than a function.
        return ((Function1) invoke(subState)).invoke(state);
    }

    /**
     * The id is fixed for the life of the instance, so one instance always performs the same
     * mapping.
     */
    public BaseModule$$ExternalSyntheticLambda0(int classId) {
        this.$r8$classId = classId;
    }
}
