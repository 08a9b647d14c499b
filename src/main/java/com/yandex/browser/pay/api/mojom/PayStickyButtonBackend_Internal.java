/*
 * Exposes two static managers of one class, built with the arguments 3 and 4.
 */
package com.yandex.browser.pay.api.mojom;

public abstract class PayStickyButtonBackend_Internal {
    public static final PayStickyButtonBackend_Internal$1 MANAGER = new PayStickyButtonBackend_Internal$1(3);
    public static final PayStickyButtonBackend_Internal$1 OBSERVER_MANAGER = new PayStickyButtonBackend_Internal$1(4);
}
