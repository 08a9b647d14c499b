/*
 * Supplies the messenger's auth token, falling back to a stored anonymous token while that token
 * is fresh. The constructor pulls the logic looper, notification, preferences and analytics from
 * the component and builds two handlers, one on the main looper and one on the logic looper.
 * processAuth answers at once when getAuthToken already yields a token and reports an error when
 * anonymous accounts are off. Otherwise it posts the remaining work to the logic handler.
 */
package com.yandex.messenger.websdk.internal.auth;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.passman.report.FieldsCopyReporter;
import com.yandex.io.JniSpotterCapability$$ExternalSyntheticLambda0;
import com.yandex.messenger.websdk.api.Authentication;
import com.yandex.messenger.websdk.internal.di.WebMessengerComponent;
import com.yandex.messenger.websdk.internal.notification.NotificationImpl;
import com.yandex.xplat.xflags.FlagsLogger;

import java.util.HashSet;

public final class AuthenticationImpl implements Authentication {

    public final FlagsLogger authController;

    public final FieldsCopyReporter analytics;

    public final AnonymousTokenStorage anonymousTokenStorage;

    public final NotificationImpl notificationImpl;

    public final HashSet authTokenChangeListeners;

    public final boolean anonymousAccountsAllowed;

    /**
     * Volatile, so a value written on one thread is seen by getAuthToken calls on another.
     */
    public volatile String authToken;

    public final Handler mainHandler;

    public final Handler logicHandler;

    public AuthenticationImpl(WebMessengerComponent component) {
        Looper logicLooper = (Looper) component.logicLooper$delegate.getValue();
        notificationImpl = (NotificationImpl) component.notification$delegate.getValue();
        SharedPreferences prefs = (SharedPreferences) component.preferences$delegate.getValue();
        authController = new FlagsLogger(component);
        analytics = component.analytics;
        anonymousTokenStorage = new AnonymousTokenStorage(prefs, analytics);
        // Always true here, so the early returns for disallowed anonymous accounts in getAuthToken
        // and processAuth never run for this class.
        anonymousAccountsAllowed = true;
        mainHandler = new Handler(Looper.getMainLooper());
        logicHandler = new Handler(logicLooper);
        authTokenChangeListeners = new HashSet();
    }

    public final String getAuthToken() {
        String authToken = this.authToken;
        if (!anonymousAccountsAllowed) return authToken;
        if (authToken == null) {
            // Anonymous token is valid for 30 days after it was obtained.
            return anonymousTokenStorage.previousTokenTime + 2592000000L > System.currentTimeMillis() ? anonymousTokenStorage.token : null;
        }
        return authToken;
    }

    public final void processAuth(AuthenticationImpl$AuthCallback callback) {
        analytics.sendEvent("wm_auth_process");

        if (getAuthToken() != null) {
            callback.onNewToken();
            return;
        }

        if (!anonymousAccountsAllowed) {
            callback.onError(new NullPointerException("Auth token not initialized"));
            return;
        }

        logicHandler.post(new JniSpotterCapability$$ExternalSyntheticLambda0(7, this, callback));
    }
}
