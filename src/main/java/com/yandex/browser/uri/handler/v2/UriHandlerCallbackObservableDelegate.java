/*
 * Passes each beforeHandle and handled event it receives on to the callbacks kept in a
 * SearchNotifier. Each method captures its arguments in a Function1 that repeats the same call on
 * one UriHandlerManagerCallbacks. It pairs that operation with the notifier in a
 * UriHandlerCallbacksNotification and hands that to YPay.runOnUiThread with the argument 7.
 */
package com.yandex.browser.uri.handler.v2;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.preferences.SearchNotifier;
import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerAdapter;
import com.yandex.pay.base.api.YPay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriHandlerCallbackObservableDelegate implements UriHandlerManagerCallbacks {

    /**
     * The notifier whose registered callbacks receive the forwarded events; it is supplied by the
     * owner and never replaced.
     */
    public final SearchNotifier delegate;

    public UriHandlerCallbackObservableDelegate(
            SearchNotifier delegate
    ) {
        this.delegate = delegate;
    }

    @Override
    public void beforeHandle(
            Uri uri,
            int from,
            Bundle extras,
            LegacyUriHandlerAdapter selectedHandler
    ) {
        // Final copies let the anonymous Function1 below capture the parameters.
        final Uri fixedUri = uri;
        final int fixedFrom = from;
        final Bundle fixedExtras = extras;
        final LegacyUriHandlerAdapter fixedSelectedHandler = selectedHandler;
        // The operation repeats beforeHandle unchanged on whichever callback it is invoked with;
        // it returns Unit.INSTANCE because Function1 must return a value.
        Function1<UriHandlerManagerCallbacks, Unit> operation =
                new Function1<UriHandlerManagerCallbacks, Unit>() {
                    @Override
                    public Unit invoke(UriHandlerManagerCallbacks callback) {
                        callback.beforeHandle(
                                fixedUri,
                                fixedFrom,
                                fixedExtras,
                                fixedSelectedHandler
                        );
                        return Unit.INSTANCE;
                    }
                };
        // A new notification object is built for each event, so each one carries its own
        // arguments.
        YPay.runOnUiThread(new UriHandlerCallbacksNotification(delegate, operation), 7);
    }

    @Override
    public void handled(
            Uri uri,
            int from,
            Bundle extras,
            UriHandlerResultV2$Legacy result
    ) {
        final Uri fixedUri = uri;
        final int fixedFrom = from;
        final Bundle fixedExtras = extras;
        final UriHandlerResultV2$Legacy fixedResult = result;
        // Same pattern as beforeHandle, with the result passed through untouched.
        Function1<UriHandlerManagerCallbacks, Unit> operation =
                new Function1<UriHandlerManagerCallbacks, Unit>() {
                    @Override
                    public Unit invoke(UriHandlerManagerCallbacks callback) {
                        callback.handled(fixedUri, fixedFrom, fixedExtras, fixedResult);
                        return Unit.INSTANCE;
                    }
                };
        YPay.runOnUiThread(new UriHandlerCallbacksNotification(delegate, operation), 7);
    }
}
