/*
 * Supplies composable content for the input dialog's placeholder. Compose invokes it with a
 * Composer and a change mask, and it either skips the group or renders InputPlaceholder with the
 * captured state's placeholder type and the ask-a-question string resource. The classId given to
 * the constructor selects a case, and all three cases run the same code, so what is shown depends
 * only on the captured view state.
 */
package com.yandex.smartcamera.multimodal.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.galraro.cookies.CommonKt;
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FuturisInputDialogFullscreenKt$$ExternalSyntheticLambda3 implements Function2 {
    public final int $r8$classId;
    public final InputDialogViewState f$0;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                // Only the low two bits of the change mask are tested, and a value of 2 lets a
                // skipping composer reuse its previous output.
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl;
                // Skip recomposition when nothing changed.
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The placeholder type is read from the state captured at construction, and
                    // the string is resolved through the composer passed to this call.
                    TextFieldKt.InputPlaceholder(this.f$0.placeholderType, CommonKt.stringResource(com.yandex.yazeka.R.string.smartcamera_multimodal_search_futuris_ask_a_question, composer, 0), composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextFieldKt.InputPlaceholder(this.f$0.placeholderType, CommonKt.stringResource(com.yandex.yazeka.R.string.smartcamera_multimodal_search_futuris_ask_a_question, composer, 0), composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextFieldKt.InputPlaceholder(this.f$0.placeholderType, CommonKt.stringResource(com.yandex.yazeka.R.string.smartcamera_multimodal_search_futuris_ask_a_question, composer, 0), composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * A null state is accepted here and fails with NullPointerException only when a case reaches
     * placeholderType during composition.
     */
    public FuturisInputDialogFullscreenKt$$ExternalSyntheticLambda3(InputDialogViewState inputDialogViewState, int classId) {
        this.$r8$classId = classId;
        this.f$0 = inputDialogViewState;
    }
}
