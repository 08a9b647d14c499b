package com.yandex.browser.activator;

import yads.dh0;

/**
 * Implementations apply an action to the dh0 mutation being built.
 */
public interface ActivationEntry$ActionWrapper {
    void apply(dh0 mutation, ActivatorCriteriaManager activatorCriteriaManager);
}
