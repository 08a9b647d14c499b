/*
 * No-op DarkTheme: every query reports disabled, not switched or state 0. Observer registration,
 * switchTheme and setState calls are ignored.
 */
package com.yandex.browser.theme.dark;

public final class DarkThemeStub implements DarkTheme {

    @Override
    public boolean isEnabledForWebContents() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void addObserver(DarkTheme$Observer observer) {
    }

    @Override
    public void removeObserver(DarkTheme$Observer observer) {
    }

    @Override
    public int getState() {
        return 0;
    }

    @Override
    public boolean wasSwitched() {
        return false;
    }

    @Override
    public void switchTheme() {
    }

    @Override
    public void setState(int state, String source) {
    }
}
