/*
 * Wraps a push bundle in a Chromium GCMMessage and runs a dispatch task with it on the UI thread,
 * as a PushMessageHandler.
 */
package com.yandex.browser.push.fcm;

import android.os.Bundle;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.push.PushMessageHandler;
import com.yandex.pay.base.api.YPay;

import org.chromium.components.gcm_driver.GCMMessage;

public final class FcmDriverDispatcher implements PushMessageHandler {
    public final BrowserLoadingController mLoadingController;

    public FcmDriverDispatcher(BrowserLoadingController browserLoadingController) {
        this.mLoadingController = browserLoadingController;
    }

    @Override
    public final boolean handleMessage(Bundle bundle, String from) {
        GCMMessage message = null;
        try {
            // If GCMMessage rejects the bundle with IllegalArgumentException, message stays null
            // and false lets later handlers try it. Otherwise the call blocks until the UI-thread
            // task has run, then claims the message.
            message = new GCMMessage(from, bundle);
        } catch (IllegalArgumentException e) {
        }
        if (message == null) {
            return false;
        }
        YPay.runOnUiThreadBlockingNoException(
                new FcmDriverDispatcher$DispatchRunnable(this, message));
        return true;
    }
}
