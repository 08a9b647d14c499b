package com.yandex.browser.lib.alice.iokit;

import com.yandex.alicekit.core.experiments.ExperimentConfig;

/**
 * Declares no members, so all behavior comes from ExperimentConfig.
 */
public final class StandaloneIoKitAliceExperimentConfig extends ExperimentConfig {
}
