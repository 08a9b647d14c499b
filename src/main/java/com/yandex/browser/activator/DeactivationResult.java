package com.yandex.browser.activator;

/**
 * Why and how the activation ends: the source that asked for it, whether it was cancelled, and
 * the data handed on to the listeners (load params or an ActivationAnimationType), which may be
 * null.
 */
public final class DeactivationResult {
    public final int source;
    public final boolean inMediaRule;
    public final Object deviceMediaType;

    public DeactivationResult(int source, boolean isCanceled, Object data) {
        this.source = source;
        this.inMediaRule = isCanceled;
        this.deviceMediaType = data;
    }
}
