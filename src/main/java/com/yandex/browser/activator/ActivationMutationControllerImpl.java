package com.yandex.browser.activator;

import yads.dh0;

public final class ActivationMutationControllerImpl implements ActivationMutationController {
    @Override
    public final dh0 mutate(ActivationEntry activationEntry, dh0 activationMutation) {
        return activationMutation;
    }
}
