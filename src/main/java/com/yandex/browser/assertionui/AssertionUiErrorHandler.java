/*
 * Turns an assertion error into work for the UI thread: it forces the lazy reporter held in the
 * client's mapper field, takes that reporter's facade, and passes the facade and error in a
 * runnable to YPay.runOnUiThread.
 */
package com.yandex.browser.assertionui;

import com.vk.push.core.ipc.BaseIPCClientRunnable;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.div.internal.AssertionErrorHandler;
import com.yandex.pay.base.api.YPay;

import kotlin.Lazy;

public final class AssertionUiErrorHandler implements AssertionErrorHandler {
    public final MapiClientImpl mapiClient;

    public AssertionUiErrorHandler(MapiClientImpl mapiClientImpl) {
        this.mapiClient = mapiClientImpl;
    }

    @Override
    public final void handleError(AssertionError assertionError) {
        // The lazy value is read on every error, and the cast throws ClassCastException if the
        // lazy holds anything other than an AssertionUiReporter.
        MapiClientImpl facade = ((AssertionUiReporter) ((Lazy) this.mapiClient.mapiResponseMapper).getValue()).facade;
        YPay.runOnUiThread(new BaseIPCClientRunnable(26, facade, assertionError), 8);
    }
}
