/*
 * Reads the target of "localapp:" URIs for OpenAppUriHandler: the authority is the package and the
 * className query parameter is the optional class, while other schemes yield null for both.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.net.Uri;

public final class LocalAppUriHandler extends OpenAppUriHandler {
    public String getAppClassName(Uri uri) {
        if ("localapp".equalsIgnoreCase(uri.getScheme())) {
            return uri.getQueryParameter("className");
        }
        return null;
    }

    public String getAppPackage(Uri uri) {
        if ("localapp".equalsIgnoreCase(uri.getScheme())) {
            return uri.getAuthority();
        }
        return null;
    }

    public LocalAppUriHandler(Context context) {
        super(context);
    }

    public String[] getSchemes() {
        return new String[]{"localapp"};
    }
}
