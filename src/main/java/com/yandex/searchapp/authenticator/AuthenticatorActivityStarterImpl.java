/*
 * Opens AuthenticatorActivity on top of a suitable app activity, either with an EntryPointConfig
 * or from a deep-link Uri with extras. Both overloads pick the first running ComponentActivity
 * whose lifecycle is at least STARTED, fall back to ApplicationStatus.sActivity, and return false
 * when neither exists. The config overload stores its config in the static
 * DrawableUtilsApp.config, while the Uri overload sets that field to null, so the field follows
 * the latest launch. Once a host activity is found, both return true, including when the launch
 * throws one of the two caught exceptions.
 */
package com.yandex.searchapp.authenticator;

import com.yandex.browser.report.MainReporter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.room.util.DBUtilApp;

import coil.util.DrawableUtilsApp;

import com.yandex.android.common.logger.Log;
import com.yandex.auth.authenticator.library.deps.EntryPointConfig;
import com.yandex.searchapp.authenticator.activity.AuthenticatorActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.chromium.base.ApplicationStatus;

public final class AuthenticatorActivityStarterImpl {
        public boolean startActivity(EntryPointConfig entryPointConfig) {
        // Prefer a running activity that is at least started, otherwise fall back to the last known one.
        Activity activity;
        // With ApplicationStatus not initialized no lookup happens, activity stays null and the
        // method returns false.
        if (ApplicationStatus.isInitialized()) {
            ArrayList runningActivities = ApplicationStatus.getRunningActivities();
            int size = runningActivities.size();
            int i = 0;
            while (true) {
                // Reset on every pass so that running off the end of the list leaves activity
                // null, which triggers the sActivity fallback.
                activity = null;
                if (i >= size) {
                    break;
                }
                Object candidate = runningActivities.get(i);
                i++;
                Activity candidateActivity = (Activity) candidate;
                // Only ComponentActivity candidates expose a lifecycle here, so others are
                // skipped; for a list of a plain Activity then a RESUMED ComponentActivity, the
                // second is chosen.
                if (candidateActivity instanceof ComponentActivity) {
                    LifecycleRegistry lifecycle = (LifecycleRegistry) ((ComponentActivity) candidateActivity).getLifecycle();
                    if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        activity = candidateActivity;
                        break;
                    }
                }
            }
            if (activity == null) {
                activity = ApplicationStatus.sActivity;
            }
        } else {
            activity = null;
        }
        if (activity == null) {
            DBUtilApp.assertsAreIgnored();
            return false;
        }
        Intent intent = new Intent(activity, AuthenticatorActivity.class);
        // The config is set before startActivity, so it is already in place when the launch
        // begins.
        DrawableUtilsApp.config = entryPointConfig;
        try {
            activity.startActivity(intent);
        } catch (SecurityException e) {
            if (Log.isEnabled()) {
                Objects.toString(intent);
            }
        } catch (ActivityNotFoundException e) {
            if (Log.isEnabled()) {
                Objects.toString(intent);
            }
        }
        // Reached whether the launch succeeded or hit one of the caught exceptions.
        return true;
    }

/**
 * A start_from_notification_param value is parsed as a nested Uri and handed to the config
 * overload. On that path the "authenticator start" event is not logged, and the Bundle is not
 * used.
 */
public final boolean startActivity(Uri uri, Bundle bundle) {
        Activity activity;
        // The nested value is itself parsed as a Uri, e.g. a parameter holding an encoded Uri
        // string becomes that Uri inside the payload.
        if (uri.getQueryParameter("start_from_notification_param") != null) {
            return startActivity(new EntryPointConfig.StartFromNotificationPayload(Uri.parse(uri.getQueryParameter("start_from_notification_param"))));
        }
        if (ApplicationStatus.isInitialized()) {
            ArrayList runningActivities = ApplicationStatus.getRunningActivities();
            int size = runningActivities.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    // Same search as the config overload, but activity is set to null only on
                    // exhaustion because it holds each candidate while testing it.
                    activity = null;
                    break;
                }
                Object candidate = runningActivities.get(i);
                i++;
                activity = (Activity) candidate;
                if (activity instanceof ComponentActivity) {
                    LifecycleRegistry lifecycle = (LifecycleRegistry) ((ComponentActivity) activity).getLifecycle();
                    if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        break;
                    }
                }
            }
            if (activity == null) {
                activity = ApplicationStatus.sActivity;
            }
        } else {
            activity = null;
        }
        if (activity == null) {
            DBUtilApp.assertsAreIgnored();
            return false;
        }
        // Cleared so a config left by an earlier config-based launch is not still set during this
        // Uri-based launch.
        DrawableUtilsApp.config = null;
        Intent intent = new Intent(activity, AuthenticatorActivity.class);
        intent.putExtras(bundle);
        try {
            activity.startActivity(intent);
        } catch (SecurityException e) {
            if (Log.isEnabled()) {
                Objects.toString(intent);
            }
        } catch (ActivityNotFoundException e) {
            if (Log.isEnabled()) {
                Objects.toString(intent);
            }
        }
        // A missing "from" is logged as an empty string; for ?from=push the event carries {"from":
        // "push"}.
        String queryParameter = uri.getQueryParameter("from");
        if (queryParameter == null) {
            queryParameter = "";
        }
        MainReporter.logEvent("authenticator start", MapsKt.mutableMapOf(new Pair<>("from", queryParameter)));
        return true;
    }

}
