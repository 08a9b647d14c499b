/*
 * Shares two interface managers, built as Blob_Internal$1 with selectors 1 and 2.
 */
package com.yandex.browser.neuro.api.mojom;

import org.chromium.blink.mojom.Blob_Internal$1;

public abstract class NeuroTranslateBackend_Internal {
    public static final Blob_Internal$1 MANAGER = new Blob_Internal$1(1);
    public static final Blob_Internal$1 OMNIBOX_SUBMIT_TEXT_RECEIVER_MANAGER = new Blob_Internal$1(2);
}
