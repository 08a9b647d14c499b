/*
 * Shows the license agreement in two steps: it first records a state with the performance stats
 * manager, then opens the license link from string resources in an app outside this one.
 */
package ru.yandex.searchplugin.morda.standalone.welcome;

import androidx.fragment.app.FragmentActivity;

import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.utils.Device;

public final class ExternalBrowserLicenseAgreement {
    public final FragmentActivity activity;
    public final AppPerformanceStatsManagerImpl appPerformanceStatsManager;

    public ExternalBrowserLicenseAgreement(YandexBrowserMainActivity activity,
            AppPerformanceStatsManagerImpl appPerformanceStatsManager) {
        this.activity = activity;
        this.appPerformanceStatsManager = appPerformanceStatsManager;
    }

    public final void showLicenseAgreement() {
        // The value passed to trackState is fixed at 4, and the stats call always runs before the
        // link is opened.
        final int videoTutorialFinishAction = 4;
        appPerformanceStatsManager.trackState(videoTutorialFinishAction);
        Config.isSearchApp();
        Device.openLinkExternal(activity, activity.getString(R.string.license_link_searchapp));
    }
}
