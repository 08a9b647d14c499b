/*
 * Holds one static MANAGER instance, created once when the class initializes.
 */
package com.yandex.browser.turboapps.mojom;

public abstract class RendererDelegateBackend_Internal {
    public static final RendererDelegateBackend_Internal$1 MANAGER = new RendererDelegateBackend_Internal$1();
}
