/*
 * Wraps an ExperimentConfig and reads the trial-requests UI flag from it. The config stays public
 * so other code can read further flags from the same instance.
 */
package com.yandex.alice.alice2;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.alice.experiments.AliceFlags;

/**
 * Helper class for getting experiment values
 */
public final class Alice2Experiments {

    public final ExperimentConfig experimentConfig;

    public Alice2Experiments(final ExperimentConfig experimentConfig) {
        this.experimentConfig = experimentConfig;
    }

    public boolean isAliceTrialRequestsUiEnabled() {
        return experimentConfig.getBooleanValue(AliceFlags.ALICE_V2_TRIAL_REQUESTS_UI);
    }

}
