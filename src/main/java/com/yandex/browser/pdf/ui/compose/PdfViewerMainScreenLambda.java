/*
 * Wraps two composable calls, PdfViewerContentHeader and BottomControlFab, as Function2 bodies
 * that take a Composer and an Integer. Each constructor fixes classId and fills shared fields
 * whose meaning depends on that id: content holds a PdfDocument or a String, and function holds a
 * Function1 or a Function0. invoke casts these back according to classId, so a field filled by one
 * constructor must only be read by the matching branch.
 */
package com.yandex.browser.pdf.ui.compose;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.pdf.PdfDocument;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class PdfViewerMainScreenLambda implements Function2 {
    public final Function function;
    /**
     * Holds the changed mask for classId 0, but the numeric first argument of BottomControlFab for
     * classId 1.
     */
    public final /* synthetic */ int value;
    public final Object content;
    public final Modifier modifier;
    public final boolean enabled;
    public final /* synthetic */ int defaults;
    // Selects which composable the lambda invokes.
    public final /* synthetic */ int classId;

    public /* synthetic */ PdfViewerMainScreenLambda(Modifier modifier, PdfDocument pdfDocument, Function1 function1, boolean enabled, int changed, int defaults) {
        this.classId = 0;
        this.modifier = modifier;
        this.content = pdfDocument;
        this.function = function1;
        this.enabled = enabled;
        this.value = changed;
        this.defaults = defaults;
    }

    /**
     * The changed parameter is not stored, and the BottomControlFab branch derives its flags from
     * 1 instead.
     */
    public /* synthetic */ PdfViewerMainScreenLambda(int value, String str, Function0 function0, Modifier modifier, boolean enabled, int changed, int defaults) {
        this.classId = 1;
        this.value = value;
        this.content = str;
        this.function = function0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // These casts depend on the first constructor having stored a PdfDocument and a
                // Function1; a mismatched pairing would throw ClassCastException.
                PdfDocument pdfDocument = (PdfDocument) this.content;
                Function1 function1 = (Function1) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets the low bit of the captured changed mask before it passes through
                // updateChangedFlags, while defaults is forwarded untouched.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.value | 1);
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                int defaults = this.defaults;
                PdfViewerMainScreenKt.PdfViewerContentHeader(modifier, pdfDocument, function1, enabled, composer, updateChangedFlags, defaults);
                break;
            default:
                String str = (String) this.content;
                Function0 function0 = (Function0) this.function;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(1);
                int value = this.value;
                Modifier modifier2 = this.modifier;
                boolean enabled2 = this.enabled;
                int defaults2 = this.defaults;
                PdfViewerMainScreenKt.BottomControlFab(value, str, function0, modifier2, enabled2, composer2, updateChangedFlags2, defaults2);
                break;
        }
        // Both branches break out to this single Unit result.
        return Unit.INSTANCE;
    }
}
