/*
 * Compose content function whose classId selects one of two bodies, both of which read the
 * StoryViewProvider fields. classId 0 wraps content in YazekaAttachmentsTheme, driven by a boolean
 * collected from a combined flow of the dark theme and the incognito helper; that content is this
 * class again with classId 1. Any other classId renders the attachment list from the provider's
 * progress state through YazekaAttachmentsContent.
 */
package com.yandex.browser.yazeka.attachments.presentation;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;

import com.airbnb.lottie.L;
import com.evraro.cookies.PropertyKt;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.smartcamera.SmartCameraLoginController$loginState$1;
import com.yandex.browser.stories.story.StoryViewProvider;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.yazeka.attachments.presentation.views.YazekaAttachmentsContentKt;

import io.ktor.http.URLUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;

public final /* synthetic */ class YazekaAttachmentsViewProvider$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ StoryViewProvider provider;

    public /* synthetic */ YazekaAttachmentsViewProvider$$ExternalSyntheticLambda0(StoryViewProvider storyViewProvider, int classId) {
        this.classId = classId;
        this.provider = storyViewProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the Composer and the second is the changed-flags Integer; a second
        // argument that is not an Integer throws ClassCastException.
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                StoryViewProvider storyViewProvider = this.provider;
                DarkTheme darkTheme = (DarkTheme) storyViewProvider.appearance;
                // Skips the whole body when the low two bits of the flags equal 2 and the composer
                // allows skipping. Flags of 6 give 6 & 3 = 2 and may skip; flags of 1 give 1 and
                // always run.
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    IncognitoStateHelperImpl incognitoStateHelperImpl = (IncognitoStateHelperImpl) storyViewProvider.content;
                    Flow asFlow = PropertyKt.asFlow(darkTheme);
                    Flow stateAsFlow = L.stateAsFlow(incognitoStateHelperImpl);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The combiner is created only when its remembered slot is still Empty, on
                    // first composition, so recompositions reuse it and the combined flow keeps
                    // the same function.
                    if (rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = new SmartCameraLoginController$loginState$1(3, null, 2);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The theme receives the initial value, dark theme enabled or incognito, until
                    // the combined flow emits, so the first frame already reflects the current
                    // state. The nested content is a new instance of this class with classId 1.
                    URLUtilsKt.YazekaAttachmentsTheme(((Boolean) AnchoredGroupPathApp.collectAsState(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(asFlow, stateAsFlow, (Function3) rememberedValue, 0), Boolean.valueOf(darkTheme.isEnabled() || incognitoStateHelperImpl.isIncognito()), null, composerImpl, 0, 2).getValue()).booleanValue(), Thread_jvmAppKt.rememberComposableLambda(-2030406957, composerImpl, new YazekaAttachmentsViewProvider$$ExternalSyntheticLambda0(storyViewProvider, 1)), composerImpl, 48);
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    StoryViewProvider storyViewProvider2 = this.provider;
                    // Reading the snapshot state's value during composition subscribes this scope,
                    // so a new list stored in progress triggers recomposition.
                    ImmutableList immutableList = (ImmutableList) ((SnapshotMutableStateImpl) ((MutableState) storyViewProvider2.progress)).getValue();
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    // Each callback is rebuilt only when the provider instance has changed or its
                    // slot is still Empty, so stable inputs keep the same function objects.
                    boolean changedInstance = composerImpl2.changedInstance(storyViewProvider2);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    NeverEqualPolicy neverEqualPolicy = Composer.Companion.Empty;
                    if (changedInstance || rememberedValue2 == neverEqualPolicy) {
                        rememberedValue2 = new YazekaAttachmentsViewProvider$$ExternalSyntheticLambda2(storyViewProvider2, 0);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function1 = (Function1) rememberedValue2;
                    boolean changedInstance2 = composerImpl2.changedInstance(storyViewProvider2);
                    // The two rememberedValue reads must stay in this order, because remembered
                    // slots are matched by position; swapping them would give each callback the
                    // other's slot.
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    if (changedInstance2 || rememberedValue3 == neverEqualPolicy) {
                        rememberedValue3 = new YazekaAttachmentsViewProvider$$ExternalSyntheticLambda2(storyViewProvider2, 1);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    // The removal callback (classId 0) is passed first and the start callback
                    // (classId 1) second, followed by a null fourth argument and flags 0.
                    YazekaAttachmentsContentKt.YazekaAttachmentsContent(immutableList, function1, (Function1) rememberedValue3, null, composerImpl2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
