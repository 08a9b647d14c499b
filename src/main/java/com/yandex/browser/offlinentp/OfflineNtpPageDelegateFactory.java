/*
 * Holds what an offline NTP page delegate needs: the page configurator and report manager as Lazy
 * references, plus resources. The constructor only stores them and calls nothing on the Lazy
 * values.
 */
package com.yandex.browser.offlinentp;

import android.content.res.Resources;

import com.yandex.yatagan.Lazy;

public final class OfflineNtpPageDelegateFactory {
    public final Lazy mOfflineNtpPageConfigurator;
    public final Lazy mReportManager;
    public final Resources mResources;

    public OfflineNtpPageDelegateFactory(Lazy offlineNtpPageConfigurator, Lazy reportManager, Resources resources) {
        this.mOfflineNtpPageConfigurator = offlineNtpPageConfigurator;
        this.mReportManager = reportManager;
        this.mResources = resources;
    }
}
