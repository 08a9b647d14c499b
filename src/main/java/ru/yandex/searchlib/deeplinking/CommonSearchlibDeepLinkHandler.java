/*
 * Handles a deep link asking to show the search bar. When the URL has a true "show_bar" query
 * parameter, it enables the bar in the install manager's notification preferences and moves the
 * stored install status to 5. It then starts the notification for the active bar application, if
 * there is one, and posts a delayed task to the main thread. Any other URL is left unhandled.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.chromium.media.MediaDrmBridge$1;

import ru.rustore.sdk.appupdate.NotificationBarController;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidableCommonPreferences;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.searchlib.InstallManager;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarter;

public final class CommonSearchlibDeepLinkHandler implements DeepLinkHandler {

    public final InstallManager mInstallManager;

    public CommonSearchlibDeepLinkHandler(InstallManager installManager) {
        mInstallManager = installManager;
    }

    @Override
    public boolean handle(LaunchActivity activity, Uri url, Bundle referrerData) {
        if (url.getBooleanQueryParameter("show_bar", false)) {
            InstallManager installManager = mInstallManager;
            ClidManager clidManager = (ClidManager) installManager.mClidManager;
            NotificationPreferences notificationPreferences = (NotificationPreferences) installManager.mNotificationPreferences;
            // The status is read before any edit, so the checks below see the earlier value.
            int installStatus = notificationPreferences.getInstallStatus(1);
            NotificationBarController editor = notificationPreferences.edit();
            editor.setBarEnabled(clidManager, true, -1);
            if (!notificationPreferences.isBarEnabled()) {
                if (installStatus != 0) {
                    // Only statuses 6, 3 and 4 become 5. For example, status 2 is left as it is.
                    if (installStatus == 6 || installStatus == 3 || installStatus == 4) {
                        editor.setInstallStatus(5);
                    }
                } else {
                    // Remember when the bar was enabled from the splash screen
                    long currentTimeMillis = System.currentTimeMillis();
                    // A status of 0 also records the current time under this component key before
                    // the status is set to 5.
                    String installComponentKey = NotificationPreferences.getInstallComponentKey(1, "splash-screen-time");
                    CommonPreferences preferences = (ClidableCommonPreferences) editor.a;
                    // The time is written only when the key is absent or holds a different value.
                    // The Long.MAX_VALUE default never matches a real clock time.
                    if (!preferences.mPreferences.contains(installComponentKey)
                            || preferences.getLong(installComponentKey, Long.MAX_VALUE) != currentTimeMillis) {
                        editor.getEditor().putLong(installComponentKey, currentTimeMillis);
                    }
                    editor.setInstallStatus(5);
                }
            }
            // Every edit above, including the bar flag, is applied here in one step.
            editor.apply();
            try {
                if (false) {
                    throw (InterruptedException) null;
                }
                Context appContext = (Context) installManager.mAppContext;
                String activeBarApplication = clidManager.getActiveBarApplication();
                // With no active bar application, no notification is started.
                if (activeBarApplication != null) {
                    DeviceBan.maybeStartNotification(appContext,
                            new NotificationStarter.Params(activeBarApplication, false, false, false), false);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The task runs on the main looper 500 ms later, whatever thread runs this method.
            new Handler(Looper.getMainLooper()).postDelayed(new MediaDrmBridge$1(installManager, 24), 500L);
            // True tells the caller that this handler took the link.
            return true;
        }
        return false;
    }
}
