package com.yandex.alice;

import com.yandex.alice.alice2.Alice2Experiments;
import com.yandex.alicekit.core.experiments.ExperimentConfig;

/**
 * The Alice activity's experiments: the experiment config and the Alice 2 experiment helper built
 * on it, handed together to the dialog and chat list controllers.
 */
public final class AliceExperimentsHolder {

    public final ExperimentConfig experimentConfig;

    public final Alice2Experiments alice2Experiments;

    public AliceExperimentsHolder(ExperimentConfig experimentConfig, Alice2Experiments alice2Experiments) {
        this.experimentConfig = experimentConfig;
        this.alice2Experiments = alice2Experiments;
    }
}
