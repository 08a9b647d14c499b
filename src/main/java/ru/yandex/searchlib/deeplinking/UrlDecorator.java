/*
 * Transforms a URI; FAKE is the identity implementation, returning it unchanged.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

public interface UrlDecorator {
    public static final UrlDecorator$1 FAKE = new UrlDecorator$1();

    Uri decorate(Uri uri);
}
