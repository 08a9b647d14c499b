/*
 * Implements Function2 and renders one of two fullscreen input dialog contents from the captured
 * view state and six callbacks. $r8$classId 0 calls FuturisInputDialogFullscreenContent, and any
 * other id calls FuturisUpliftInputDialogFullscreenContent. The constructor used fixes the id,
 * because the two constructors differ only in the order of one Function0 and one Function1
 * parameter. Whatever flags the caller passes, the content always receives updateChangedFlags(1).
 */
package com.yandex.smartcamera.multimodal.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;

import com.yandex.smartcamera.multimodal.arch.InputDialogViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FuturisInputDialogFullscreenKt$$ExternalSyntheticLambda4 implements Function2 {
    public final int $r8$classId;
    public final InputDialogViewState f$0;
    public final Function1 f$1;
    public final Function0 f$2;
    public final Function0 f$3;
    public final Function0 f$5;
    public final Function1 f$4;
    public final Function3 f$6;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // After the state, the callbacks go in the order f$2, f$3, f$5, f$1, f$4, f$6, not
                // in field-number order, so renaming or reordering fields moves callbacks between
                // parameters.
                TextFieldKt.FuturisInputDialogFullscreenContent(AnchoredGroupPathApp.updateChangedFlags(1), composer, this.f$0, this.f$2, this.f$3, this.f$5, this.f$1, this.f$4, this.f$6);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                TextFieldKt.FuturisUpliftInputDialogFullscreenContent(AnchoredGroupPathApp.updateChangedFlags(1), composer, this.f$0, this.f$2, this.f$3, this.f$5, this.f$1, this.f$4, this.f$6);
                return Unit.INSTANCE;
            }
        }
    }

    // The overload chosen selects the variant; the trailing int is ignored.
    public FuturisInputDialogFullscreenKt$$ExternalSyntheticLambda4(InputDialogViewState inputDialogViewState, Function1 f1, Function0 f2, Function0 f3, Function1 f4, Function0 f5, Function3 f6, int marker) {
        // The parameter shape after the state, Function1, Function0, Function0, Function1,
        // Function0, Function3, selects id 0.
        this.$r8$classId = 0;
        this.f$0 = inputDialogViewState;
        this.f$1 = f1;
        this.f$2 = f2;
        this.f$3 = f3;
        this.f$4 = f4;
        this.f$5 = f5;
        this.f$6 = f6;
    }

    public FuturisInputDialogFullscreenKt$$ExternalSyntheticLambda4(InputDialogViewState inputDialogViewState, Function1 f1, Function0 f2, Function0 f3, Function0 f5, Function1 f4, Function3 f6, int marker) {
        // Here the fifth and sixth parameters come as Function0 then Function1, the reverse of the
        // other constructor, and this selects id 1.
        this.$r8$classId = 1;
        this.f$0 = inputDialogViewState;
        this.f$1 = f1;
        this.f$2 = f2;
        this.f$3 = f3;
        this.f$5 = f5;
        this.f$4 = f4;
        this.f$6 = f6;
    }
}
