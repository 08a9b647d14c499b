/*
 * Decides, from activity lifecycle events across all activities, when returning to the app should
 * start a new session. On STOPPED it asks SessionnessEndHelper whether the session window has
 * elapsed and latches that answer. On RESUMED it logs a "sessionness" event and, if the
 * sessionness preference is on and the launch is not yet handled, starts MainActivity with the
 * SESSIONNESS action. mSessionnessHandled blocks repeat launches until some activity is destroyed.
 */
package com.yandex.browser.activator.sessionness;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.yandex.browser.appcommons.coldstart.ColdStartInfo;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.GalleryReportManager;
import com.yandex.report.ReportManager;

import java.util.HashMap;

import org.chromium.base.ActivityState;
import org.chromium.base.ApplicationStatus;
import org.chromium.base.ApplicationStatusMembers.ActivityStateListener;

import ru.yandex.searchplugin.MainActivity;

public final class SessionnessControllerReal {

    public final PreferencesManager mPreferencesManager;

    public final Application mApplication;

    public final SessionnessEndHelper mSessionnessEndHelper;

    public final ColdStartInfo mColdStartInfo;

    /**
     * Launch interval in milliseconds that goes into the report, logged in whole seconds. A value
     * of -1 combined with a hot start suppresses the report.
     */
    public long mLastInterval;

    /**
     * Latched true by a STOPPED event once the window has elapsed; cleared only by
     * startNewSession.
     */
    public boolean mSessionEnded;

    /**
     * Set when a new-session launch is issued; reset when any activity is destroyed, so a later
     * qualifying resume can launch again.
     */
    public boolean mSessionnessHandled;

    public SessionnessControllerReal(
            final PreferencesManager preferencesManager,
            final GalleryReportManager galleryReportManager,
            final Application application,
            final SessionnessEndHelper sessionnessEndHelper,
            final ColdStartInfo coldStartInfo) {
        mPreferencesManager = preferencesManager;
        mApplication = application;
        mSessionnessEndHelper = sessionnessEndHelper;
        mColdStartInfo = coldStartInfo;
        ApplicationStatus.registerStateListenerForAllActivities(new ActivityStateListener() {
            @Override
            public void onActivityStateChange(Activity activity, int newState) {
                switch (newState) {
                    case ActivityState.STOPPED:
                        // Once latched true, the flag is not recomputed on later stops, so the
                        // ended state survives until a new session is started.
                        if (!mSessionEnded) {
                            mSessionEnded = mSessionnessEndHelper.hasSessionEnded();
                        }
                        break;
                    case ActivityState.RESUMED:
                        // The report runs first, so it records the new-session decision made
                        // below. hasSessionEnded is still true at this point, because
                        // startNewSession has not yet set the handled flag.
                        reportSessionness();
                        if (hasSessionEnded()) {
                            startNewSession();
                        }
                        break;
                    case ActivityState.DESTROYED:
                        // Any destroyed activity re-arms the handling, not only the launched
                        // MainActivity.
                        mSessionnessHandled = false;
                        break;
                }
            }
        });
    }

    public boolean hasSessionEnded() {
        // All three must hold. For example, preference on, not yet handled and ended latched gives
        // true; turning the preference off makes it false even after the window has elapsed.
        return (Boolean) mPreferencesManager.sessionness.retrieve() && !mSessionnessHandled && mSessionEnded;
    }

    public void reportSessionness() {
        final boolean sessionEnded = hasSessionEnded();
        final boolean on = (Boolean) mPreferencesManager.sessionness.retrieve();
        final boolean isColdStart = mColdStartInfo.isColdStart();
        final long launchInterval = mLastInterval;
        // With no known interval on a hot start there is nothing to report, so no event is logged.
        if (launchInterval == -1 && !isColdStart) {
            return;
        }
        // Worked example: a hot start with sessionness on, an ended session and an interval of
        // 125000 ms logs {"status hot": "new session", "timer hot": "125"}. Integer division
        // truncates to whole seconds.
        StringBuilder status = (new StringBuilder())
                .append(isColdStart ? "status cold" : "status hot");
        StringBuilder launchType = new StringBuilder();
        launchType.append(on ? (sessionEnded ? "new session" : "old session") : "off");
        StringBuilder launchTypeCold = (new StringBuilder()).append(isColdStart ? "timer cold" : "timer hot");
        StringBuilder anyType = new StringBuilder();
        anyType.append(launchInterval / 1000);
        anyType.append("");

        HashMap<String, String> data = new HashMap<>();
        data.put(status.toString(), launchType.toString());
        data.put(launchTypeCold.toString(), anyType.toString());
        ReportManager.getReporter("main").logEvent("sessionness", data);
    }

    public void startNewSession() {
        // The flags are set before launching, so the RESUMED event caused by this launch sees the
        // session as handled and does not start another one.
        mSessionnessHandled = true;
        mSessionEnded = false;
        LibBroStatics.getEntryActivityClass();
        Intent intent = new Intent(mApplication, MainActivity.class);
        intent.putExtra("ybma_intent_source", "Sessionness");
        intent.setAction("com.yandex.browser.action.SESSIONNESS");
        // NEW_TASK is required because the activity is started from the Application context rather
        // than an Activity. CLEAR_TOP removes the activities above an existing MainActivity in its
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mApplication.startActivity(intent);
    }
}
