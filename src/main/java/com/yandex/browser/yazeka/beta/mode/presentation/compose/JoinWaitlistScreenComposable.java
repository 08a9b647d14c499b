/*
 * Wraps four join-waitlist composables behind one Function2, so any of them can be rerun later
 * with the onEvent callback, state, modifier and flags it was built with. classId selects the
 * target: 0 calls WaitlistFormSection, 1 calls YazekaBetaModeJoinWaitlistScreen, 2 calls
 * ConsentCheckboxes, and any other value calls EmailInputSection. Every branch passes the same
 * five arguments in the same order, so only the function called differs.
 */
package com.yandex.browser.yazeka.beta.mode.presentation.compose;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeJoinWaitlistState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class JoinWaitlistScreenComposable implements Function2 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Function1 onEvent;
    public final /* synthetic */ YazekaBetaModeJoinWaitlistState state;
    public final /* synthetic */ Modifier modifier;
    /**
     * Flags from the original call; each invoke reuses them with bit 0 set instead of taking new
     * ones from its own arguments.
     */
    public final /* synthetic */ int changedFlags;

    public JoinWaitlistScreenComposable(
            Function1 onEvent,
            YazekaBetaModeJoinWaitlistState state,
            Modifier modifier,
            int changedFlags,
            int classId) {
        this.classId = classId;
        this.onEvent = onEvent;
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final /* synthetic */ Object invoke(Object composer, Object changed) {
        int i = this.classId;
        // The second argument must be a non-null Integer or the cast on the next line throws; its
        // value is never read.
        Composer version = (Composer) composer;
        ((Integer) changed).getClass();
        switch (i) {
            case 0:
                int formSectionFlags = AnchoredGroupPathApp.updateChangedFlags(this.changedFlags | 1);
                YazekaBetaModeSuccessScreenKt.WaitlistFormSection(
                        this.onEvent,
                        this.state,
                        this.modifier,
                        version,
                        formSectionFlags);
                break;
            case 1:
                int screenFlags = AnchoredGroupPathApp.updateChangedFlags(this.changedFlags | 1);
                YazekaBetaModeSuccessScreenKt.YazekaBetaModeJoinWaitlistScreen(
                        this.onEvent,
                        this.state,
                        this.modifier,
                        version,
                        screenFlags);
                break;
            case 2:
                int checkboxesFlags = AnchoredGroupPathApp.updateChangedFlags(this.changedFlags | 1);
                YazekaBetaModeSuccessScreenKt.ConsentCheckboxes(
                        this.onEvent,
                        this.state,
                        this.modifier,
                        version,
                        checkboxesFlags);
                break;
            // The default branch catches every classId above 2 and any negative value, so an
            // unexpected id still renders EmailInputSection and does not fail.
            default:
                int emailSectionFlags = AnchoredGroupPathApp.updateChangedFlags(this.changedFlags | 1);
                YazekaBetaModeSuccessScreenKt.EmailInputSection(
                        this.onEvent,
                        this.state,
                        this.modifier,
                        version,
                        emailSectionFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
