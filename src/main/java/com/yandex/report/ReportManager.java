/*
 * Static registry that sorts reporters into keyed ReporterGroups and forwards activity lifecycle
 * calls to every registered reporter. fillReporterGroup must run for a key before getReporter
 * returns a real group for it. sReporters holds the individual reporters from all groups, not the
 * groups themselves, so each reporter gets one lifecycle call even when it belongs to several
 * groups.
 */
package com.yandex.report;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ReportManager {
    /**
     * Global switch read by ReporterGroup: when false, a reporter still receives an event only if
     * its canLogEvent approves it.
     */
    public static boolean sStatEnabled = true;

    public static final HashSet<AbstractReporter> sReporters = new HashSet<>();

    public static final HashMap<String, ReporterGroup> sGroups = new HashMap<>();

    public static void onActivityPause(Activity activity) {
        for (AbstractReporter reporter : sReporters) {
            reporter.onActivityPause();
        }
    }

    public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        for (AbstractReporter reporter : sReporters) {
            reporter.getClass();
        }
    }

    public static void onActivityStart(Activity activity) {
        for (AbstractReporter reporter : sReporters) {
            reporter.getClass();
        }
    }

    public static void onActivityStop(Activity activity) {
        for (AbstractReporter reporter : sReporters) {
            reporter.onActivityStop(activity);
        }
    }


    public static void onActivityResume(Activity activity) {
        for (AbstractReporter reporter : sReporters) {
            reporter.onActivityResume();
        }
    }

    public static void onActivityDestroy(Activity activity) {
        for (AbstractReporter reporter : sReporters) {
            reporter.getClass();
        }
    }

    public static void fillReporterGroup(final String groupHash, AbstractReporter... reporters) {
        // Creates the group on first use, so repeated calls with one key add to the same group;
        // null reporters are skipped and duplicates collapse in both HashSets.
        ReporterGroup group = sGroups.get(groupHash);
        if (group == null) {
            group = new ReporterGroup();
            sGroups.put(groupHash, group);
        }

        for (AbstractReporter reporter : reporters) {
            if (reporter != null) {
                sReporters.add(reporter);
                group.mReporters.add(reporter);
            }
        }

    }

    public static AbstractReporter getReporter(String groupHash) {
        AbstractReporter reporter = sGroups.get(groupHash);
        if (reporter == null) {
            // Unknown keys get the shared buffering stub instead of null, so callers never need a
            // null check.
            return IllegalStateReporter.INSTANCE;
        }
        return reporter;
    }
}
