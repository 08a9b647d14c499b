/*
 * Claims the same links as CommonLinkHandler, but handle always throws IllegalStateException
 * because no deeplink intent authority is set, and the Activity argument is not kept.
 */
package com.yandex.iot.web.domain.link;

import android.app.Activity;

import com.yandex.iot.interfaces.IotUiSettings;
import com.yandex.iot.links.LinkHandler;

public final class SendIntentLinkHandler implements LinkHandler {
    public final CommonLinkHandler commonLinkHandler;
    public final IotUiSettings settings;

    public SendIntentLinkHandler(Activity activity, IotUiSettings settings, CommonLinkHandler commonLinkHandler) {
        this.settings = settings;
        this.commonLinkHandler = commonLinkHandler;
    }

    @Override
    public final boolean canHandle(String link) {
        return this.commonLinkHandler.canHandle(link);
    }

    @Override
    public final void handle(String link) {
        // getClass() throws NullPointerException first if settings is null.
        this.settings.getClass();
        throw new IllegalStateException("deeplinkIntentAuthority is not set");
    }
}
