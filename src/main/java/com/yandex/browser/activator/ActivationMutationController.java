/*
 * Hook that returns the activation params to use for a given entry.
 */
package com.yandex.browser.activator;

public interface ActivationMutationController {
    ActivationParams mutate(ActivationEntry activationEntry, ActivationParams activationMutation);
}
