/*
 * ReadabilityController that does nothing: both queries return false and both commands are empty.
 * DEFAULT_READABILITY_CONTROLLER therefore always reports readability as off and unavailable.
 */
package com.yandex.browser.tabs.readability;

import org.chromium.content_public.browser.WebContents;

public final class ReadabilityTabUtils implements ReadabilityController {
    /**
     * The class has no fields, so one shared instance behaves the same as any new one.
     */
    public static final ReadabilityTabUtils DEFAULT_READABILITY_CONTROLLER = new ReadabilityTabUtils();

    @Override // com.yandex.browser.tabs.readability.ReadabilityController
    public boolean isReadabilityMode() {
        return false;
    }

    @Override // com.yandex.browser.tabs.readability.ReadabilityController
    public boolean isReadabilityModeAvailable() {
        return false;
    }

    @Override // com.yandex.browser.tabs.readability.ReadabilityController
    public void onWebContentsSwapped(WebContents webContents) {
    }

    @Override // com.yandex.browser.tabs.readability.ReadabilityController
    public void switchReadabilityMode(int readabilitySource, boolean isReadabilityModeOn) {
    }
}
