/*
 * Push wrapper chosen when Google Play services is unavailable: register and unregister do
 * nothing, and the identifier is always empty.
 */
package com.yandex.browser.sync;

public final class DefaultPushServiceWrapper implements PushServiceWrapper {
    @Override
    public void register(PlatformPushIdReceiver platformPushIdReceiver) {
    }

    @Override
    public void unregister() {
    }

    @Override
    public String getRegistrationId() {
        return "";
    }
}
