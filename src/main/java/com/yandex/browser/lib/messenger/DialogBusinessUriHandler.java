/*
 * Handles the dialog-business scheme and tags links with the superapp_dialog_business_deeplink
 * source; URI checks and launching are inherited from AbstractMessengerUriHandler.
 */
package com.yandex.browser.lib.messenger;

import android.content.Context;

public final class DialogBusinessUriHandler extends AbstractMessengerUriHandler {
    public final String source;

    public DialogBusinessUriHandler(Context context) {
        super(context);
        source = "superapp_dialog_business_deeplink";
    }

    @Override
    public String getSource() {
        return this.source;
    }

    @Override
    public String[] getSchemes() {
        return new String[]{"dialog-business"};
    }
}
