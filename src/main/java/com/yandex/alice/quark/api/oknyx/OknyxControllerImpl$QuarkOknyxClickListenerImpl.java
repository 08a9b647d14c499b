/*
 * Forwards clicks from the quark Oknyx button to the local OknyxClickListener by mapping the
 * state's ordinal to one delegate callback.
 */
package com.yandex.alice.quark.api.oknyx;

import com.yandex.android.common.logger.Log;
import com.yandex.quark.oknyx.OknyxState;

import kotlin.NoWhenBranchMatchedException;

public final class OknyxControllerImpl$QuarkOknyxClickListenerImpl implements com.yandex.quark.oknyx.OknyxClickListener {
    public final OknyxClickListener clickListenerDelegate;

    public OknyxControllerImpl$QuarkOknyxClickListenerImpl(OknyxClickListener clickListenerDelegate) {
        this.clickListenerDelegate = clickListenerDelegate;
    }

    public final void onClick(OknyxState state) {
        if (Log.isEnabled()) {
            state.toString();
        }
        // Dispatch goes by ordinal position, so reordering the OknyxState constants would send
        // clicks to the wrong callback.
        switch (state.ordinal()) {
            case 0:
                this.clickListenerDelegate.onIdlerClick();
                return;
            case 1:
                this.clickListenerDelegate.onBusyClick();
                return;
            case 2:
            // Ordinals 2 and 5 both count as recognizer clicks, so two states reach
            // onRecognizerClick.
            case 5:
                this.clickListenerDelegate.onRecognizerClick();
                return;
            case 3:
                this.clickListenerDelegate.onVocalizerClick();
                return;
            case 4:
                this.clickListenerDelegate.onCountdownClick();
                return;
            case 6:
                this.clickListenerDelegate.onSubmitTextClick();
                return;
            // A click in state 7 is ignored. OknyxState has no ordinal above 7.
            case 7:
                return;
            default:
                // Reached only for an ordinal outside 0 to 7, the same exception Kotlin's
                // exhaustive when throws.
                throw new NoWhenBranchMatchedException();
        }
    }
}
