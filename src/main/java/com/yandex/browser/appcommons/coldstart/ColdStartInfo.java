/*
 * Declares the callbacks through which application and activity lifecycle events report in, and
 * the query for whether this launch is a cold start.
 */
package com.yandex.browser.appcommons.coldstart;

import com.yandex.browser.YandexBrowserMainActivity;

public interface ColdStartInfo {
    boolean isColdStart();

    void onMainActivityCreate(YandexBrowserMainActivity mainActivity, boolean isRestoredFromBackground);

    void onMainActivityStart();

    void onMainActivityStop();

    void onProxyActivityCreate();

    void appOnCreateFinished();
}
