/*
 * Turns the three stages of a background portal authentication into their final result: the
 * account check, an accounts request error and the auth URL load. `classId` picks the stage, and
 * each stage reads and writes the shared state of one `AliceV2ChatListViewController`: its
 * `timeoutHandler`, `callback`, `targetUrl`, `finalLocation` and `response`. Every branch either
 * passes control back to the authenticator (`fetchAuthUrl`, `onAuthenticationFailed`) or cancels
 * the pending timeout and then delivers an `AuthResponse` to the authenticator's callback.
 */
package com.yandex.browser.portal.auth.impl.authentication;

import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.net.UrlLoader$Response;
import com.yandex.browser.portal.auth.api.PortalAccountsResponseError;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.sync.signin.portal.account.PortalAuthReporterImpl;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.chromium.base.Callback;

import yads.AliceV2ChatListViewController;

/**
 * {@link Callback} of the background authenticator. Depending on {@link #classId} it handles the result of the
 * authentication check (0), an accounts request error (1) or the response of the auth URL load (any other value).
 */
public final class AuthenticatorResultCallback implements Callback {
    /**
     * Fixed at construction, so one instance always handles the same stage; 0 and 1 are matched
     * exactly, and every other value, negative ones included, takes the URL-load branch.
     */
    public final int classId;
    public final AliceV2ChatListViewController authenticator;

    public AuthenticatorResultCallback(AliceV2ChatListViewController authenticator, int classId) {
        super();
        this.classId = classId;
        this.authenticator = authenticator;
    }

    @Override
    public final void onResult(Object result) {
        switch (classId) {
            case 0: {
                // Unboxing throws a NullPointerException if the result is null.
                boolean isAuthenticated = (Boolean) result;
                // The check has answered, so the pending timeout is cancelled before either
                // outcome runs.
                Cancellable timeoutHandler = (Cancellable) authenticator.timeoutHandler;
                if (timeoutHandler != null) {
                    timeoutHandler.cancel();
                }
                if (isAuthenticated) {
                    Cancellable pendingTimeout = (Cancellable) authenticator.timeoutHandler;
                    if (pendingTimeout != null) {
                        pendingTimeout.cancel();
                    }
                    ((CancelableCallback) authenticator.callback).onResult(AuthResponse.AlreadyAuthenticated.INSTANCE);
                } else {
                    // An unauthenticated user gets no callback here; the authenticator continues
                    // by fetching the auth URL, and the final response comes later through it.
                    authenticator.fetchAuthUrl();
                }
                return;
            }
            case 1: {
                PortalAccountsResponseError error = (PortalAccountsResponseError) result;
                Cancellable timeoutHandler = (Cancellable) authenticator.timeoutHandler;
                if (timeoutHandler != null) {
                    timeoutHandler.cancel();
                }
                String briefMessage = error.briefMessage;
                // The error code and brief message go to the "main" reporter before the failure is
                // handed to the callback, so the event is sent even if the callback throws.
                AbstractReporter reporter = ReportManager.getReporter("main");
                ReportEventBuilder event = new ReportEventBuilder(reporter, "portal auth check error");
                event.addParameter(error.code, "error code");
                event.addParameter("reason", briefMessage);
                event.send();
                AuthResponse.Failure failure = new AuthResponse.Failure(briefMessage);
                Cancellable pendingTimeout = (Cancellable) authenticator.timeoutHandler;
                if (pendingTimeout != null) {
                    pendingTimeout.cancel();
                }
                ((CancelableCallback) authenticator.callback).onResult(failure);
                return;
            }
            default: {
                UrlLoader$Response response = (UrlLoader$Response) result;
                String targetUrl = (String) authenticator.targetUrl;
                // The response is stored on the authenticator first, so both
                // `onAuthenticationFailed` and the header gathering below, which reads it back,
                // see it.
                authenticator.response = response;
                // With `LOGIN_WITH_REDIRECTS` on, the redirect chain must end exactly at
                // `targetUrl` (case-sensitive `String.equals`), whatever the status code.
                if (Features.LOGIN_WITH_REDIRECTS.isEnabled()
                        && !targetUrl.equals((String) authenticator.finalLocation)) {
                    authenticator.onAuthenticationFailed(
                            "Invalid final location: ".concat((String) authenticator.finalLocation));
                } else {
                    int responseCode = response.mResponseCode;
                    // Only 2xx and 3xx responses count as a successful authentication.
                    int codeClass = responseCode / 100;
                    if (codeClass != 2 && codeClass != 3) {
                        authenticator.onAuthenticationFailed("Authentication failed with code " + responseCode);
                    } else {
                        PortalAuthReporterImpl.reportPortalSignInSilentResult(2, responseCode, targetUrl);
                        UrlLoader$Response loadedResponse = (UrlLoader$Response) authenticator.response;
                        // Headers keep the redirect order, and the final response's map is
                        // appended only when it is non-empty; for example, two redirects plus
                        // non-empty final headers give three entries.
                        ArrayList headers;
                        if (loadedResponse != null) {
                            List redirectHeaders = loadedResponse.mRedirectHeaders;
                            headers = new ArrayList<>(redirectHeaders);
                            Map responseHeaders = loadedResponse.mResponseHeaders;
                            if (!responseHeaders.isEmpty()) {
                                headers.add(responseHeaders);
                            }
                        } else {
                            // The field was set from `result` just above, so it is null only when
                            // the load delivered a null result.
                            headers = null;
                        }
                        AuthResponse.Successful successful = new AuthResponse.Successful(headers);
                        // The timeout is cancelled right before the success is delivered, so the
                        // success is not followed by a timeout.
                        Cancellable timeoutHandler = (Cancellable) authenticator.timeoutHandler;
                        if (timeoutHandler != null) {
                            timeoutHandler.cancel();
                        }
                        ((CancelableCallback) authenticator.callback).onResult(successful);
                    }
                }
                return;
            }
        }
    }
}
