/*
 * On each activity creation, prepares notification preferences and replaces any pending search
 * notification work with a fresh show/hide task. It performs the same steps as the disabled branch
 * of SearchNotificationLauncher.updateNotification, but without checking the feature flag or the
 * preference.
 */
package com.yandex.browser.notifications.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService$CommandProcessor;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.notifications.common.NotificationPreferenceSetter;
import com.yandex.browser.notifications.common.NotificationProvider;

public final class SearchNotificationHideTrigger implements ActivityCreate {
    public final NotificationPreferenceSetter mPreferenceSetter;
    public final SearchNotificationPublisher mSearchNotificationPublisher;

    public SearchNotificationHideTrigger(
            SearchNotificationPublisher searchNotificationPublisher,
            NotificationPreferenceSetter notificationPreferenceSetter) {

        mSearchNotificationPublisher = searchNotificationPublisher;
        mPreferenceSetter = notificationPreferenceSetter;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        mPreferenceSetter.prepare();

        SearchNotificationPublisher searchNotificationPublisher = this.mSearchNotificationPublisher;
        // Both task slots are cancelled with cancel(false) and cleared before the new task is
        // stored, so afterwards only the show/hide slot is set.
        if (searchNotificationPublisher.mBuilderTask != null) {
            searchNotificationPublisher.mBuilderTask.cancel(false);
            searchNotificationPublisher.mBuilderTask = null;
        }
        if (searchNotificationPublisher.mShowHideTask != null) {
            searchNotificationPublisher.mShowHideTask.cancel(false);
            searchNotificationPublisher.mShowHideTask = null;
        }
        // The task is built over the provider wrapper's application, cast to NotificationProvider,
        // and runs on the low-priority executor.
        searchNotificationPublisher.mShowHideTask = new JobIntentService$CommandProcessor((NotificationProvider) searchNotificationPublisher.mProviderWrapper.application, 6, false);
        searchNotificationPublisher.mShowHideTask.executeOnExecutor(YaExecutor.LOW_PRIORITY_EXECUTOR, new Void[0]);
    }
}
