/*
 * Reports turbo-app session analytics to the "main" reporter, building every event's parameters
 * through createParamsFromSessionInfo. Load failures are logged as "activity event", and stopping
 * a session is logged as "activity closed". mNavigationEntries tracks pending navigations, and the
 * current session info is kept while entries remain, so later failure reports can still carry its
 * ids. Timestamps come from System.currentTimeMillis, and the time provider is only null-checked.
 */
package com.yandex.browser.tabs.turboapps;

import android.text.TextUtils;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.base.utils.SystemTimeProvider;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.render.PhoneRenderViewVisibilityController;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class TurboAppReportingDelegate {
    /**
     * Default value so stopSessionAndReport can always run mRemoveListenerRunnable without a null
     * check.
     */
    public static final Runnable NOOP_RUNNABLE = () -> { };
    public final TurboAppTabController mController;
    public final PhoneRenderViewVisibilityController mRenderViewVisibilityController;
    public final SingleIteratorObserverList mListeners = new SingleIteratorObserverList();
    /**
     * Values are NavigationData carrying a url; onDidFailLoad removes the first entry whose url
     * matches the failed one.
     */
    public final HashMap mNavigationEntries = new HashMap();
    public final SystemTimeProvider mSystemTimeProvider;
    public Runnable mRemoveListenerRunnable = NOOP_RUNNABLE;
    /**
     * Null means no session: stopSessionAndReport then logs nothing, and onDidFailLoad builds a
     * temporary session instead.
     */
    public TurboAppSessionInfo mTurboAppSessionInfo;
    public TurboAppSessionInfo mBackgroundSessionInfo;
    public String mPossibleReason;
    /**
     * Added as "dst url" to the close event only when non-null.
     */
    public String mLeavingDstUrl;
    public boolean mActive = false;

    public TurboAppReportingDelegate(
            TurboAppTabController controller,
            SystemTimeProvider systemTimeProvider,
            PhoneRenderViewVisibilityController renderViewVisibilityController
    ) {
        mController = controller;
        mSystemTimeProvider = systemTimeProvider;
        mRenderViewVisibilityController = renderViewVisibilityController;
    }

    /**
     * Builds the params shared by all session events. "session id" is left out when the session id
     * is null, and getClass throws NullPointerException for a null responseInfo.
     */
    public static HashMap createParamsFromSessionInfo(TurboAppSessionInfo responseInfo, long timeMs) {
        HashMap info = new HashMap();
        responseInfo.getClass();
        info.put("type", "turboapp");
        info.put("app id", responseInfo.appId);
        UUID taskId = responseInfo.sessionId;
        if (taskId != null) {
            info.put("session id", taskId);
        }
        info.put("source", responseInfo.source);
        info.put("timestamp", Long.valueOf(timeMs));
        return info;
    }

    public final void onDidFailLoad(int errorCode, String description) {
        StringBuilder event = new StringBuilder()
                .append(mTurboAppSessionInfo != null && mNavigationEntries.isEmpty() ? "splash load error" : "navigation error")
                .append(" ").append(errorCode);
        String eventName = event.toString();
        TurboAppSessionInfo sessionInfo = mTurboAppSessionInfo;
        if (sessionInfo == null) {
            // The fallback session gets a random UUID so the event still has a session id; it is
            // not saved into mTurboAppSessionInfo.
            sessionInfo = new TurboAppSessionInfo(
                    "navigation",
                    mController.mBaseUrl,
                    UUID.randomUUID(),
                    mController.mOriginalTargetUrl
            );
        }
        // getClass only throws NullPointerException if the provider is null; the provider is never
        // asked for the time.
        mSystemTimeProvider.getClass();
        HashMap params = createParamsFromSessionInfo(sessionInfo, System.currentTimeMillis());
        params.put("event type", eventName);
        params.put("url", description);
        ReportManager.getReporter("main").logEvent("activity event", params);
        // Removes at most one entry, because of the break; TextUtils.equals also matches when both
        // urls are null.
        Iterator iterator = mNavigationEntries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (TextUtils.equals(((TurboAppReportingDelegate$NavigationData) entry.getValue()).url, description)) {
                iterator.remove();
                break;
            }
        }
        // The session is dropped only when the delegate is inactive and no navigation is still
        // pending.
        if (!mActive && mNavigationEntries.isEmpty()) {
            mTurboAppSessionInfo = null;
        }
    }

    public final void stopSessionAndReport(String method) {
        // Cleared before the null check, so the delegate becomes inactive even when there is no
        // session to report.
        mActive = false;
        mSystemTimeProvider.getClass();
        long timestamp = System.currentTimeMillis();
        TurboAppSessionInfo sessionInfo = mTurboAppSessionInfo;
        if (sessionInfo != null) {
            String leavingDst = mLeavingDstUrl;
            HashMap params = createParamsFromSessionInfo(sessionInfo, timestamp);
            params.put("method", method);
            if (leavingDst != null) {
                params.put("dst url", leavingDst);
            }
            // Only the "navigation" method records the controller's current URL as "src url".
            if ("navigation".equals(method)) {
                params.put("src url", mController.getUrl());
            }
            ReportManager.getReporter("main").logEvent("activity closed", params);
            // Runs the stored removal once, then resets it, so a second stop does not run it
            // again.
            mRemoveListenerRunnable.run();
            mRemoveListenerRunnable = NOOP_RUNNABLE;
            // If navigations are still pending, the session survives so that their failures are
            // reported under the same ids.
            if (mNavigationEntries.isEmpty()) {
                mTurboAppSessionInfo = null;
            }
            ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) mListeners.iterator();
            // Any registered listener is treated as an error.
            if (iterator.hasNext()) {
                throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(iterator);
            }
        }
    }
}
