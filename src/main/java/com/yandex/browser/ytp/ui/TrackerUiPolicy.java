/*
 * Contract for deciding tracker presentation: allowed actions, priority and status icon are looked
 * up by int state, and status texts by tracker and Context.
 */
package com.yandex.browser.ytp.ui;

import android.content.Context;

import com.yandex.browser.ytp.YtpController$Tracker;

public interface TrackerUiPolicy {
    TrackerAction[] getAllowedActions(int state);

    String getDetailedStatusText(YtpController$Tracker tracker, Context context);

    int getPriority(int state);

    int getStatusIcon(int state);

    String getStatusText(YtpController$Tracker tracker, Context context);
}
