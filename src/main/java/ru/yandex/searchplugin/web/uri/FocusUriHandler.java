/*
 * Supplies the focus scheme and the target app for the inherited OpenAppUriHandler flow. The
 * package comes from the package query parameter, and no class name is given.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.android.utils.UriUtils;

public final class FocusUriHandler extends OpenAppUriHandler {

    public FocusUriHandler(Context context) {
        super(context);
    }


    @Override
    public final String[] getSchemes() {
        return new String[]{"focus"};
    }

    @Override
    public final String getAppPackage(@NonNull Uri uri) {
        return UriUtils.getQueryParameterSafe(uri, "package");
    }

    @Override
    @Nullable
    public final String getAppClassName(@NonNull Uri uri) {
        return null;
    }
}
