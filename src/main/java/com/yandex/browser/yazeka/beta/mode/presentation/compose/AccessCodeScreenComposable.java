/*
 * Captures the onEvent callback, state, modifier and flags for one of two access-code composables,
 * and renders that composable when it is invoked with a Composer. classId picks the target: 0
 * calls AccessCodeInputSection and any other value calls YazekaBetaModeAccessCodeScreen. Both
 * paths receive the same five arguments in the same order, so the object can be stored and called
 * later to rerun either function with the inputs it was built with.
 */
package com.yandex.browser.yazeka.beta.mode.presentation.compose;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class AccessCodeScreenComposable implements Function2 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Function1 onEvent;
    public final /* synthetic */ YazekaBetaModeAccessCodeState state;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int changedFlags;

    public AccessCodeScreenComposable(
            Function1 onEvent,
            YazekaBetaModeAccessCodeState state,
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
        // The second argument must be a non-null Integer or the cast throws, but its value is
        // never read; the flags passed on come from changedFlags instead.
        Composer version = (Composer) composer;
        ((Integer) changed).getClass();
        switch (i) {
            case 0:
                // changedFlags | 1 sets bit 0, which Compose's changed-flag convention uses to
                // keep the callee from skipping, before updateChangedFlags adjusts the result; for
                // example, stored flags of 6 become 7 before the call.
                int inputSectionFlags = AnchoredGroupPathApp.updateChangedFlags(this.changedFlags | 1);
                YazekaBetaModeSuccessScreenKt.AccessCodeInputSection(
                        this.onEvent,
                        this.state,
                        this.modifier,
                        version,
                        inputSectionFlags);
                break;
            default:
                int screenFlags = AnchoredGroupPathApp.updateChangedFlags(this.changedFlags | 1);
                YazekaBetaModeSuccessScreenKt.YazekaBetaModeAccessCodeScreen(
                        this.onEvent,
                        this.state,
                        this.modifier,
                        version,
                        screenFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
