/*
 * Handles the messenger scheme and tags links with the superapp_uri_handler source; acceptance and
 * launching come from AbstractMessengerUriHandler.
 */
package com.yandex.browser.lib.messenger;

import android.content.Context;

public final class MessengerUriHandler extends AbstractMessengerUriHandler {
    public final String source;

    public MessengerUriHandler(Context context) {
        super(context);
        source = "superapp_uri_handler";
    }

    @Override
    public String getSource() {
        return this.source;
    }

    @Override
    public String[] getSchemes() {
        return new String[]{"messenger"};
    }
}
