/*
 * Hosts the push-sync work as a job service. Job-mode starts get a JobPushSyncServlet built from
 * the given logger, while intent-mode starts are turned into direct static calls on that servlet
 * class. Two intent actions are recognised: one sends region and language tags, and one reports a
 * login or logout. Any other action, a null intent or an empty action does nothing.
 */
package ru.yandex.searchplugin.service.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yandex.alice.icon.Logger;
import com.yandex.android.websearch.util.JobServiceCompat$ServiceBase;
import com.yandex.iot.js.AbstractJsHandler;

@SuppressLint("SpecifyJobSchedulerIdRange")
public class PushSyncService extends JobServiceCompat$ServiceBase {
    public static final int clinit = 0;

    @Override // com.yandex.android.websearch.util.JobServiceCompat$ServiceBase
    public final AbstractJsHandler createJobModeServlet(Logger logger) {
        return new JobPushSyncServlet(logger);
    }

    @Override // com.yandex.android.websearch.util.JobServiceCompat$ServiceBase
    public final void convertIntentModeToJobModeStart(Intent intent) {
        // A null intent is treated like one with no action, so the emptiness check below covers
        // both cases.
        String action = intent == null ? null : intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("ru.yandex.searchplugin.pushservice.action.TAGS")) {
                // The foreground flag defaults to false when the extra is absent, while region id
                // and language may be null and are passed on unchanged.
                boolean booleanExtra = intent.getBooleanExtra("ru.yandex.searchplugin.pushservice.extra.IS_FOREGROUND", false);
                String stringExtra = intent.getStringExtra("ru.yandex.searchplugin.pushservice.extra.TAGS_REGION_ID");
                String stringExtra2 = intent.getStringExtra("ru.yandex.searchplugin.pushservice.extra.TAGS_LANG");
                Context applicationContext = getApplicationContext();
                JobPushSyncServlet.sendTags(applicationContext, stringExtra, stringExtra2, booleanExtra);
            } else if (action.equals("ru.yandex.searchplugin.pushservice.action.TRACK_AUTH")) {
                TrackAuthInfo trackAuthInfo = (TrackAuthInfo) intent.getParcelableExtra("ru.yandex.searchplugin.pushservice.extra.TRACK_AUTH_INFO");
                // Without auth info there is nothing to report, so this start is dropped without
                // calling the servlet.
                if (trackAuthInfo != null) {
                    Context applicationContext2 = getApplicationContext();
                    JobPushSyncServlet.trackAuth(applicationContext2, trackAuthInfo);
                }
            }
        }
    }
}
