/*
 * Reports an overlay or fab action that hands an intent to other apps. The base bundle already
 * holds the page url. When otherAppsLogsAllowed permits, this class also adds the intent's data
 * string and the packages of the activities that can handle the intent. getEvent picks the event
 * name from classId.
 */
package com.yandex.browser.report.reporter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import coil.size.Dimension;

import com.yandex.report.ReportBundle;

import java.util.ArrayList;
import java.util.List;

public final class OverlayWindowReporter$FabExternalAppActionInfo extends OverlayWindowReporter$OverlayWindowVideoActionInfoCommon {
    // 0 reports the fab event, any other value the overlay window event.
    public final int classId;

    public OverlayWindowReporter$FabExternalAppActionInfo(Context context, String action, Intent intent, int classId) {
        super(action);
        this.classId = classId;
        if (Dimension.otherAppsLogsAllowed()) {
            // Flags 0 means no extra PackageManager filtering. Every activity the system resolves
            // for the intent is returned.
            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0x0);
            List<String> readyApps = new ArrayList<>(apps.size());

            for (ResolveInfo resolve : apps) {
                // Entries without activityInfo are skipped, so the list can be shorter than the
                // number of matches. A package that appears in more than one match is added once
                // per match.
                if (resolve.activityInfo != null) {
                    String packageName = resolve.activityInfo.packageName;
                    readyApps.add(packageName);
                }
            }

            // A null data string is stored as "", so "uri" is always present whenever "list" is.
            String data = intent.getDataString();
            ((ReportBundle) parser).put("uri", data == null ? "" : data);
            ((ReportBundle) parser).put("list", readyApps);
        }

    }

    @Override
    public final String getEvent() {
        switch (classId) {
            case 0:
                return "fab action";
            default:
                return "overlay window action";
        }
    }
}
