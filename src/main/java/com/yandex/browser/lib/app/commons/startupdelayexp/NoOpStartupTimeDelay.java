/*
 * Implements every startup delay hook as an empty method, so callers can invoke any hook
 * unconditionally and get no delay and no recorded start type.
 */
package com.yandex.browser.lib.app.commons.startupdelayexp;

public final class NoOpStartupTimeDelay implements StartupTimeDelay {
    @Override
    public final void setStartTypeInactiveOmnibox() {
    }

    @Override
    public final void setStartTypeSentry() {
    }

    @Override
    public final void applyBrowserProcessForegroundDelay() {
    }

    @Override
    public final void applyBrowserProcessBackgroundDelay() {
    }

    @Override
    public final void applyWarmStartDelay() {
    }

    @Override
    public final void applyAppInitDelay() {
    }

    @Override
    public final void applyUiVisibleDelay() {
    }

    @Override
    public final void applySessionRestoreBackgroundDelay() {
    }
}
