/*
 * Holds a capabilities list as Chromium UserData so it can be attached to a user-data host.
 */
package com.yandex.browser.alice.webui.webview;

import java.util.ArrayList;

import org.chromium.base.UserData;

public final class AliceWebViewHelper implements UserData {

    public final ArrayList capabilities;

    public AliceWebViewHelper(ArrayList capabilities) {
        this.capabilities = capabilities;
    }
}
