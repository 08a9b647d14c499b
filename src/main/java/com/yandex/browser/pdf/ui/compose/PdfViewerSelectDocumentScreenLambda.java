/*
 * Wraps PdfViewerSelectDocumentScreen and PasswordShowHideButton as Function2 bodies over a
 * Composer and an Integer. Both constructors take the same modifier, Function0, Function1 and
 * enabled values in different parameter orders, and they differ only in the classId they fix.
 * Neither constructor keeps its changed argument, so invoke passes fixed flag values.
 */
package com.yandex.browser.pdf.ui.compose;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.browser.autofill.accessorysheet.passwords.ui.PasswordAccessoryBlockKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class PdfViewerSelectDocumentScreenLambda implements Function2 {
    public final Modifier modifier;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function0 value;
    // Selects which composable the lambda invokes.
    public final /* synthetic */ int classId;

    /**
     * Any changed value given here is dropped, and the select-document branch always calls with
     * flags derived from 1.
     */
    public PdfViewerSelectDocumentScreenLambda(Modifier modifier, Function1 function1, Function0 function0, boolean enabled, int changed) {
        this.classId = 0;
        this.modifier = modifier;
        this.callback = function1;
        this.value = function0;
        this.enabled = enabled;
    }

    public PdfViewerSelectDocumentScreenLambda(boolean enabled, Function0 function0, Function1 function1, Modifier modifier, int changed) {
        this.classId = 1;
        this.modifier = modifier;
        this.value = function0;
        this.callback = function1;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                Modifier modifier = this.modifier;
                Function0 function0 = this.value;
                Function1 function1 = this.callback;
                PdfViewerMainScreenKt.PdfViewerSelectDocumentScreen(updateChangedFlags, composer, modifier, function0, function1, this.enabled);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Uses the fixed mask 385 instead of 1 and passes the Function0 before the
                // Function1, the same argument order as the select-document call.
                PasswordAccessoryBlockKt.PasswordShowHideButton(AnchoredGroupPathApp.updateChangedFlags(385), composer2, this.modifier, this.value, this.callback, this.enabled);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
