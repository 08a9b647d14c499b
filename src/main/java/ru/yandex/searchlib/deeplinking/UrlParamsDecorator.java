/*
 * Appends the parameters that a subclass's getUrlParams returns to a URI through
 * Uris.addParameters.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import java.util.Map;

import ru.yandex.searchlib.util.Uris;

public abstract class UrlParamsDecorator implements UrlDecorator {
    @Override
    public Uri decorate(Uri uri) {
        Map urlParams;
        // A null URI or a null parameter map returns the input unchanged, so a subclass can return
        // null to skip decoration.
        if (uri != null && (urlParams = getUrlParams()) != null) {
            Uri.Builder buildUpon = uri.buildUpon();
            Uris.addParameters(buildUpon, urlParams);
            return buildUpon.build();
        }
        return uri;
    }

    public abstract Map getUrlParams();
}
