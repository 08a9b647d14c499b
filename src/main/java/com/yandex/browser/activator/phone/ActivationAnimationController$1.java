/*
 * Holds a back-reference so the animator's callbacks can reach the controller's progress state and
 * listeners.
 */
package com.yandex.browser.activator.phone;

public final class ActivationAnimationController$1 {
    public final ActivationAnimationController controller;

    public ActivationAnimationController$1(ActivationAnimationController activationAnimationController) {
        this.controller = activationAnimationController;
    }
}
