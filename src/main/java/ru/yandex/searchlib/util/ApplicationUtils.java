/*
 * Static helpers for package-level tasks: a fixed list of search app package names, switching one
 * of this app's components on or off, and choosing, from a set of candidate packages, the one with
 * the smallest recorded timestamp.
 */
package ru.yandex.searchlib.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;

@SuppressWarnings({"PMD.ClassNamingConventions"})
public abstract class ApplicationUtils {
    // Built with Arrays.asList, so the list has a fixed size and add or remove calls throw.
    public static final List<String> SEARCHAPP_PACKAGES = Arrays.asList(
            "ru.yandex.searchplugin",
            "ru.yandex.searchplugin.beta",
            "ru.yandex.searchplugin.canary",
            "ru.yandex.searchplugin.nightly",
            "com.yandex.searchapp",
            "com.yandex.searchapp.beta",
            "com.yandex.searchapp.canary",
            "com.yandex.searchapp.nightly");

    public static void enableComponent(final Context context, final Class<?> clazz, final boolean enable) {
        final PackageManager packageManager = context.getPackageManager();
        final ComponentName componentName = new ComponentName(context, clazz);
        final int newState;
        if (enable) {
            newState = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        } else {
            newState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        }
        // DONT_KILL_APP keeps the running app alive when the setting changes; any Throwable is
        // logged and swallowed, so callers never see a failure.
        try {
            packageManager.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
        } catch (final Throwable ignored) {
            SearchLibInternalCommon.logException();
        }
    }

    // Candidates missing from the map are skipped, and the result is null when none match or the
    // collection is empty.
    public static String getEarliestInstalledPackage(final HashMap<String, Long> packagesWithTimestamps,
                                                     final Collection<String> packages) {
        String minPackage = null;
        long minTimestamp = Long.MAX_VALUE;
        for (final String pkg : packages) {
            final Long timestamp = packagesWithTimestamps.get(pkg);
            // The strict comparison keeps the first candidate on a tie: for timestamps a=300,
            // b=100, c=100 visited in order a, b, c, the result is b.
            if (timestamp != null && timestamp < minTimestamp) {
                minTimestamp = timestamp;
                minPackage = pkg;
            }
        }
        return minPackage;
    }

}
