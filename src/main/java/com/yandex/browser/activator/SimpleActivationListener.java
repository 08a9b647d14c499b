package com.yandex.browser.activator;

import com.caverock.androidsvg.CSSParser;

/**
 * Implements every callback as a no-op, so subclasses override only the phases they need.
 */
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
    public void onDeactivationStart(CSSParser deactivationResult) {

    }

    @Override
    public void onDeactivationFinish() {

    }
}
