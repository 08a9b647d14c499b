/*
 * Opens tel links with a dial intent, falling back to a view intent for the same uri if the dial
 * start does not succeed.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

public final class TelephonyUriHandler extends ContextfulUriHandler {

    public TelephonyUriHandler(final Context context) {
        super(context);
    }

    @Override
    public String[] getSchemes() {
        return new String[]{"tel"};
    }

    @Override
    public UriHandlerResult handleUri(final Uri belleUri, final Bundle headers) {
        Intent intent = new Intent(Intent.ACTION_DIAL, belleUri);
        if (!Device.safeStartActivity(mContext, intent, true)) {
            // Reusing the uri under ACTION_VIEW lets any other activity that accepts tel links
            // open it.
            intent = new Intent(Intent.ACTION_VIEW, belleUri);
            Device.safeStartActivity(mContext, intent, true);
        }

        // Reported as handled in a foreign activity even when neither start succeeded.
        return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
    }
}
