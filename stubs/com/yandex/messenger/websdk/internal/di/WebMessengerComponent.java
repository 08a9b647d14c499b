// Stand-in for the maker's messenger web SDK: the SDK's object graph, built by WebMessenger (no sign-in; never signed in).
package com.yandex.messenger.websdk.internal.di;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;

import com.yandex.browser.passman.report.FieldsCopyReporter;
import com.yandex.browser.webview.BroWebViewPageApi;
import com.yandex.messenger.websdk.api.Authentication;
import com.yandex.messenger.websdk.api.MessengerParams;
import com.yandex.messenger.websdk.api.SupportInfoProvider;
import com.yandex.messenger.websdk.api.WebChromeClientConfig;
import com.yandex.messenger.websdk.api.WebMessengerNavigationInterceptor;
import com.yandex.messenger.websdk.internal.InternalConfiguration;
import com.yandex.messenger.websdk.internal.InternalErrorHandler;
import com.yandex.messenger.websdk.internal.NetworkManager21;
import com.yandex.messenger.websdk.internal.NetworkManager29;
import com.yandex.messenger.websdk.internal.ThemeColorsHolder;
import com.yandex.messenger.websdk.internal.auth.AuthenticationImpl;
import com.yandex.messenger.websdk.internal.lastmessage.LastMessageRequestRegistry;
import com.yandex.messenger.websdk.internal.net.IdentityController;
import com.yandex.messenger.websdk.internal.notification.NotificationImpl;
import com.yandex.messenger.websdk.internal.webview.AttachedInfo$Factory;
import com.yandex.messenger.websdk.internal.webview.MessengerWebViewFactory;
import com.yandex.messenger.websdk.internal.webview.WebViewsReloadHelper$Factory;
import com.yandex.music.view.ClickHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class WebMessengerComponent {
    /** The SharedPreferences file this stand-in keeps the SDK's own values in. */
    public static final String PREFERENCES_NAME = "web_messenger_sdk";

    public final Context context;
    public final MessengerParams messengerParams;
    /** The host's analytics factory, kept as passed. */
    public final Object analyticsFactory;
    public final SupportInfoProvider supportInfoProvider;
    /** The host's notification click factory, kept as passed. */
    public final Object notificationClickFactory;
    public final BroWebViewPageApi webViewPageApi;
    /** WebMessenger's constructor takes none of these three: they stay null. */
    public final WebChromeClientConfig webChromeClientConfig = null;
    public final ClickHandler webViewUnreadCountHolder = null;
    public final WebMessengerNavigationInterceptor webMessengerNavigationInterceptor = null;

    public final FieldsCopyReporter analytics;
    public final Function1 createThemeColorsHolder;

    public final Lazy preferences$delegate;
    public final Lazy logicLooper$delegate;
    public final Lazy identityController$delegate;
    public final Lazy internalConfiguration$delegate;
    public final Lazy authentication$delegate;
    public final Lazy notification$delegate;
    public final Lazy internalErrorHandler$delegate;
    public final Lazy lastMessageRequestRegistry$delegate;
    public final Lazy networkManager$delegate;
    public final Lazy webViewAttachedInfoFactory$delegate;
    public final Lazy reloadHelperFactory$delegate;
    public final Lazy messengerWebViewFactory$delegate;

    public WebMessengerComponent(Context context, MessengerParams messengerParams, Object analyticsFactory,
            SupportInfoProvider supportInfoProvider, Object notificationClickFactory, BroWebViewPageApi webViewPageApi) {
        this.context = context;
        this.messengerParams = messengerParams;
        this.analyticsFactory = analyticsFactory;
        this.supportInfoProvider = supportInfoProvider;
        this.notificationClickFactory = notificationClickFactory;
        this.webViewPageApi = webViewPageApi;
        final WebMessengerComponent component = this;
        preferences$delegate = LazyKt.lazy(() -> context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
        logicLooper$delegate = LazyKt.lazy(() -> {
            HandlerThread thread = new HandlerThread(PREFERENCES_NAME);
            thread.start();
            return thread.getLooper();
        });
        identityController$delegate = LazyKt.lazy(() -> new IdentityController((SharedPreferences) preferences$delegate.getValue()));
        internalConfiguration$delegate = LazyKt.lazy(InternalConfiguration::new);
        // The reporter reads the identity and configuration lazies above, so it is built after them.
        analytics = new FieldsCopyReporter(component);
        notification$delegate = LazyKt.lazy(() -> new NotificationImpl(context, component.analytics,
                (IdentityController) identityController$delegate.getValue(), (SharedPreferences) preferences$delegate.getValue(),
                (Looper) logicLooper$delegate.getValue()));
        authentication$delegate = LazyKt.lazy(() -> new AuthenticationImpl(component));
        internalErrorHandler$delegate = LazyKt.lazy(() -> new InternalErrorHandler(component));
        lastMessageRequestRegistry$delegate = LazyKt.lazy(LastMessageRequestRegistry::new);
        // Each network manager is named for the Android version it is written for.
        networkManager$delegate = LazyKt.lazy(() -> Build.VERSION.SDK_INT >= 29
                ? new NetworkManager29(context, component.analytics)
                : new NetworkManager21(context, component.analytics));
        webViewAttachedInfoFactory$delegate = LazyKt.lazy(() -> new AttachedInfo$Factory(component));
        reloadHelperFactory$delegate = LazyKt.lazy(WebViewsReloadHelper$Factory::new);
        messengerWebViewFactory$delegate = LazyKt.lazy(() -> new MessengerWebViewFactory(component));
        createThemeColorsHolder = activity -> new ThemeColorsHolder(component, (Activity) activity);
    }

    /** The same object as authentication$delegate holds. */
    public Authentication getAuthentication() {
        return (Authentication) authentication$delegate.getValue();
    }
}
