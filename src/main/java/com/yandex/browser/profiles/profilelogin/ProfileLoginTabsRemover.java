/*
 * Builds a tab remover for the browser's main activity. The static lookup scans Android's running
 * activities and takes the first main activity that is not destroyed. It passes that activity
 * component's tab manager provider and optional tab group controller into a
 * ProfileLoginActivityTabsRemover, and returns null when no such activity exists. The instance
 * fields hold a session service provider and an optional shared space service.
 */
package com.yandex.browser.profiles.profilelogin;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Optional;

import java.util.Iterator;
import java.util.List;

import org.chromium.base.ApplicationStatus;

public final class ProfileLoginTabsRemover {
    public final DoubleCheckProvider sessionService;
    public final Optional sharedSpaceService;

    public ProfileLoginTabsRemover(DoubleCheckProvider doubleCheck, Optional optional) {
        this.sessionService = doubleCheck;
        this.sharedSpaceService = optional;
    }

    public static ProfileLoginActivityTabsRemover getActivityTabsRemover() {
        YandexBrowserMainActivity yandexBrowserMainActivity;
        // When several main activities are running, list order decides which one is used.
        List runningActivities = ApplicationStatus.getRunningActivities();
        Iterator it = runningActivities.iterator();
        while (true) {
            if (!it.hasNext()) {
                yandexBrowserMainActivity = null;
                break;
            }
            Activity activity = (Activity) it.next();
            // A destroyed activity in the list is skipped, so only a live one can be returned.
            if ((activity instanceof YandexBrowserMainActivity) && !activity.isDestroyed()) {
                yandexBrowserMainActivity = (YandexBrowserMainActivity) activity;
                break;
            }
        }
        if (yandexBrowserMainActivity == null) {
            return null;
        }
        // The cast assumes the activity's component is this implementation; any other type throws
        // ClassCastException.
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl adoptActivity = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) yandexBrowserMainActivity.getComponent();
        Yatagan$PilotServiceComponent$ProviderImpl provider = new PilotActivityProviderImpl(adoptActivity, 47, 12);
        Optional tabGroupController = adoptActivity.optOfComYandexBrowserLibTabImplGroupTabGroupControllerImpl();
        return new ProfileLoginActivityTabsRemover(provider, tabGroupController);
    }
}
