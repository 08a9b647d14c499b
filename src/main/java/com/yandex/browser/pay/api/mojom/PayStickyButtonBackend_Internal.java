/*
 * Holds two manager constants; OBSERVER_MANAGER reads and writes the mount call's observer
 * interface.
 */
package com.yandex.browser.pay.api.mojom;

import org.chromium.blink.mojom.Blob_Internal$1;

public abstract class PayStickyButtonBackend_Internal {
    public static final Blob_Internal$1 MANAGER = new Blob_Internal$1(3);
    public static final Blob_Internal$1 OBSERVER_MANAGER = new Blob_Internal$1(4);
}
