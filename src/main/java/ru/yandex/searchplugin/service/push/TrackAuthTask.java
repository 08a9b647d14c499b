/*
 * Runs one step of a background push job that sends a track-auth request for the current identity
 * profile. It then reports the job finished, and the outcome decides whether the job is
 * rescheduled. namedDoInBackground builds a TrackAuthRequest from the startup manager and auth
 * info. It sends the request only when a profile is available, turns the outcome into an
 * HTTP-style code, and picks one of three finish paths from that code.
 */
package ru.yandex.searchplugin.service.push;

import android.app.job.JobParameters;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.qrscanner.zxing.QrUrlData;

import java.io.IOException;
import java.net.HttpURLConnection;

import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class TrackAuthTask extends BaseTask {
    public final StartupManagerImpl mStartupManager;
    public final PushPreferencesImpl mPushPreferences;
    public final TrackAuthInfo mAuthInfo;
    public final PortalAccountFacadeImpl mPortalTokenInvalidator;

    public TrackAuthTask(PushJobTaskParams params,
                         StartupManagerImpl startupManager,
                         PushPreferencesImpl pushPreferences,
                         TrackAuthInfo authInfo,
                         PortalAccountFacadeImpl portalTokenInvalidator) {
        super("TrackAuth", params);
        mStartupManager = startupManager;
        mPushPreferences = pushPreferences;
        mAuthInfo = authInfo;
        mPortalTokenInvalidator = portalTokenInvalidator;
    }

    @Override
    public final Object namedDoInBackground(Object[] params) {
        Object response = null;
        // Starts at 400, so when there is no profile and no request is sent, the task takes the
        // same no-retry path as a bad request.
        int responseCode = 400;
        boolean requestOk = false;
        TrackAuthRequest request = new TrackAuthRequest(mStartupManager, mAuthInfo);
        // Without a profile no request is made, and responseCode keeps its 400 default.
        QrUrlData profile = (QrUrlData) mStartupManager.mIdentityFetchStrategyVisitor.visitReturnFast();
        if (profile != null) {
            try {
                response = executeRequest(request);
                // A call that returns is recorded as 200, but requestOk below also needs a
                // non-null response. So a null response with code 200 falls through to the
                // rescheduling branch.
                responseCode = 200;
            } catch (PushBaseRequest$InvalidResponseCode e) {
                responseCode = e.mCode;

            } catch (IOException ioe) {
                // Zero marks an I/O failure; it matches neither 400 nor 401, so the job is
                // finished with true.
                responseCode = 0;
            }
            requestOk = (response != null);
        }

        // A bad request is not retried; other failures except 401 reschedule the job.
        PushJobTaskParams taskParams = mTaskParams;
        if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST || requestOk) {
            CachePolicy$EnumUnboxingLocalUtility.m(mPushPreferences.mPreferences, "STARTED_AUTH");
            ((JobPushSyncServlet) taskParams.a).jobFinished((JobParameters) taskParams.b, false);
        } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // On 401 the portal token is invalidated before the job is finished with false.
            mPortalTokenInvalidator.invalidateToken$1();
            ((JobPushSyncServlet) taskParams.a).jobFinished((JobParameters) taskParams.b, false);
        } else {
            ((JobPushSyncServlet) taskParams.a).jobFinished((JobParameters) taskParams.b, true);
        }
        return null;
    }

    @Override
    public String toString() {
        return "TrackAuthTask {mAuthInfo: " + mAuthInfo + "}";
    }
}
