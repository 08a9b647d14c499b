/*
 * Adapts four different composable calls to the two-argument Function2 shape, so one class can
 * serve as a restartable body for each of them. A constructor captures a Modifier, a Function1 and
 * an int mask and fixes classId. invoke later receives the Composer and an Integer, and classId
 * picks the callee and the argument order that callee needs. Every branch returns Unit.INSTANCE.
 */
package com.yandex.browser.pdf.ui.compose;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.pdf.util.ZoomUtilsApp;

import com.yandex.browser.yazeka.beta.mode.presentation.compose.YazekaBetaModeSuccessScreenKt;
import com.yandex.chatlist.presentation.chatlist.views.chatlist.state.LoadedChatListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class PdfViewerLoadingScreenLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 function;
    public final /* synthetic */ int changed;
    // Selects which composable the lambda invokes.
    public final /* synthetic */ int classId;

    /**
     * Stores classId exactly as given, so values of 2 and above reach the ErroredChatList or
     * default branch; for example, 7 falls through to InnerBottomBrowserControlAddressBar.
     */
    public /* synthetic */ PdfViewerLoadingScreenLambda(Modifier modifier, Function1 function1, int changed, int classId, byte marker) {
        this.classId = classId;
        this.modifier = modifier;
        this.function = function1;
        this.changed = changed;
    }

    /**
     * The last argument is kept in changed, and the classId 0 branch forwards it as the defaults
     * mask of PdfViewerLoadingScreen; the third argument is dropped.
     */
    public /* synthetic */ PdfViewerLoadingScreenLambda(Modifier modifier, Function1 function1, int changed, int defaults) {
        this.classId = 0;
        this.modifier = modifier;
        this.function = function1;
        this.changed = defaults;
    }

    public /* synthetic */ PdfViewerLoadingScreenLambda(Function1 function1, Modifier modifier, int changed) {
        this.classId = 1;
        this.function = function1;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                Modifier modifier = this.modifier;
                Function1 function1 = this.function;
                PdfViewerMainScreenKt.PdfViewerLoadingScreen(modifier, function1, composer, updateChangedFlags, this.changed);
                return Unit.INSTANCE;
            case 1:
                // OR-ing 1 into the captured mask sets its low bit before it goes through
                // updateChangedFlags; this callee takes the flags first and the Composer second.
                YazekaBetaModeSuccessScreenKt.TermsText(AnchoredGroupPathApp.updateChangedFlags(this.changed | 1), (Composer) obj, this.modifier, this.function);
                return Unit.INSTANCE;
            case 2:
                LoadedChatListKt.ErroredChatList(AnchoredGroupPathApp.updateChangedFlags(this.changed | 1), (Composer) obj, this.modifier, this.function);
                return Unit.INSTANCE;
            default:
                ZoomUtilsApp.InnerBottomBrowserControlAddressBar(AnchoredGroupPathApp.updateChangedFlags(this.changed | 1), (Composer) obj, this.modifier, this.function);
                return Unit.INSTANCE;
        }
    }
}
