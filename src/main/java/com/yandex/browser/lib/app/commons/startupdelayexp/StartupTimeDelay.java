/*
 * Declares hooks that mark the start type and apply delays at startup stages; NOOP is a shared
 * instance whose hooks all do nothing.
 */
package com.yandex.browser.lib.app.commons.startupdelayexp;

public interface StartupTimeDelay {

    void setStartTypeInactiveOmnibox();

    void setStartTypeSentry();

    void applyBrowserProcessForegroundDelay();

    void applyBrowserProcessBackgroundDelay();

    void applyWarmStartDelay();

    void applyAppInitDelay();

    void applyUiVisibleDelay();

    void applySessionRestoreBackgroundDelay();

    NoOpStartupTimeDelay NOOP = new NoOpStartupTimeDelay();
}
