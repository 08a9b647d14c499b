package com.yandex.browser.lib.sync.onboarding;

/** Closes the screen that hosts the sync onboarding. */
public interface FinishDelegate {
    void finishScreen();
}
