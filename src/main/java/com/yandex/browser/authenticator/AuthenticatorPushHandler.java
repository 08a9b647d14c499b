/*
 * Callbacks for incoming push message bundles, which return a boolean, and for new tokens.
 */
package com.yandex.browser.authenticator;

import android.os.Bundle;

public interface AuthenticatorPushHandler {
    boolean onMessageReceived(Bundle bundle, String str);

    void onNewToken(String str);
}
