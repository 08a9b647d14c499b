package com.yandex.browser.speech.alice.cloud;

/**
 * Returns an int screen code, which callers convert to an index to pick a log stage name.
 */
public interface ScreenResolver {
    int resolveCloudScreen();
}
