/*
 * Implements the messenger wrapper with no behaviour: it handles nothing, reports the messenger as
 * unused and ignores new tokens.
 */
package com.yandex.browser.messenger;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.lib.messenger.wrapper.MessengerApiWrapper;

public final class BroMessengerStub implements MessengerApiWrapper {

    @Override public boolean onCloudMessageReceived(Bundle bundle) {
        return false;
    }

    @Override public void onNewToken(String str) {
    }

    @Override public boolean shouldHandle(Intent intent) {
        return false;
    }

    @Override public boolean isMessengerInUse() {
        return false;
    }

}
