/*
 * Adapts a controller refresh into a Kotlin one-argument function: the observed value is ignored,
 * the controller recomputes its variables, and Unit is returned.
 */
package com.yandex.browser.speech;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Refreshes the controller's variables whenever an observed value changes.
public final class VariableUpdateListener implements Function1 {
    public final int classId;

    public final VoiceAssistantStateVariablesController controller;

    public VariableUpdateListener(VoiceAssistantStateVariablesController voiceAssistantStateVariablesController, int i) {
        this.classId = i;
        this.controller = voiceAssistantStateVariablesController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches make the same call, so the id only tells instances apart and never changes
        // the outcome.
        switch (this.classId) {
            case 0:
                this.controller.updateVariables$1();
                return Unit.INSTANCE;
            default:
                this.controller.updateVariables$1();
                return Unit.INSTANCE;
        }
    }
}
