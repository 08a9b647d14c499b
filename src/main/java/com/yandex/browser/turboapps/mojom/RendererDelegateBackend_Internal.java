/*
 * Holds one static MANAGER object, built once when the class loads.
 */
package com.yandex.browser.turboapps.mojom;

import org.chromium.blink.mojom.Blob_Internal$1;

public abstract class RendererDelegateBackend_Internal {
    public static final Blob_Internal$1 MANAGER = new Blob_Internal$1(20);
}
