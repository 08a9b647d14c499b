package com.yandex.browser.activator

/**
 * An activation listener that hears only the two finished phases: [onActivated] once an
 * activation finishes, [onDeactivated] once a deactivation finishes. The other phases do nothing.
 */
interface ActivationObserver : Activator.ActivationListener {
    fun onActivated()

    fun onDeactivated()

    override fun onPrepareForFirstActivation() {}

    override fun onActivationStart(info: ActivationInfo) {}

    override fun onActivationFinish() = onActivated()

    override fun onActivationCancel() {}

    override fun onActivationUpdate(previousInfo: ActivationInfo, currentInfo: ActivationInfo) {}

    override fun onDeactivationStart(parser: DeactivationResult) {}

    override fun onDeactivationFinish() = onDeactivated()
}
