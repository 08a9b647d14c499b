/*
 * Turns a deeplink into a periodic background task for resumption notifications. It unwraps the
 * app-specific scheme, splits the "resumption_notification" query parameter into a title and raw
 * spec strings, and converts each string into a ResumptionNotificationShowingSpecs. If there is
 * anything to show, it builds a persisted periodic TaskInfo whose extras carry the original
 * deeplink for ResumptionNotificationsPeriodicTask. The final step is posted to the UI thread.
 */
package com.yandex.browser.resumption.notifications;

import android.content.Context;
import android.net.Uri;
import android.os.PersistableBundle;


import com.appsflyer.internal.AFj1sSDK$$ExternalSyntheticLambda3;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.PhoneFeature;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.pay.base.api.YPay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.chromium.components.background_task_scheduler.TaskInfo;
import org.chromium.components.background_task_scheduler.TaskInfo$Builder;
import org.chromium.components.background_task_scheduler.TaskInfo$PeriodicInfo;
import org.chromium.components.background_task_scheduler.TaskInfo$PeriodicInfo$Builder;

/**
 * Helper class to schedule Resumption Notifications
 */
public final class ResumptionNotificationsScheduler {
    public final Context context;

    public ResumptionNotificationsScheduler(final Context context) {
        this.context = context;
    }

    /**
     * Schedules Resumption Notifications to be shown by provided uri
     *
     * @param deeplinkUri to parse for specs
     */
    public final void schedule(final Uri deeplinkUri) {
        // When unwrapping returns null, nothing is scheduled.
        final String unwrappedDeeplink = DaggerKt.unwrapSpecificAppScheme(deeplinkUri);
        if (unwrappedDeeplink != null) {
            final Uri unwrappedDeeplinkUri = Uri.parse(unwrappedDeeplink);
            final String unwrappedResumptionNotificationsParameter = unwrappedDeeplinkUri.getQueryParameter(
                    "resumption_notification");
            final Pair notificationsInfo;

            // Without the parameter both the title and the spec list are empty, which fails the
            // check below, so nothing is scheduled.
            if (unwrappedResumptionNotificationsParameter != null) {
                notificationsInfo =
                        ResumptionNotificationParams.getResumptionNotificationsInfo(unwrappedResumptionNotificationsParameter);
            } else {
                notificationsInfo = new Pair<>("", CollectionsKt.emptyList());
            }
            final String title = (String) notificationsInfo.getFirst();
            final List<String> rawSpecs = (List<String>) notificationsInfo.getSecond();

            // The initial capacity is the raw list's size (10 applies only to non-collections);
            // each raw string becomes one spec, in order.
            final ArrayList<ResumptionNotificationShowingSpecs> specs =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawSpecs, 10));
            for (String rawSpec : rawSpecs) {
                specs.add(ResumptionNotificationParams.toResumptionNotificationShowingSpecs(rawSpec));
            }

            // Schedules when there is at least one spec or a title with a non-whitespace
            // character; a title of spaces alone counts as blank.
            if (!specs.isEmpty() || !StringsKt.isBlank(title)) {
                final PhoneFeature feature = Features.RESUMPTION_NOTIFICATIONS;
                // Config values are in minutes with a default of 0; for example, 30 minutes
                // becomes 1,800,000 ms.
                final long checkPeriod = TimeUnit.MINUTES.toMillis(
                        ConfigCore.getParam_kN8jCws(feature,
                                "scheduler_interval_minutes",
                                0));
                final long flexPeriod = TimeUnit.MINUTES.toMillis(
                        ConfigCore.getParam_kN8jCws(feature,
                                "scheduler_flex_minutes",
                                0));
                final TaskInfo$PeriodicInfo$Builder periodicInfoBuilder = new TaskInfo$PeriodicInfo$Builder();
                periodicInfoBuilder.mIntervalMs = checkPeriod;
                periodicInfoBuilder.mFlexMs = flexPeriod;
                // Flex is always enabled, even when the configured flex is 0 ms.
                periodicInfoBuilder.mHasFlex = true;
                periodicInfoBuilder.mExpiresAfterWindowEndTime = false;
                final TaskInfo$PeriodicInfo periodicInfo = new TaskInfo$PeriodicInfo(periodicInfoBuilder);

                // 200035 is the id of the periodic resumption notifications task
                final TaskInfo$Builder taskInfoBuilder = new TaskInfo$Builder(200035, periodicInfo);
                // The update-current and persisted flags let a new schedule under the same id
                // replace the old task and keep the task across device restarts.
                taskInfoBuilder.mUpdateCurrent = true;
                taskInfoBuilder.mIsPersisted = true;
                final PersistableBundle extras = new PersistableBundle();
                // Stores the original deeplink, not the unwrapped one; the periodic task parses
                // its specs from this string.
                extras.putString("deeplink", deeplinkUri.toString());
                taskInfoBuilder.mExtras = extras;
                final TaskInfo taskInfo = new TaskInfo(taskInfoBuilder);

                // The built task info, the specs and the title go to a lambda that runs on the UI
                // thread.
                YPay.runOnUiThread(new AFj1sSDK$$ExternalSyntheticLambda3(this, taskInfo, specs, title, 12), 6);
            }
        }
    }
}
