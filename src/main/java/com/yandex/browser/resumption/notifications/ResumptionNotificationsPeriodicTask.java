/*
 * Background task that, each time it is started, decides for the deeplink saved in the task extras
 * whether resumption notifications still need showing, and shows them. It needs a delegate, reads
 * the specs from the deeplink and checks their statuses. It then checks the notification
 * permission, initializes the "browser" channels and shows either every spec or only the first one
 * that succeeds, depending on the mode. The boolean result tells whether any spec was still
 * pending.
 */
package com.yandex.browser.resumption.notifications;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.camera.CameraApi;
import com.yandex.yatagan.Optional;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

import org.chromium.components.background_task_scheduler.BackgroundTask;
import org.chromium.components.background_task_scheduler.TaskParameters;
import org.chromium.components.browser_ui.notifications.channels.ChannelsInitializer;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ResumptionNotificationsPeriodicTask implements BackgroundTask {
    /**
     * When value is null, every start returns false and every stop returns false.
     */
    public final Optional<ResumptionNotificationTaskDelegate> optionalTaskDelegate;

    public ResumptionNotificationsPeriodicTask(Optional<ResumptionNotificationTaskDelegate>
                                                       optionalTaskDelegate) {
        this.optionalTaskDelegate = optionalTaskDelegate;
    }

    @Override
    public final boolean onStartTask(Context context,
                                     final TaskParameters taskParameters,
                                     final NetworkRequest callback)
    {
        final ResumptionNotificationTaskDelegate delegate =
                (ResumptionNotificationTaskDelegate) optionalTaskDelegate.value;
        if (delegate != null) {
            // This is the string ResumptionNotificationsScheduler stores under "deeplink"; without
            // it the task returns false.
            String deeplink = ((BaseBundle) taskParameters.mExtras).getString("deeplink");

            if (deeplink != null) {
                Uri deeplinkUri = Uri.parse(deeplink);

                final CameraApi notificationsManager = delegate.notificationsManager;

                // Check the statuses before initializing the channels:
                // status 2 or 3 means that a notification still has to be shown
                final Pair<ResumptionNotificationsShowingMode, List<ResumptionNotificationShowingSpecs>>
                        specs = CameraApi.getResumptionNotificationSpecs(deeplinkUri);
                final List<ResumptionNotificationShowingSpecs> specsList = specs.getSecond();
                // Set at the first spec with status 2 or 3; every other status counts as not
                // pending.
                boolean isAnySpecsNeedToShow = false;
                for (ResumptionNotificationShowingSpecs element : specsList) {
                    final int notificationStatus = notificationsManager.getNotificationStatus(element);
                    if (notificationStatus == 2 || notificationStatus == 3) {
                        isAnySpecsNeedToShow = true;
                        break;
                    }
                }

                // Below API 33 no runtime permission is needed; from 33 on, POST_NOTIFICATIONS
                // must be granted, which checkSelfPermission reports as 0 (PERMISSION_GRANTED).
                // Otherwise nothing is shown.
                if (isAnySpecsNeedToShow && (Build.VERSION.SDK_INT < 33
                        || ((Context) notificationsManager.mWindowUtil)
                                .checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0))
                {
                    ((ChannelsInitializer) ((Lazy) notificationsManager.mCameraTypeChecker).getValue())
                            .ensureInitialized("browser");

                    // The specs are read a second time from the same URI, and this second read
                    // supplies both the mode and the list that is shown.
                    final Pair<ResumptionNotificationsShowingMode,
                            List<ResumptionNotificationShowingSpecs>> specList =
                            CameraApi.getResumptionNotificationSpecs(deeplinkUri);
                    final ResumptionNotificationsShowingMode showingModeOpt = specList.getFirst();
                    final List<ResumptionNotificationShowingSpecs> specsPref = specList.getSecond();

                    switch (showingModeOpt) {
                        // ALL hands every spec to showNotificationIfNeeded and ignores each
                        // result.
                        case ALL:
                            for (final ResumptionNotificationShowingSpecs notificationSpecs : specsPref) {
                                notificationsManager.showNotificationIfNeeded(
                                        notificationSpecs,
                                        showingModeOpt
                                );
                            }
                            break;
                        // SINGLE stops at the first spec whose show call returns true, and shows
                        // nothing once the "any_resumption_notification_shown" preference (default
                        // false, reread for each spec) is true. Example: with specs A, B, C where
                        // B is shown, A and B are tried and C is not.
                        case SINGLE:
                            for (final ResumptionNotificationShowingSpecs notificationSpecs : specsPref) {
                                final boolean anyResumptionNotificationShown = CommonPreferences.getBoolean(
                                        "any_resumption_notification_shown",
                                        false
                                );

                                if (anyResumptionNotificationShown ||
                                    notificationsManager.showNotificationIfNeeded(
                                            notificationSpecs,
                                            showingModeOpt
                                    ))
                                {
                                    // This leaves only the spec loop; the break after it leaves
                                    // the switch.
                                    break;
                                }
                            }
                            break;
                        // Neither current enum constant reaches this branch; it calls the helper
                        // and returns false.
                        default:
                            bl0$$ExternalSyntheticLambda0.m();
                            return false;
                    }
                }

                // True whenever a spec was pending, also when the permission was denied or nothing
                // was actually shown.
                return isAnySpecsNeedToShow;
            }
        }

        return false;
    }

    @Override
    public final boolean onStopTask(Context context, TaskParameters taskParameters) {
        // The result depends only on whether a delegate is present.
        return optionalTaskDelegate.value != null;
    }
}
