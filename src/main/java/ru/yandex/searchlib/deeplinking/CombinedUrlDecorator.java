/*
 * Chains several UrlDecorator instances into one, feeding each decorator's output URI to the next
 * in list order.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CombinedUrlDecorator implements UrlDecorator {

    public final List<UrlDecorator> mUrlDecorators;

    public CombinedUrlDecorator(List<UrlDecorator> urlDecorators) {
        // Copies a non-empty list, so later changes to the caller's list do not alter the chain;
        // an empty input shares the immutable empty list.
        mUrlDecorators = urlDecorators.isEmpty() ? Collections.<UrlDecorator>emptyList() : new ArrayList<>(urlDecorators);
    }

    @Override
    public Uri decorate(Uri originalUrl) {
        Uri uri = originalUrl;

        for (UrlDecorator urlDecorator : mUrlDecorators) {
            // Null entries are skipped, so a list holding only nulls returns the original URI
            // unchanged.
            if (urlDecorator != null) {
                uri = urlDecorator.decorate(uri);
            }
        }

        return uri;
    }
}
