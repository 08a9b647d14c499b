/*
 * Sends a turbo app's "goal reached" event to analytics, then answers the caller after a short
 * delay. Session details come from the tab's reporting delegate, with a fallback record when no
 * session is active. The goal name and raw data are added to the parameters, and the same event
 * goes to both the "main" and "adjust" reporters. The reply is posted to the UI thread 200 ms
 * later. Closing the connection, or a connection error, cancels the pending reply.
 */
package com.yandex.browser.turboapps.api.app;

import androidx.annotation.Nullable;

import com.yandex.browser.base.utils.async.CancelableRunnable;
import com.yandex.browser.tabs.turboapps.TurboAppReportingDelegate;
import com.yandex.browser.tabs.turboapps.TurboAppSessionInfo;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.browser.turboapps.api.mojom.AppReportingBackend;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.pay.base.api.YPay;
import com.yandex.report.ReportManager;

import java.util.HashMap;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.system.MojoException;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppReportingBackendImpl implements AppReportingBackend {
    @Nullable
    public final TurboAppTabController mTurboAppTabController;
    /**
     * Holds the pending delayed reply so that close and onConnectionError can cancel it. Only the
     * most recent reply is kept here.
     */
    @Nullable
    public CancelableRunnable mGoalReachedResponseRunnable;

    public AppReportingBackendImpl(WebContents webContents) {
        mTurboAppTabController = TurboAppTabController.fromWebContents(webContents);
    }

    @Override
    public void close() {
        // Clearing the inner runnable stops the posted reply from calling the responder once the
        // pipe has gone away.
        if (mGoalReachedResponseRunnable != null) {
            mGoalReachedResponseRunnable.mRunnable = null;
            mGoalReachedResponseRunnable = null;
        }
    }

    @Override
    public void onConnectionError(MojoException e) {
        if (mGoalReachedResponseRunnable != null) {
            mGoalReachedResponseRunnable.mRunnable = null;
            mGoalReachedResponseRunnable = null;
        }
    }

    @Override
    public void reportGoalReached(String goalName, @Nullable String data,
                                  AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        // Without a tab controller nothing is reported and the caller gets its reply at once.
        if (mTurboAppTabController == null) {
            callback.call();

            return;
        }

        TurboAppReportingDelegate reportingDelegate = mTurboAppTabController.mTurboAppReporterDelegate;
        TurboAppSessionInfo sessionInfo = reportingDelegate.mTurboAppSessionInfo;
        // With no active session, a placeholder record tagged "none" is built from the
        // controller's base and original target URLs.
        if (sessionInfo == null) {
            TurboAppTabController controller = reportingDelegate.mController;
            sessionInfo = new TurboAppSessionInfo("none", controller.mBaseUrl, null, controller.mOriginalTargetUrl);
        }
        HashMap params = TurboAppReportingDelegate.createParamsFromSessionInfo(sessionInfo,
                System.currentTimeMillis());
        params.put("goal name", goalName);
        params.put("data", data);
        // The data string must be a JSON object with a boolean "reportRawName". Null data,
        // malformed JSON, or a missing field gives false. For example, data {"reportRawName":true}
        // with goal "buy" logs the event "buy", and otherwise the event is "activity goal
        // reached".
        boolean reportRawName;
        if (data == null) {
            reportRawName = false;
        } else {
            try {
                reportRawName = new JSONObject(data).getBoolean("reportRawName");
            } catch (JSONException e) {
                reportRawName = false;
            }
        }
        String eventName = reportRawName ? goalName : "activity goal reached";
        // Both reporters get the same event name and the same parameter map.
        ReportManager.getReporter("main").logEvent(eventName, params);
        ReportManager.getReporter("adjust").logEvent(eventName, params);

        Runnable runnable = new GoalReachedResponseRunnable(callback);
        mGoalReachedResponseRunnable = new CancelableRunnable(runnable);
        YPay.postOnUiThreadDelayed(mGoalReachedResponseRunnable, 200);
    }
}
