/*
 * Holds two static managers built from the same class, with the constructor arguments 1 and 2.
 */
package com.yandex.browser.neuro.api.mojom;

public abstract class NeuroTranslateBackend_Internal {
    public static final NeuroTranslateBackend_Internal$1 MANAGER = new NeuroTranslateBackend_Internal$1(1);
    public static final NeuroTranslateBackend_Internal$1 OMNIBOX_SUBMIT_TEXT_RECEIVER_MANAGER = new NeuroTranslateBackend_Internal$1(2);
}
