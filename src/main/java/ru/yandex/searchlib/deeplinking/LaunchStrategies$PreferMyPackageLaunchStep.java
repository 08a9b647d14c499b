/*
 * Composite launch step that tries a list of intent steps in two passes. The first pass looks for
 * a step whose intent the current app can handle and launches it pinned to that activity.
 * Otherwise the second pass tries the other resolvable steps in order until one reports success.
 * Steps with no intent or no matching activity are skipped in both passes.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.yandex.searchlib.util.Uris;

public final class LaunchStrategies$PreferMyPackageLaunchStep implements LaunchStrategy$Step {

    public final ArrayList<LaunchStrategies$BaseIntentHandlerStep> mSteps;

    public LaunchStrategies$PreferMyPackageLaunchStep(LaunchStrategies$BaseIntentHandlerStep... steps) {
        // Copies the varargs into a mutable list.
        this(new ArrayList<>(Arrays.asList(steps)));
    }

    public LaunchStrategies$PreferMyPackageLaunchStep(ArrayList<LaunchStrategies$BaseIntentHandlerStep> steps) {
        mSteps = steps;
    }

    @Override
    public final String launch(Context context) {
        if (!mSteps.isEmpty()) {
            String myPkg = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            List<LaunchStrategies$BaseIntentHandlerStep> notInstalledSteps = new ArrayList<>();

            for (LaunchStrategies$BaseIntentHandlerStep step : mSteps) {
                // The component is set on this intent object, so it reaches the launch only for
                // steps whose getIntent returns the same instance each time.
                Intent intent = step.getIntent();
                if (intent == null) {
                    continue;
                }
                List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
                if (Uris.isEmpty(activities)) {
                    continue;
                }
                for (ResolveInfo applicationInfo : activities) {
                    String pkg = applicationInfo.activityInfo.packageName;
                    if (pkg.equals(myPkg)) {
                        intent.setComponent(new ComponentName(applicationInfo.activityInfo.packageName, applicationInfo.activityInfo.name));
                        // Returns this step's result directly, even null, without trying any other
                        // step.
                        return step.launch(context);
                    }
                }
                // Steps that only other apps can handle are kept for the second pass.
                notInstalledSteps.add(step);
            }
            if (!notInstalledSteps.isEmpty()) {
                for (LaunchStrategy$Step step : notInstalledSteps) {
                    // Steps run in list order and the first non-null result wins; with steps A and
                    // B, B runs only if A returns null.
                    String openedApp = step.launch(context);
                    if (openedApp != null) {
                        return openedApp;
                    }
                }
            }
        }
        // Null when the list is empty or no step reported a launch.
        return null;
    }
}
