/*
 * Implements MessengerApiWrapper by forwarding each call to the wrapper returned by a
 * WebSdkProvider built with this instance. The provider is asked on every call rather than its
 * result being held in a field. When it yields null, the boolean methods return false and
 * onNewToken does nothing, so callers treat the messenger as not in use and messages or intents as
 * unhandled.
 */
package com.yandex.browser.lib.messenger.websdk;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.lib.messenger.MessengerLauncher;
import com.yandex.browser.lib.messenger.wrapper.MessengerApiWrapper;

import org.json.JSONException;

public final class WebSdkMessengerApiImpl implements MessengerApiWrapper {
    public final MessengerLauncher messengerLauncher;
    public final WebSdkMessengerApiImpl$WebSdkProvider api;

    public WebSdkMessengerApiImpl(MessengerLauncher messengerLauncher) {
        this.messengerLauncher = messengerLauncher;
        this.api = new WebSdkMessengerApiImpl$WebSdkProvider(this);
    }

    @Override 
    public final boolean isMessengerInUse() {
        MessengerApiWrapper messengerApiWrapper = (MessengerApiWrapper) this.api.invoke();
        return messengerApiWrapper != null && messengerApiWrapper.isMessengerInUse();
    }

    @Override 
    public final boolean onCloudMessageReceived(Bundle bundle) throws JSONException {
        // A JSONException thrown by the delegate passes straight to the caller; with no delegate
        // the bundle is not parsed and false is returned.
        MessengerApiWrapper messengerApiWrapper = (MessengerApiWrapper) this.api.invoke();
        return messengerApiWrapper != null && messengerApiWrapper.onCloudMessageReceived(bundle);
    }

    @Override 
    public final void onNewToken(String str) {
        MessengerApiWrapper messengerApiWrapper = (MessengerApiWrapper) this.api.invoke();
        // A new token arriving while the provider yields null is dropped, not stored for later
        // delivery.
        if (messengerApiWrapper != null) {
            messengerApiWrapper.onNewToken(str);
        }
    }

    @Override 
    public final boolean shouldHandle(Intent intent) {
        MessengerApiWrapper messengerApiWrapper = (MessengerApiWrapper) this.api.invoke();
        return messengerApiWrapper != null && messengerApiWrapper.shouldHandle(intent);
    }
}
