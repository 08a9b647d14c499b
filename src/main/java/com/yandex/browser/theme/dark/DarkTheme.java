/*
 * Contract for the dark theme: observer registration, a numeric state set with a source label,
 * enabled checks, toggling and a was-switched flag.
 */
package com.yandex.browser.theme.dark;

public interface DarkTheme {
    void addObserver(DarkTheme$Observer observer);
    void removeObserver(DarkTheme$Observer observer);
    void setState(int i, String source);

    int getState();

    boolean isEnabled();

    boolean isEnabledForWebContents();

    void switchTheme();

    boolean wasSwitched();
}
