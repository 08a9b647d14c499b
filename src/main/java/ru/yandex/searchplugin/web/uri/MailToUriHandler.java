/*
 * Hands "mailto:" URIs to whatever app accepts a SENDTO intent with the URI as its data, and the
 * result follows from whether that start succeeded.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

public final class MailToUriHandler extends ContextfulUriHandler {
    public MailToUriHandler(Context context) {
        super(context);
    }

    public String[] getSchemes() {
        return new String[]{"mailto"};
    }

    public UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        return UriHandlerResult.flagToResult(Device.safeStartActivity(this.mContext, new Intent("android.intent.action.SENDTO", uri), true));
    }
}
