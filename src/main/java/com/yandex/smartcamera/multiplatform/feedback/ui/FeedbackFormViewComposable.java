/*
 * Restart lambda that replays FeedbackFormView with the captured ui state and four click
 * callbacks. Both lambdaId values run the same call with the same arguments, so the id only tells
 * apart call sites that share this class. The State object itself is passed on, not its current
 * value.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedbackFormViewComposable implements Function2 {
    public final int $$changed;
    // Selects which body invoke() runs.
    public final int lambdaId;
    public final State $uiState;
    public final Function1 $onAction;
    public final Function1 $onNewFeedbackFormClick;
    public final Function1 $onKbRedirectClick;
    /**
     * Takes no arguments, unlike the other three callbacks.
     */
    public final Function0 $onFeedbackFieldClick;

    /**
     * The state and four callbacks are captured as given; i is the changed-flag mask and i2 the
     * branch id.
     */
    public FeedbackFormViewComposable(final State uiState, final Function1 onAction, final Function1 onNewFeedbackFormClick, final Function1 onKbRedirectClick, final Function0 onFeedbackFieldClick, int i, int i2) {
        this.lambdaId = i2;
        this.$uiState = uiState;
        this.$onAction = onAction;
        this.$onNewFeedbackFormClick = onNewFeedbackFormClick;
        this.$onKbRedirectClick = onKbRedirectClick;
        this.$onFeedbackFieldClick = onFeedbackFieldClick;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORs 1 into the captured mask (for example, 0 becomes 1) before normalizing it
                // for the replay.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1);
                SnackbarViewKt.FeedbackFormView(this.$uiState, this.$onAction, this.$onNewFeedbackFormClick, this.$onKbRedirectClick, this.$onFeedbackFieldClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1);
                SnackbarViewKt.FeedbackFormView(this.$uiState, this.$onAction, this.$onNewFeedbackFormClick, this.$onKbRedirectClick, this.$onFeedbackFieldClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
