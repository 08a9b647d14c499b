/*
 * Holds the activity, a logs provider, an external browser launcher and two Dagger Lazy
 * dependencies for handling text actions; none of these is resolved at construction, and a Kotlin
 * lazy share controller is created only on first use.
 */
package com.yandex.smartcamera.search2.freeze.text;

import androidx.activity.ComponentActivity;

import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.xplat.common.DefaultNetwork$$ExternalSyntheticLambda0;

import dagger.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;

public final class TextActionHandlerImpl {
    public final ComponentActivity activity;
    public final SearchAppBrowserLauncher externalBrowserLauncher;
    /**
     * A Dagger Lazy resolves its instance on the first get() call, so constructing this handler
     * does not build the navigator or the request builder.
     */
    public final Lazy modeNavigator;
    public final Lazy serpRequestBuilder;
    public final LogsProviderImpl logsProvider;
    public final Object shareControllerDelegate;

    public TextActionHandlerImpl(ComponentActivity componentActivity, Lazy modeNavigator, Lazy serpRequestBuilder, LogsProviderImpl logsProviderImpl, SearchAppBrowserLauncher searchAppBrowserLauncher) {
        this.activity = componentActivity;
        this.modeNavigator = modeNavigator;
        this.serpRequestBuilder = serpRequestBuilder;
        this.logsProvider = logsProviderImpl;
        this.externalBrowserLauncher = searchAppBrowserLauncher;
        // LazyThreadSafetyMode.NONE adds no locking, so this value must only be read from a single
        // thread, or the function object could run more than once.
        this.shareControllerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DefaultNetwork$$ExternalSyntheticLambda0(this, 18));
    }
}
