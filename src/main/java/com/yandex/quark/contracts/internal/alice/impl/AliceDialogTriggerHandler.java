/*
 * Routes dialog triggers to an AliceImpl. A forced interruption stops the voice conversation, and
 * the SpeechInput singleton asks Alice to check readiness with a callback. Any other trigger goes
 * to a shared fallback call. The constructor also registers the handler as an Alice listener.
 */
package com.yandex.quark.contracts.internal.alice.impl;

import com.yandex.quark.alice.AliceCapabilityState;
import com.yandex.quark.alice.AliceListener;
import com.yandex.quark.alice.AliceResponse;
import com.yandex.quark.alice.AliceState;
import com.yandex.quark.alice.impl.AliceImpl;
import com.yandex.quark.alice.impl.AliceImplExternalSyntheticLambda2;
import com.yandex.quark.contracts.internal.dialog.DialogTrigger;
import com.yandex.quark.contracts.internal.dialog.DialogTrigger$Interruption$Forced;
import com.yandex.quark.contracts.internal.dialog.DialogTrigger$Invocation$SpeechInput;
import com.yandex.quark.errors.QuarkError;

import kotlin.jvm.functions.Function0;

import yads.bl0$$ExternalSyntheticLambda0;

public final class AliceDialogTriggerHandler implements AliceListener {
    public final AliceImpl alice;

    /**
     * Forced interruption is tested first. The invocation branch accepts only SpeechInput, and
     * every other trigger type reaches the fallback.
     */
    public final void handleTrigger(DialogTrigger dialogTrigger) {
        if (dialogTrigger instanceof DialogTrigger$Interruption$Forced) {
            this.alice.stopVoiceConversation();
        } else if (dialogTrigger instanceof DialogTrigger$Invocation$SpeechInput) {
            // Equality with the INSTANCE singleton is required, so a SpeechInput that is not equal
            // to it takes the fallback path.
            if (dialogTrigger.equals(DialogTrigger$Invocation$SpeechInput.INSTANCE)) {
                // The callback is built over the same AliceImpl and handed to checkAliceIsReady as
                // a Function0.
                this.alice.checkAliceIsReady((Function0) new AliceImplExternalSyntheticLambda2(this.alice, 0));
            } else {
                // Unhandled trigger variant
                bl0$$ExternalSyntheticLambda0.m();
            }
        } else {
            // Unhandled trigger variant
            bl0$$ExternalSyntheticLambda0.m();
        }
    }

    /**
     * All four listener callbacks are empty; the handler acts only through handleTrigger.
     */
    @Override // com.yandex.quark.alice.AliceListener
    public final void onAliceResponse(AliceResponse aliceResponse) {
    }

    @Override // com.yandex.quark.alice.AliceListener
    public final void onAliceStateChanged(AliceState aliceState) {
    }

    @Override // com.yandex.quark.alice.AliceListener
    public final void onAliceError(QuarkError quarkError) {
    }

    @Override // com.yandex.quark.alice.AliceListener
    public final void onAliceCapabilityStateChanged(AliceCapabilityState aliceCapabilityState) {
    }

    public AliceDialogTriggerHandler(AliceImpl alice) {
        // The field is set before addListener, so the handler is fully initialised once Alice
        // holds it.
        this.alice = alice;
        alice.addListener(this);
    }
}
