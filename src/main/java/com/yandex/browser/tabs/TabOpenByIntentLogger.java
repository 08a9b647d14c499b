/*
 * Keeps the hosting activity and a lazily supplied tab-open report manager, both passed in by the
 * constructor.
 */
package com.yandex.browser.tabs;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.yatagan.Lazy;

public final class TabOpenByIntentLogger {
    public final Activity mActivity;
    public final Lazy mTabOpenReportManager;

    public TabOpenByIntentLogger(final Lazy tabOpenReportManager,
            final MordaStateNotifierImpl mMordaStateNotifier,
            final YandexBrowserMainActivity mActivity) {
        this.mTabOpenReportManager = tabOpenReportManager;
        // The parameter mActivity shadows the field, so the field must be reached through this.
        this.mActivity = mActivity;

    }
}
