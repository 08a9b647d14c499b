/*
 * Pass-through mutation controller returning the given params unchanged and ignoring the entry.
 */
package com.yandex.browser.activator;

public final class ActivationMutationControllerImpl implements ActivationMutationController {
    @Override
    public final ActivationParams mutate(ActivationEntry activationEntry, ActivationParams activationMutation) {
        return activationMutation;
    }
}
