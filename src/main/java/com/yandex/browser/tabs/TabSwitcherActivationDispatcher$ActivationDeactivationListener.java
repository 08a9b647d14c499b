/*
 * Callbacks for the start and finish of tab switcher activation and deactivation.
 */
package com.yandex.browser.tabs;

public interface TabSwitcherActivationDispatcher$ActivationDeactivationListener {
    void activationFinished();

    void activationStarted();

    void deactivationFinished();

    void deactivationStarted();
}
