/*
 * Restart lambda that replays one of two form composables with the same captured state and
 * callbacks: FormViewContent for lambdaId 0 and FormContent for any other id. Each branch ORs 1
 * into the captured changed mask before normalizing it, and ignores the Integer argument passed by
 * the composer.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;

import com.yandex.smartcamera.multiplatform.feedback.arch.FormViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormViewContentComposable implements Function2 {
    public final int $$changed;
    // Selects which composable invoke() calls.
    public final int lambdaId;
    public final FormViewState $uiState;
    public final Function1 $onKbRedirectClick;
    public final Function1 $onFeedbackFieldClick;
    public final Function1 $onEmailFieldClick;
    /**
     * The only zero-argument callback; the other three take one argument.
     */
    public final Function0 $onNewFeedbackFormClick;

    /**
     * Parameter names match the fields they fill; i is the changed mask and i2 the branch id.
     */
    public FormViewContentComposable(final FormViewState uiState, final Function1 onKbRedirectClick, final Function1 onFeedbackFieldClick, final Function1 onEmailFieldClick, final Function0 onNewFeedbackFormClick, int i, int i2) {
        this.lambdaId = i2;
        this.$uiState = uiState;
        this.$onKbRedirectClick = onKbRedirectClick;
        this.$onFeedbackFieldClick = onFeedbackFieldClick;
        this.$onEmailFieldClick = onEmailFieldClick;
        this.$onNewFeedbackFormClick = onNewFeedbackFormClick;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, a captured mask of 6 becomes 7 before updateChangedFlags.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1);
                SnackbarViewKt.FormViewContent(this.$uiState, this.$onKbRedirectClick, this.$onFeedbackFieldClick, this.$onEmailFieldClick, this.$onNewFeedbackFormClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any id other than 0, including negative ones, falls through to FormContent.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1);
                SnackbarViewKt.FormContent(this.$uiState, this.$onKbRedirectClick, this.$onFeedbackFieldClick, this.$onEmailFieldClick, this.$onNewFeedbackFormClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
