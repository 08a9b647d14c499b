/*
 * Records which activities can handle an incoming web link. For a VIEW intent with an http or
 * https scheme, it asks the package manager for all matching activities and stores their component
 * names, replacing the previous set. Null intents, other actions and other schemes leave the cache
 * as it was.
 */
package com.yandex.browser.tabs.apppickerignore;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class AppPickerIgnoreHelper {
    public final HashSet mCachedResolvers = new HashSet();
    public final Activity mContext;

    public AppPickerIgnoreHelper(Activity context) {
        mContext = context;
    }

    public final void cacheNewIntentResolversIfNeeded(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (!"android.intent.action.VIEW".equals(action)) {
            return;
        }
        String scheme = intent.getScheme();
        if (scheme == null) {
            return;
        }
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return;
        }
        // The copy has its explicit component cleared so the query returns every activity that
        // matches the action and data, not only the targeted one. The caller's intent stays
        // unchanged.
        Intent webIntent = new Intent(intent);
        webIntent.setComponent(null);
        HashSet set = mCachedResolvers;
        set.clear();
        set.addAll(getIntentHandlers(webIntent));
    }

    public final ArrayList getIntentHandlers(Intent intent) {
        // Flags 0 means no MATCH_DEFAULT_ONLY filter, so activities without the default category
        // are included as well.
        List resolvers = mContext.getPackageManager().queryIntentActivities(intent, 0);
        ArrayList result = new ArrayList();
        for (Object resolveInfoObj : resolvers) {
            ResolveInfo resolveInfo = (ResolveInfo) resolveInfoObj;
            // Each entry becomes a package-plus-class component name. Because the cache is a
            // HashSet, a handler that appears twice is stored once.
            result.add(new ComponentName(resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name));
        }
        return result;
    }
}
