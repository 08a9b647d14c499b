/*
 * Maps a silent portal sign-in result code to a readable error and logs it with the URL as a
 * "portal auth auto" event on the "main" reporter. Unknown codes go to the error reporter instead,
 * and no event is sent for them.
 */
package com.yandex.browser.sync.signin.portal.account;

import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.Locale;

import yads.ErrorReporter;

public final class PortalAuthReporterImpl {
    public static void reportPortalSignInSilentResult(int result, int httpCode, String url) {
        String error;
        switch (result) {
            case 0:
                error = "no auth url";
                break;
            case 1:
                error = "invalid auth url";
                break;
            case 2:
                // Only code 2 carries the HTTP status, so httpCode 404 yields "http 404".
                // Locale.US keeps the digits ASCII.
                error = String.format(Locale.US, "http %d", httpCode);
                break;
            default:
                ErrorReporter.log("Unknown portal signin result: " + result);
                return;
        }
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("result", error);
        attributes.put("url", url);
        ReportManager.getReporter("main").logEvent("portal auth auto", attributes);
    }
}
