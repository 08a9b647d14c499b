/*
 * Provides two composable bodies in one class, picked by the class id. Id 0 wraps its content in
 * YazekaSuggestVoiceInputTheme, whose flag comes from combining the dark theme and incognito
 * flows, and whose content is this same class built with id 1. Id 1 collects the controller's
 * voice input state and renders YazekaSuggestVoiceInput with that state, the controller's fraction
 * flow and a remembered callback. Both bodies skip their work when Compose reports that nothing
 * changed.
 */
package com.yandex.browser.yandex.suggest.voice.input;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;

import com.airbnb.lottie.L;
import com.evraro.cookies.PropertyKt;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.smartcamera.SmartCameraLoginController$loginState$1;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.yandex.suggest.voice.input.views.YazekaSuggestVoiceInputKt;
import com.yandex.feedsdk.di.FlexModule$$ExternalSyntheticLambda1;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.ReadonlySharedFlow;

import org.slf4j.helpers.Util;

public final /* synthetic */ class YazekaSuggestVoiceWaveformConfigurator$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ YazekaSuggestVoiceWaveformConfigurator f$0;

    public /* synthetic */ YazekaSuggestVoiceWaveformConfigurator$$ExternalSyntheticLambda0(YazekaSuggestVoiceWaveformConfigurator yazekaSuggestVoiceWaveformConfigurator, int classId) {
        this.$r8$classId = classId;
        this.f$0 = yazekaSuggestVoiceWaveformConfigurator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // When the changed bits (value & 3) equal 2 and the composer reports it can skip,
                // the earlier output is kept and the body is not run again.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                YazekaSuggestVoiceWaveformConfigurator yazekaSuggestVoiceWaveformConfigurator = this.f$0;
                // The providers are resolved on each composition of this body, not when the lambda
                // is created.
                DoubleCheckProvider darkTheme = yazekaSuggestVoiceWaveformConfigurator.darkTheme;
                Lazy incognitoStateHelper = yazekaSuggestVoiceWaveformConfigurator.incognitoStateHelper;
                Flow asFlow = PropertyKt.asFlow((DarkTheme) darkTheme.get());
                Flow stateAsFlow = L.stateAsFlow((IncognitoStateHelperImpl) incognitoStateHelper.get());
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                Object rememberedValue = composerImpl2.rememberedValue();
                // The combining function is created on first composition, when the slot holds
                // Empty, and reused on later recompositions, so the combined flow does not get a
                // new function each time.
                if (rememberedValue == Composer.Companion.Empty) {
                    rememberedValue = new SmartCameraLoginController$loginState$1(3, null, 1);
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                // The starting value is read directly, as dark theme enabled or incognito on, so
                // the first frame has a theme before the flow emits; for example, dark theme off
                // with incognito on starts as true.
                Util.YazekaSuggestVoiceInputTheme((Boolean) AnchoredGroupPathApp.collectAsState(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(asFlow, stateAsFlow, (Function3) rememberedValue, 0), Boolean.valueOf(((DarkTheme) yazekaSuggestVoiceWaveformConfigurator.darkTheme.get()).isEnabled() || ((IncognitoStateHelperImpl) incognitoStateHelper.get()).isIncognito()), null, composerImpl2, 0, 2).getValue(), Thread_jvmAppKt.rememberComposableLambda(752072894, composerImpl2, new YazekaSuggestVoiceWaveformConfigurator$$ExternalSyntheticLambda0(yazekaSuggestVoiceWaveformConfigurator, 1)), composerImpl2, 48);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return unit;
                    }
                }
                YazekaSuggestVoiceWaveformConfigurator yazekaSuggestVoiceWaveformConfigurator2 = this.f$0;
                // collectAsState makes this body recompose whenever the controller's
                // voiceInputState emits a new value.
                YazekaSuggestVoiceInputState voiceInputState = (YazekaSuggestVoiceInputState) AnchoredGroupPathApp.collectAsState(((YazekaSuggestVoiceInputController) yazekaSuggestVoiceWaveformConfigurator2.yazekaSuggestVoiceInputController.get()).voiceInputState, composer2, 0).getValue();
                ReadonlySharedFlow voiceFractionsFlow = ((YazekaSuggestVoiceInputController) yazekaSuggestVoiceWaveformConfigurator2.yazekaSuggestVoiceInputController.get()).voiceFractionsFlow;
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                // The callback is rebuilt only when the configurator instance changes or on first
                // composition; otherwise the remembered one is reused, so YazekaSuggestVoiceInput
                // gets the same callback object across recompositions.
                boolean changedInstance = composerImpl4.changedInstance(yazekaSuggestVoiceWaveformConfigurator2);
                Object rememberedCallback = composerImpl4.rememberedValue();
                if (changedInstance || rememberedCallback == Composer.Companion.Empty) {
                    rememberedCallback = new FlexModule$$ExternalSyntheticLambda1(yazekaSuggestVoiceWaveformConfigurator2, 1);
                    composerImpl4.updateRememberedValue(rememberedCallback);
                }
                YazekaSuggestVoiceInputKt.YazekaSuggestVoiceInput(voiceInputState, voiceFractionsFlow, (Function0) rememberedCallback, composerImpl4, 0);
                return unit;
        }
    }
}
