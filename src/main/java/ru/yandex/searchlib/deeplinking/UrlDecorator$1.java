/*
 * Identity UrlDecorator: decorate returns the given URI unchanged, even null.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

public final class UrlDecorator$1 implements UrlDecorator {
    @Override
    public final Uri decorate(Uri uri) {
        return uri;
    }
}
