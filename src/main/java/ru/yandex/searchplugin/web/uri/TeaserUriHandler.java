/*
 * Turns teaser links into a Teaser chosen by the link's authority and lets that teaser act on the
 * link. When the teaser declines, it instead opens the app's launch activity in a new task.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;


import ru.yandex.searchplugin.morda.teaser.Teaser;
import ru.yandex.searchplugin.morda.teaser.TeaserFactoryImpl;
import ru.yandex.searchplugin.utils.Device;

public final class TeaserUriHandler extends ContextfulUriHandler {
    public final TeaserFactoryImpl mTeaserFactory;

    public TeaserUriHandler(Context context, TeaserFactoryImpl factory) {
        super(context);
        mTeaserFactory = factory;
    }

    @Override
    public String[] getSchemes() {
        return new String[]{"teaser"};
    }

    @Override
    public UriHandlerResult handleUri(Uri uri, Bundle headers) {
        Teaser teaser = mTeaserFactory.create(uri.getAuthority());
        if (teaser == null) {
            // An authority the factory cannot map to a teaser is reported as not handled.
            return UriHandlerResult.NOT_HANDLED;
        }
        if (!teaser.canTease(uri)) {
            if (Log.isEnabled()) {
                uri.toString();
            }
            // When the teaser cannot act, the launch intent carries the clid data copied from the
            // headers.
            Intent launchIntent = Device.getLaunchIntent(mContext);
            Device.copyClidInfo(headers, launchIntent);
            // We need to start a new task
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Device.startActivity(mContext, launchIntent);
            return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
        }
        // Otherwise the teaser decides the result itself.
        return teaser.tease(uri);
    }
}
