/*
 * Holds a string map shared across the application and the activity that was resumed most
 * recently. The most recent activity is tracked by a lifecycle callback registered in the
 * constructor. reportUrl and the activity enricher both compare their activity against
 * lastResumedActivity before writing, so the foreground activity decides the entries.
 */
package com.yandex.browser.rt;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.android.common.logger.Log;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class ApplicationRTEnvironment {

    @NonNull
    public final LinkedHashMap<String, String> environment = new LinkedHashMap<>();
    @Nullable
    public Activity lastResumedActivity;

    public ApplicationRTEnvironment(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Only the resume event is tracked, so the field keeps the last resumed activity
                // until another one resumes.
                lastResumedActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) { }

            @Override
            public void onActivityDestroyed(Activity activity) { }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) { }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        });
    }

    /**
     * A null uri removes "url". Otherwise the query is cleared and the fragment replaced before
     * storing, so query parameters never reach the map.
     */
    public final void reportUrl(@NonNull Activity activity, @Nullable Uri uri) {
        if (lastResumedActivity == activity) {
            if (uri == null) {
                environment.remove("url");
            } else {
                String url = uri.buildUpon().clearQuery().fragment("").build().toString();
                environment.put("url", url);
            }
        } else if (Log.isEnabled()) {
            activity.getLocalClassName();
            Objects.toString(uri);
        }
    }

}
