package com.yandex.browser.activator;

/**
 * Implementations apply an action to the ActivationParams mutation being built.
 */
public interface ActivationEntry$ActionWrapper {
    void apply(ActivationParams mutation, ActivatorCriteriaManager activatorCriteriaManager);
}
