/*
 * Launch step that opens a URL with a browsable VIEW intent that marks the launch as coming from
 * the search library and carries the entry point. When a clid is given, it is attached as an
 * override extra unless the URL resolves to exactly one activity in the current app. It never uses
 * a back stack and launches through the base class's tryLaunchIntent.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.util.Uris;

public final class LaunchStrategies$OpenSearchappUriLaunchStep extends LaunchStrategies$BaseIntentHandlerStep {

    public final AppEntryPoint mEntryPoint;
    public final Intent mIntent;
    public final ArrayList<Intent> mBackstack;
    public final String mClid;

    public LaunchStrategies$OpenSearchappUriLaunchStep(Uri url, AppEntryPoint entryPoint, String clid) {
        mIntent = new Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(url);
        mEntryPoint = entryPoint;
        mClid = clid;
        // Always null, so getBackstack returns null and no extra activities are started.
        mBackstack = null;
    }

    @Override
    public Intent getIntent() {
        Intent intent = mIntent;
        if (intent == null) {
            return null;
        }
        // The same intent object is changed on every getIntent call, so repeated calls set the
        // same extras and flags again.
        intent.putExtra("EXTRA_FROM_SEARCHLIB", true);
        mEntryPoint.saveToIntent(intent);
        // With CLEAR_TOP and SINGLE_TOP, an instance of the target already running in the task is
        // brought forward with the activities above it cleared, and receives the intent instead of
        // being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public List<Intent> getBackstack() {
        return mBackstack;
    }

    @Override
    public String launchIntentInternal(Context context, Intent intent) {
        // An intent without a data URI is not launched.
        if (intent == null || intent.getData() == null) {
            return null;
        }

        if (mClid != null) {
            // The clid is overridden only when the intent is not handled by this app itself
            boolean resolvesToMyPackage = false;
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
            try {
                if (!Uris.isEmpty(activities)) {
                    String packageName;
                    // Follows the base class's naming, so two or more matches count as "other",
                    // which never equals the app's package, and the clid is then added.
                    if (activities.size() == 1) {
                        packageName = activities.get(0).activityInfo.packageName;
                    } else {
                        packageName = "other";
                    }
                    resolvesToMyPackage = packageName != null && packageName.equals(context.getPackageName());
                }
            } catch (ActivityNotFoundException e) {
            }
            if (!resolvesToMyPackage) {
                // For example, a single match in another package, or no match at all, gets the
                // override clid.
                intent.putExtra("EXTRA_OVERRIDE_CLID", mClid);
            }
        }
        // Calls tryLaunchIntent directly with no back stack, skipping the base class's NEW_TASK
        // step; getIntent has already set that flag.
        return tryLaunchIntent(context, intent, null);
    }
}
