/*
 * Contract for a messenger backend: whether it is in use, handling cloud-message bundles and new
 * tokens, and choosing which intents it handles.
 */
package com.yandex.browser.lib.messenger.wrapper;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;

public interface MessengerApiWrapper {
    boolean isMessengerInUse();

    boolean onCloudMessageReceived(Bundle bundle) throws JSONException;

    void onNewToken(String str);

    boolean shouldHandle(Intent intent);
}
