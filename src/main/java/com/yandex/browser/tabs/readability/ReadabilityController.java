/*
 * Per-tab readability contract: query whether the mode is on or available, react to swapped
 * WebContents, and switch the mode.
 */
package com.yandex.browser.tabs.readability;

import org.chromium.content_public.browser.WebContents;

public interface ReadabilityController {
    boolean isReadabilityMode();

    boolean isReadabilityModeAvailable();

    void onWebContentsSwapped(WebContents webContents);

    void switchReadabilityMode(int readabilitySource, boolean isReadabilityModeOn);
}
