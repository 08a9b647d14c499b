/*
 * Accepts "welcomescreen" URIs only from caller code 4 and relaunches the app through its launch
 * intent, ignoring the URI's content.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;


import ru.yandex.searchplugin.utils.Device;

public final class WelcomeScreenUriHandler extends ContextfulUriHandler {
    @Override
    public final String[] getSchemes() {
        return new String[]{"welcomescreen"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        int from = -1;
        // A null bundle leaves from at -1, so the check below returns NOT_HANDLED.
        if (bundle != null) {
            from = bundle.getInt("EXTRA_URI_HANDLER_FROM", -1);
        }
        if (from != 4) {
            return UriHandlerResult.NOT_HANDLED;
        }
        Intent launchIntent = Device.getLaunchIntent(this.mContext);
        // setFlags replaces any flags already on the launch intent with the same value that
        // ViewportUriHandler adds to its morda intent.
        launchIntent.setFlags(335544320);
        Device.startActivity(this.mContext, launchIntent);
        return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
    }

    public WelcomeScreenUriHandler(Context context) {
        super(context);
    }
}
