package com.yandex.browser.tabs.navigation;

import android.content.Intent;

/** Hears each external app that ExternalAppController started successfully. */
public interface ExternalAppStartObserver {
    void onExternalAppStart(Intent intent);
}
