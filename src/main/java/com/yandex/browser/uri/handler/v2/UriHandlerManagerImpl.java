/*
 * Serves UriHandlerManager requests by delegating to a LegacyUriHandlerManager. Every public
 * handle method builds or takes a Bundle of extras and passes it to
 * handleInternal$lib_uri_handler_impl. That method picks the handling activity, exposes it through
 * the legacy manager's handlingActivityProvider only while the handling action runs, and returns
 * the action's UriHandlerResult. Observers registered here receive the legacy manager's events
 * because the constructor links the two notifiers. Extra handlers become a separate strategy on
 * the legacy manager and may not claim a scheme a main handler already owns.
 */
package com.yandex.browser.uri.handler.v2;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.pdf.util.ZoomUtilsApp;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.VizorFeature;
import com.yandex.browser.preferences.SearchNotifier;
import com.yandex.browser.uri.handler.ReasonedUriHandlerResult;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerManager;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerAdapter;
import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerManager;

import java.util.Map;

import ru.yandex.common.util.NullableProvider;

public abstract class UriHandlerManagerImpl
        implements UriHandlerManager, Observable {

    /**
     * Observers of this manager; the legacy manager feeds them through the bridge registered in
     * the constructor.
     */
    public final SearchNotifier callbacksDelegate;
    public final LegacyUriHandlerManager legacyUriHandlerManager;

    public UriHandlerManagerImpl(LegacyUriHandlerManager legacyUriManager) {
        SearchNotifier notifier = new SearchNotifier(2);
        this.legacyUriHandlerManager = legacyUriManager;
        this.callbacksDelegate = notifier;
        // Without this subscription, observers added through addObserver would never see the
        // beforeHandle and handled events raised by the legacy manager.
        legacyUriManager.callbacksDelegate.addObserver(
                new UriHandlerCallbackObservableDelegate(callbacksDelegate)
        );
    }

    @Override
    public void setExtraUriHandlers(Map map) {
        LegacyUriHandlerManager legacyUriHandlerManager = this.legacyUriHandlerManager;
        // The map must be an ArrayMap keyed by scheme strings, or the casts fail.
        ArrayMap handlers = (ArrayMap) map;
        // Extra handlers must not override schemes of the main handlers
        for (String scheme : (Iterable<String>) handlers.keySet()) {
            LegacyUriHandlerAdapter adapter = legacyUriHandlerManager.mainHandlersStrategy.schemes.get(scheme);
            UriHandler handler;
            if (adapter != null) {
                handler = adapter.handler;
            } else {
                handler = null;
            }
            // A scheme already served by a main handler ends the call with an exception, so
            // extraHandlersStrategy keeps its previous value; an empty map skips the loop and
            // installs an empty provider.
            if (handler != null) {
                ZoomUtilsApp.throwVerifyError(handler, scheme, handlers.get(scheme));
                throw null;
            }
        }
        // Replaces any earlier extra handlers as a whole rather than merging with them.
        legacyUriHandlerManager.extraHandlersStrategy = new SchemeHandlerResolutionStrategy(
                new ExtraUriHandlersProvider(handlers, legacyUriHandlerManager)
        );
    }

    @Override
    public void removeExtraUriHandlers() {
        // With the strategy cleared, only the main handlers remain.
        legacyUriHandlerManager.extraHandlersStrategy = null;
    }

    @Override
    public boolean handleUri(int from, Uri uri) {
        Bundle extras = new Bundle();
        extras.putInt("EXTRA_URI_HANDLER_FROM", from);
        // Any result other than NOT_HANDLED counts as handled; with no activity passed, the
        // only_current_activity parameter has no effect here.
        return handleInternal$lib_uri_handler_impl(null, uri, extras)
                != UriHandlerResult.NOT_HANDLED;
    }

    @Override
    public boolean handleNavigation(Activity activity, Uri uri, int from) {
        Bundle extras = new Bundle();
        extras.putInt("EXTRA_URI_HANDLER_FROM", from);
        // Marks the request as a tab navigation for the handlers that read these extras.
        extras.putBoolean("EXTRA_URI_HANDLER_IS_TAB_NAVIGATION", true);
        return handleInternal$lib_uri_handler_impl(activity, uri, extras)
                != UriHandlerResult.NOT_HANDLED;
    }

    @Override
    public boolean handleNavigation(
            Activity activity,
            Uri uri,
            int from,
            boolean fromCreateActivity
    ) {
        Bundle extras = new Bundle();
        extras.putInt("EXTRA_URI_HANDLER_FROM", from);
        // Same extras as the three-argument overload, plus the create-activity flag.
        extras.putBoolean("EXTRA_URI_HANDLER_FROM_CREATE_ACTIVITY",
                fromCreateActivity
        );
        extras.putBoolean("EXTRA_URI_HANDLER_IS_TAB_NAVIGATION", true);
        return handleInternal$lib_uri_handler_impl(activity, uri, extras)
                != UriHandlerResult.NOT_HANDLED;
    }

    @Override
    public UriHandlerResult handleNavigationWithResult(Activity activity, Uri uri, int from) {
        Bundle extras = new Bundle();
        extras.putInt("EXTRA_URI_HANDLER_FROM", from);
        extras.putBoolean("EXTRA_URI_HANDLER_IS_TAB_NAVIGATION", true);
        return handleInternal$lib_uri_handler_impl(activity, uri, extras);
    }

    @Override
    public UriHandlerResult handleUriWithResult(Uri uri, Bundle argument) {
        // The caller's bundle is passed on without change; unlike handleUri, no
        // EXTRA_URI_HANDLER_FROM entry is added.
        return handleInternal$lib_uri_handler_impl(null, uri, argument);
    }

    @Override
    public ReasonedUriHandlerResult handleUriWithReasonedResult(Uri uri, Bundle argument) {
        // The reason label is fixed, and only the wrapped result varies.
        return new ReasonedUriHandlerResult(
                "legacy uri handler manager",
                handleInternal$lib_uri_handler_impl(null, uri, argument)
        );
    }

    @Override
    public void addObserver(Object element) {
        callbacksDelegate.addObserver((UriHandlerManagerCallbacks) element);
    }

    @Override
    public void removeObserver(Object element) {
        callbacksDelegate.removeObserver((UriHandlerManagerCallbacks) element);
    }

    public final UriHandlerResult handleInternal$lib_uri_handler_impl(
            Activity activity,
            Uri uri,
            Bundle extras
    ) {
        LegacyUriHandlerManager legacyUriHandlerManager = this.legacyUriHandlerManager;
        NullableProvider handlingActivityProvider = legacyUriHandlerManager.handlingActivityProvider;
        Activity handlingActivity = activity;
        // When a caller activity is given and the only_current_activity parameter is on, the
        // legacy manager's current activity replaces it; a null activity stays null either way.
        if (activity != null) {
            VizorFeature feature = Features.URI_HANDLER_MANAGER_V2;
            if (ConfigCore.getParam_gJ3kvFI(feature, "only_current_activity", false)) {
                handlingActivity = (Activity) legacyUriHandlerManager.currentActivityProvider.get();
            }
        }
        UriHandlerManagerImpl$HandleAction handle = new UriHandlerManagerImpl$HandleAction(legacyUriHandlerManager,
                uri, extras);
        // The handling activity is exposed only while the uri is being handled
        handlingActivityProvider.mProvider = handlingActivity;
        Object result;
        try {
            result = handle.invoke();
        } finally {
            handlingActivityProvider.mProvider = null;
        }
        // invoke returns Object, so the result is cast back to UriHandlerResult.
        return (UriHandlerResult) result;
    }
}
