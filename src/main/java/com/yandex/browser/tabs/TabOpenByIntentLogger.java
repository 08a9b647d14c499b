/*
 * Stores the main activity and a provider for the tab open report manager, which together are the
 * state for logging tabs opened through intents. Both fields are final and are set once in the
 * constructor.
 */
package com.yandex.browser.tabs;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class TabOpenByIntentLogger {
    public final Activity mActivity;
    public final Yatagan$PilotServiceComponent$ProviderImpl mTabOpenReportManager;

    public TabOpenByIntentLogger(final Yatagan$PilotServiceComponent$ProviderImpl tabOpenReportManager,
            final MordaStateNotifierImpl mMordaStateNotifier,
            final YandexBrowserMainActivity mActivity) {
        this.mTabOpenReportManager = tabOpenReportManager;
        this.mActivity = mActivity;

    }
}
