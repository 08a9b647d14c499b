/*
 * Lets a service-based browser loader hand off start commands, browser process start, destroy
 * events and its continuation mode.
 */
package com.yandex.browser.loader;

import android.content.Intent;

public interface ServiceBrowserLoader$Callbacks {
    int getContinuationMode();

    void handleBrowserProcessStarted();

    void handleDestroy();

    void handleStartCommand(int startId, Intent intent);
}
