/*
 * Base launch step that turns the intent from getIntent into an activity start and reports which
 * package handled it. Subclasses supply the intent and may override getBackstack to start extra
 * activities with it. They may also override launchIntentInternal to adjust the intent first. The
 * result is a package name, "other", or null when nothing was started.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Uris;

public abstract class LaunchStrategies$BaseIntentHandlerStep implements LaunchStrategy$Step {

    public abstract Intent getIntent();

    @Override
    public final String launch(Context context) {
        return launchIntentInternal(context, getIntent());
    }

    public String launchIntentInternal(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity, and the context passed in need not be one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        List<Intent> backstackIntents = getBackstack();
        return tryLaunchIntent(context, intent, backstackIntents);
    }

    /**
     * By default there is no back stack, so only the single intent is started.
     */
    public List<Intent> getBackstack() {
        return null;
    }

    public static String tryLaunchIntent(Context context, Intent intent, List<Intent> backstackIntents) {
        // Resolves the matching activities first; with no match, no start is attempted and null is
        // returned.
        List<ResolveInfo> appNameList = context.getPackageManager().queryIntentActivities(intent, 0);
        try {
            if (!Uris.isEmpty(appNameList)) {
                if (backstackIntents != null) {
                    // Inserts the target into the caller's list itself, so launching again with
                    // the same list would add the intent a second time.
                    backstackIntents.add(0, intent);
                    context.startActivities(backstackIntents.toArray(new Intent[backstackIntents.size()]));
                } else {
                    context.startActivity(intent);
                }
                String packageName;
                // A single resolved activity names its package; two or more matches are reported
                // as "other".
                if (appNameList.size() == 1) {
                    packageName = appNameList.get(0).activityInfo.packageName;
                } else {
                    packageName = "other";
                }
                if (packageName != null) {
                    return packageName;
                }
                return "other";
            }
        } catch (ActivityNotFoundException err) {
        } catch (SecurityException err) {
            // An ActivityNotFoundException is swallowed and gives null; a SecurityException also
            // gives null, after being reported to the metrics logger with the first resolved
            // activity's class name.
            String appName = Uris.isEmpty(appNameList) ? "" : appNameList.get(0).activityInfo.name;
            BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
            SearchLibCommon.impl().mMetricaLogger.reportError("Could not launch activity: " + appName, err);
        }
        return null;
    }
}
