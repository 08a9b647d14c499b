/*
 * Activity-destroy callback whose kind picks which global to clear. Kind 0, used by
 * DevToolsDelegate, resets the devtools observer to null. Kind 1 does nothing. Any other kind
 * resets the notification-permission requester instance.
 */
package com.yandex.browser.devtools;

import com.google.crypto.tink.Registry$$ExternalSyntheticBUOutline0;
import com.yandex.browser.utils.ContextualNotificationPermissionRequesterImpl;
import com.yandex.camera.CameraApi;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.chrome.browser.yandex.YandexDevtoolsDelegate;

public final class DevToolsDestroyListener
    implements ActivityDestroy
{

    public DevToolsDestroyListener(int i) {
        mKind = i;
    }

    /**
     * This constructor always yields kind 1, which does nothing on destroy.
     */
    public DevToolsDestroyListener(CameraApi cameraApi, Registry$$ExternalSyntheticBUOutline0 outline)
    {
        mKind = 1;
    }

    @Override
    public final void onActivityDestroy() {
        switch (mKind) {
        case 0: // '\0'
            YandexDevtoolsDelegate.sObserver = null;
            return;

        case 1: // '\001'
            break;

        default:
            ContextualNotificationPermissionRequesterImpl.sInstance = null;
            break;
        }
    }

    public final int mKind;
}
