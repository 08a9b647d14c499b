// Stand-in for the maker's messenger web SDK: the chat web view's controller. It keeps the values it is given and its current state, and loads no page (no sign-in; never signed in).
package com.yandex.messenger.websdk.internal.webview;

import android.content.Context;
import android.os.Looper;

import com.yandex.browser.passman.report.FieldsCopyReporter;
import com.yandex.messenger.websdk.internal.MainWebMessengerFragment;
import com.yandex.messenger.websdk.internal.auth.AuthenticationImpl;

public final class ChatWebViewController {
    /** The chat's state; Loaded's three objects are the loaded, loading and initial states. */
    public abstract static class State {
        public static final class Loaded extends State {
            public static final Loaded INSTANCE = new Loaded();
            public static final Loaded INSTANCE$1 = new Loaded();
            public static final Loaded INSTANCE$2 = new Loaded();

            private Loaded() {
            }
        }

        public static final class NoNetwork extends State {
            public final Throwable error;

            public NoNetwork(Throwable error) {
                this.error = error;
            }
        }

        public static class Error extends State {
            public final Throwable error;

            public Error(Throwable error) {
                this.error = error;
            }
        }

        public static final class WebViewError extends Error {
            public WebViewError(Throwable error) {
                super(error);
            }
        }

        public static final class ConnectionError extends Error {
            public ConnectionError(Throwable error) {
                super(error);
            }
        }
    }

    public final Context context;
    public final Object internalConfiguration;
    public final AuthenticationImpl authenticationImpl;
    public final Object notification;
    public final Object supportInfoProvider;
    public final Looper logicLooper;
    public final FieldsCopyReporter analytics;
    public final Object messengerParams;
    public final Object webChromeClientConfig;
    public final Object webViewUnreadCountHolder;
    public final Object networkManager;
    public final Object lastMessageRequestRegistry;
    public final Object reloadHelperFactory;
    public final Object attachedInfoFactory;
    public final Object internalErrorHandler;
    public final Object navigationInterceptor;
    public final Object webViewPageApi;

    /** The foreground tracker of a shown chat page; the stand-in shows none (foregroundHelper stays null). */
    public static final class ForegroundHelper {
        public boolean activityDrawnOnce;

        public void updateIsInForeground() {
        }
    }

    public final WebViewsReloadHelper reloadHelper = new WebViewsReloadHelper();
    /** The stand-in shows no chat page, so nothing tracks its foreground state. */
    public final ForegroundHelper foregroundHelper = null;
    /** The stand-in makes no web view, so there is none to show or hide. */
    public final WebViewWrapper webViewOwner = null;
    public State state = State.Loaded.INSTANCE$2;
    public MainWebMessengerFragment fragment;
    public Object fragmentDependencies;

    public ChatWebViewController(Context context, Object internalConfiguration, AuthenticationImpl authenticationImpl,
            Object notification, Object supportInfoProvider, Looper logicLooper, FieldsCopyReporter analytics,
            Object messengerParams, Object webChromeClientConfig, Object webViewUnreadCountHolder, Object networkManager,
            Object lastMessageRequestRegistry, Object reloadHelperFactory, Object attachedInfoFactory,
            Object internalErrorHandler, Object navigationInterceptor, Object webViewPageApi) {
        this.context = context;
        this.internalConfiguration = internalConfiguration;
        this.authenticationImpl = authenticationImpl;
        this.notification = notification;
        this.supportInfoProvider = supportInfoProvider;
        this.logicLooper = logicLooper;
        this.analytics = analytics;
        this.messengerParams = messengerParams;
        this.webChromeClientConfig = webChromeClientConfig;
        this.webViewUnreadCountHolder = webViewUnreadCountHolder;
        this.networkManager = networkManager;
        this.lastMessageRequestRegistry = lastMessageRequestRegistry;
        this.reloadHelperFactory = reloadHelperFactory;
        this.attachedInfoFactory = attachedInfoFactory;
        this.internalErrorHandler = internalErrorHandler;
        this.navigationInterceptor = navigationInterceptor;
        this.webViewPageApi = webViewPageApi;
    }

    /** Records the fragment (and its controller's dependencies) the chat now shows in. */
    public final void attach(MainWebMessengerFragment fragment, Object fragmentDependencies) {
        this.fragment = fragment;
        this.fragmentDependencies = fragmentDependencies;
    }

    public final void detach() {
        this.fragment = null;
        this.fragmentDependencies = null;
    }

    public final void refreshState(State state) {
        this.state = state;
    }
}
