// Stand-in for the maker's messenger web SDK: its push part. It keeps the push token it is given; with no sign-in (never signed in) the token never reaches the messenger backend and notifications can't be turned on.
package com.yandex.messenger.websdk.internal.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.passman.report.FieldsCopyReporter;
import com.yandex.messenger.websdk.api.PushToken;
import com.yandex.messenger.websdk.internal.net.IdentityController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationImpl {
    /** The last push token the host handed in. */
    public static final class PushTokenController {
        public PushToken lastPushToken;
    }

    /** Whether the last token still waits to reach the messenger backend. */
    public static final class TokenManager {
        public TokenState state = TokenState.PENDING;

        public void setState(TokenState state) {
            this.state = state;
        }
    }

    /** What builds the shown notifications; the stand-in shows none, so it has none. */
    public static final class NotificationBuilder {
        public Object seenNotifications;
        public Object notificationManager;
    }

    public final Context context;
    public final FieldsCopyReporter analytics;
    public final IdentityController identityController;
    public final SharedPreferences preferences;
    public final Handler logicHandler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final PushTokenController pushTokenController = new PushTokenController();
    public final TokenManager tokenManager = new TokenManager();
    public final NotificationBuilder notificationBuilder = null;
    /** Notifications stay off: enabling them needs the messenger backend. */
    public final boolean _notificationsEnabled = false;
    /** Called on each push; nothing listens in the stand-in. */
    public final Function0 messagesUpdatedCallback = () -> Unit.INSTANCE;

    public NotificationImpl(Context context, FieldsCopyReporter analytics, IdentityController identityController,
            SharedPreferences preferences, Looper logicLooper) {
        this.context = context;
        this.analytics = analytics;
        this.identityController = identityController;
        this.preferences = preferences;
        this.logicHandler = new Handler(logicLooper);
    }

    /** Keeps the token; it stays PENDING, as nothing sends it to the backend. */
    public final void setPushToken(PushToken token) {
        pushTokenController.lastPushToken = token;
        tokenManager.setState(TokenState.PENDING);
    }

    /** Fails: notifications need a signed-in messenger backend, and the stand-in is never signed in. */
    public final void enableNotifications(Function1 callback) {
        callback.invoke(new IllegalStateException("Messenger notifications need sign-in"));
    }
}
