/*
 * Handles URIs with the "books" scheme. When the helper recognises a books URI, the handler turns
 * the origin code from the extras into a source label. It then launches the books activity with an
 * intent built by the helper and reports the URI as handled. Any other URI is reported as not
 * handled.
 */
package com.yandex.browser.tabs.books.tab;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.tabs.books.BooksUrlHelper;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

/**
 * Обрабатывает ссылки со схемой "books", открывая для них активити книг
 */
public final class BooksUriHandler implements UriHandler {
    public final Application context;

    public BooksUriHandler(Application application) {
        this.context = application;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"books"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        String source;
        // The registered scheme alone is not enough; isBooksUri decides whether the URI is acted
        // on.
        if (BooksUrlHelper.isBooksUri(uri)) {
            // A null bundle throws here. An absent code defaults to -1. Code 12 becomes "assist"
            // and 19 becomes "bottom sheet"; any other code, -1 included, goes to a helper
            // together with the string "unknown_".
            int from = bundle.getInt("EXTRA_URI_HANDLER_FROM", -1);
            if (from != 12) {
                if (from != 19) {
                    source = TLocalIoTSource$$ExternalSyntheticOutline0.m(from, "unknown_");
                } else {
                    source = "bottom sheet";
                }
            } else {
                source = "assist";
            }
            // The source label goes into the intent, the two nulls fill its remaining arguments,
            // and true is passed to safeStartActivity as given.
            Device.safeStartActivity(this.context, BooksUrlHelper.makeIntent(this.context, source, null, null), true);
            return UriHandlerResult.HANDLED;
        }
        return UriHandlerResult.NOT_HANDLED;
    }
}
