package com.yandex.browser.activator;

import yads.dh0;

/**
 * Returns the mutation to use for the entry's activation.
 */
public interface ActivationMutationController {
    dh0 mutate(ActivationEntry activationEntry, dh0 activationMutation);
}
