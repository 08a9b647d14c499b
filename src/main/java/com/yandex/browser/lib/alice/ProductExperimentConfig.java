/*
 * Abstract subtype of ExperimentConfig that adds no members of its own.
 */
package com.yandex.browser.lib.alice;

import com.yandex.alicekit.core.experiments.ExperimentConfig;

public abstract class ProductExperimentConfig extends ExperimentConfig {}
