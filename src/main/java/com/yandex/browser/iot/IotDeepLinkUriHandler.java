/*
 * Claims deep links whose schemes come from the IoT link checker and sends those that PopupState
 * recognizes as IoT URLs to the quasar opener. The scheme list is copied into an array once, in
 * the constructor, and getSchemes returns that same array on every call.
 */
package com.yandex.browser.iot;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.base.PopupState;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.iot.javacompat.LinkSupportCheckerCompat;

import java.util.Collection;

public final class IotDeepLinkUriHandler extends ContextfulUriHandler {

    public final String[] schemes;

    public final CustomQuasarOpenHandlerImpl customQuasarOpenHandlerImpl;

    public IotDeepLinkUriHandler(Application context, PopupState popupState, CustomQuasarOpenHandlerImpl customQuasarOpenHandlerImpl) {
        super(context);
        this.customQuasarOpenHandlerImpl = customQuasarOpenHandlerImpl;
        schemes = ((Collection<String>) LinkSupportCheckerCompat.deeplinkSchemes).toArray(new String[0]);
    }

    @Override
    public final String[] getSchemes() {
        return this.schemes;
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle useParams) {
        String urlString = uri.toString();
        // The check runs on the full URI string; a match is reported as handled in the main
        // activity, and anything else as not handled.
        if (PopupState.isIotUrl(urlString)) {
            this.customQuasarOpenHandlerImpl.openQuasar(urlString);
            return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
        } else {
            return UriHandlerResult.NOT_HANDLED;
        }
    }
}
