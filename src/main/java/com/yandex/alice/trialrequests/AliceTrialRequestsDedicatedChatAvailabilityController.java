/*
 * Narrows the general trial-exhaustion check to dialogs that are dedicated and use the PRO model
 * type.
 */
package com.yandex.alice.trialrequests;

import com.yandex.alice.AliceHost;
import com.yandex.alice.DialogModelType;
import com.yandex.alice.DialogModelTypeProvider;

public final class AliceTrialRequestsDedicatedChatAvailabilityController {
    public final AliceHost dialogIdProvider;
    public final DialogModelTypeProvider dialogModelTypeProvider;
    public final AliceTrialRequestsAvailabilityController trialRequestsAvailabilityController;

    public AliceTrialRequestsDedicatedChatAvailabilityController(AliceTrialRequestsAvailabilityController aliceTrialRequestsAvailabilityController, AliceHost aliceDialogIdProvider, DialogModelTypeProvider dialogModelTypeProvider) {
        this.trialRequestsAvailabilityController = aliceTrialRequestsAvailabilityController;
        this.dialogIdProvider = aliceDialogIdProvider;
        this.dialogModelTypeProvider = dialogModelTypeProvider;
    }

    /**
     * All three conditions must hold. Because && evaluates left to right, the host and the model
     * type provider are queried only once trials are over. A non-dedicated dialog, or any model
     * type other than PRO, gives false even when no trials are left.
     */
    public final boolean areTrialRequestsOverForDedicatedChat() {
        return this.trialRequestsAvailabilityController.areTrialRequestsOver() && this.dialogIdProvider.isDedicated() && this.dialogModelTypeProvider.getDialogModelType() == DialogModelType.PRO;
    }
}
