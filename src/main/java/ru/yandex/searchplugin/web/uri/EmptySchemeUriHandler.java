/*
 * Repairs links that lack a scheme by rewriting them to https and opening them through
 * Device.openLink, with the source taken from the hints bundle.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.config.Features;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

/**
 * Open links without scheme with https scheme.
 */
public final class EmptySchemeUriHandler extends ContextfulUriHandler {
    public EmptySchemeUriHandler(@NonNull Context context) {
        super(context);
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{""};
    }

    @NonNull
    @Override
    public final UriHandlerResult handleUri(@NonNull Uri uri, @Nullable Bundle bundle) {
        final Uri fixedUri;
        if (uri.getScheme() == null && uri.getHost() == null) {
            fixedUri = Uri.parse("https://" + uri.toString());
        } else if (Features.DISABLE_EMPTY_SCHEME_HANDLING.isEnabled()) {
            return UriHandlerResult.NOT_HANDLED;
        } else {
            // Only the scheme is replaced; host, path and query are kept.
            fixedUri = uri.buildUpon().scheme("https").build();
        }
        // A missing bundle passes -1 as the source.
        Device.openLink(mContext, fixedUri.toString(), null, bundle != null ? bundle.getInt("EXTRA_URI_HANDLER_FROM", -1) : -1);
        return UriHandlerResult.HANDLED_IN_BROWSER;
    }
}
