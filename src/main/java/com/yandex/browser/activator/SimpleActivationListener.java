/*
 * Gives every ActivationListener callback an empty body, so a subclass overrides only the events
 * it needs. Because it is abstract, it has to be subclassed before being registered with
 * Activator.
 */
package com.yandex.browser.activator;


public abstract class SimpleActivationListener implements Activator.ActivationListener {

    @Override
    public void onPrepareForFirstActivation() {
    }

    @Override
    public void onActivationStart(ActivationInfo info) {
    }

    @Override
    public void onActivationFinish() {
    }

    @Override
    public void onActivationCancel() {
    }

    @Override
    public void onActivationUpdate(ActivationInfo previousInfo, ActivationInfo currentInfo) {
    }

    @Override
    public void onDeactivationStart(DeactivationResult deactivationResult) {

    }

    @Override
    public void onDeactivationFinish() {

    }
}
