/*
 * Sends a return from the browser back to SocialBrowserActivity. It cancels that activity's
 * pending finish callback, reports the reopening with the incoming intent's flags and task id,
 * forwards the incoming data URI as an extra, and then finishes itself.
 */
package com.yandex.passport.internal.ui.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.ComponentsUsage;
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent$SocialBrowser;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.di.DaggerWrapper;

import kotlin.Pair;

public class SocialBrowserDataActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();

        // A missing or cleared reference leaves nothing to cancel.
        Runnable finishRunnable = SocialBrowserActivity.finishRunnableRef != null
            ? (Runnable) SocialBrowserActivity.finishRunnableRef.get()
            : null;
        if (finishRunnable != null) {
            // Removing the callback keeps the scheduled runnable from running now that the browser
            // has come back.
            SocialBrowserActivity.handler.removeCallbacks(finishRunnable);
        }

        super.onCreate(savedInstanceState);
        SocialBrowserReporter socialBrowserReporter = DaggerWrapper.getPassportProcessGlobalComponent().getSocialBrowserReporter();
        socialBrowserReporter.postEvent(AnalyticsTrackerEvent$SocialBrowser.OPEN_FROM_BROWSER, new Pair[]{new Pair<>("flags", String.valueOf(getIntent().getFlags())), new Pair<>("task_id", String.valueOf(getTaskId()))});

        Intent intent = new Intent(this, SocialBrowserActivity.class);
        // getData may return null, and that value is forwarded unchanged.
        intent.putExtra(SocialBrowserActivity.SOCIAL_KEY_URI, getIntent().getData());
        intent.addFlags(67108864);
        startActivity(intent);
        // Finishing right after startActivity leaves only the target activity, as this one shows
        // no UI of its own.
        finish();
    }
}
