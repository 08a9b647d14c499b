/*
 * One Runnable that carries out one of two tasks, chosen by classId. Each constructor sets classId
 * and fills the shared fields. For id 0 it updates the bar notification through the current
 * notification controller on behalf of a NotificationJobService, then ends the job. For id 1 it
 * asks a SlidingDelegate to smooth-scroll to an Anchor. In both cases the two booleans are passed
 * through as the second and third arguments.
 */
package ru.yandex.searchlib.notification;

import android.app.job.JobParameters;
import android.os.Parcelable;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.delegates.sliding.SlidingDelegate;
import ru.yandex.searchlib.SearchLibCommon;

public final class NotificationJobService$1 implements Runnable {
    // 0: notification update job, 1: sliding panel scroll to an anchor
    public final int classId;
    public final Parcelable val$params;
    public final boolean val$updatePreferences;
    public final boolean val$forceUpdateNotification;
    public final Object this$0;

    @Override
    public final void run() {
        // The booleans mean update-preferences and force-update only for id 0; for id 1 they are
        // just the two flags forwarded to the scroll call.
        boolean z = this.val$updatePreferences;
        boolean z2 = this.val$forceUpdateNotification;
        switch (this.classId) {
            case 0:
                NotificationJobService notificationJobService = (NotificationJobService) this.this$0;
                SearchLibCommon.impl().mBarComponent.getClass();
                NotificationControllers.getNotificationController().updateNotification(notificationJobService, z, z2);
                // jobFinished runs only after updateNotification returns, and false asks the
                // scheduler not to reschedule the job.
                notificationJobService.jobFinished((JobParameters) this.val$params, false);
                return;
            // Any classId other than 0 lands here, and only the SlidingDelegate constructor sets a
            // nonzero id (1).
            default:
                ((SlidingDelegate) this.this$0).smoothScrollToAnchorInternal((Anchor) this.val$params, z, z2);
                return;
        }
    }

    public NotificationJobService$1(SlidingDelegate slidingDelegate, Anchor anchor, boolean z, boolean z2) {
        this.classId = 1;
        this.val$params = anchor;
        this.val$updatePreferences = z;
        this.val$forceUpdateNotification = z2;
        this.this$0 = slidingDelegate;
    }

    /**
     * The argument order differs from the other constructor: the JobParameters come last here, but
     * the Anchor comes second there.
     */
    public NotificationJobService$1(NotificationJobService notificationJobService, boolean z, boolean z2, JobParameters jobParameters) {
        this.classId = 0;
        this.this$0 = notificationJobService;
        this.val$updatePreferences = z;
        this.val$forceUpdateNotification = z2;
        this.val$params = jobParameters;
    }
}
