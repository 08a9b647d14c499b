package com.yandex.alice.alicepro;

import com.yandex.alice.alice2.Alice2Experiments;
import com.yandex.alice.experiments.AliceFlags;

/**
 * Fetching from a dialog has a timeout unless the trial requests experiment is enabled.
 */
public final class FetchingSource$Dialog extends FetchingSource {
    public final Alice2Experiments alice2Experiments;

    public FetchingSource$Dialog(final Alice2Experiments alice2Experiments) {

        this.alice2Experiments = alice2Experiments;
    }

    /**
     * The flag is queried on every call rather than stored at construction, so the result follows
     * the current config.
     */
    @Override
    public boolean getHasTimeout() {
        return !alice2Experiments.experimentConfig.getBooleanValue(AliceFlags.ALICE_V2_TRIAL_REQUESTS);
    }
}
