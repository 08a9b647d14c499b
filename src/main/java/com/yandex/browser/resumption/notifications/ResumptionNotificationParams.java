package com.yandex.browser.resumption.notifications;

import java.util.List;

import kotlin.Pair;

/**
 * Reads the resumption notification deeplink parameters (called by ResumptionNotificationsScheduler
 * and ResumptionNotificationsClosedBroadcastReceiver under a library's merged name).
 */
public final class ResumptionNotificationParams {
    private ResumptionNotificationParams() {
    }

    /** The parameter's layout is in no file. */
    public static Pair<String, List<String>> getResumptionNotificationsInfo(String parameter) {
        throw new IllegalStateException("body in no file");
    }

    /** The reverse of ResumptionNotificationShowingSpecs.toString(): "id,days,hour". */
    public static ResumptionNotificationShowingSpecs toResumptionNotificationShowingSpecs(String raw) {
        String[] parts = raw.split(",");
        return new ResumptionNotificationShowingSpecs(
                parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    /** The mode's spelling in the parameter is in no file. */
    public static ResumptionNotificationsShowingMode toResumptionNotificationsShowingMode(String mode) {
        throw new IllegalStateException("body in no file");
    }
}
