/*
 * Starts the store app for Google Play install URIs and declines every other URI.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;


import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.utils.DaggerKt;

public final class PlayMarketUriHandler extends HttpUriHandler$NestedUriHandler {
    public PlayMarketUriHandler(Context context) {
        super(context);
    }

    public UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        if (!DaggerKt.isGooglePlayInstallUri(uri)) {
            return UriHandlerResult.NOT_HANDLED;
        }
        Intent playMarketIntent = DaggerKt.getPlayMarketIntent(this.mContext, uri);
        Context context = this.mContext;
        // The extra flag is added before DaggerKt starts the intent in a new task.
        playMarketIntent.addFlags(32768);
        // HANDLED_IN_FOREIGN_ACTIVITY only when the start succeeds; otherwise NOT_HANDLED.
        return DaggerKt.tryStartActivityNewTask(context, playMarketIntent) ? UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY : UriHandlerResult.NOT_HANDLED;
    }
}
