/*
 * Immutable pairing of a URL with a message kept as a raw JSON string; nothing here parses or
 * checks it.
 */
package com.yandex.browser.lib.slidepanel.div.actions;

import android.net.Uri;

public final class OpenUrlWithMessageAction {
    public final String messageJson;
    public final Uri url;

    public OpenUrlWithMessageAction(Uri url, String messageJson) {
        this.url = url;
        this.messageJson = messageJson;
    }
}
