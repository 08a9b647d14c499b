/*
 * Pairs a target object with a kind number; SecurityStatusMonitor registers one with itself as
 * target and kind 0.
 */
package com.yandex.browser.protect.status.monitors;

public final class SecurityStatusListener {

    public final int mKind;
    public final Object mTarget;

    public SecurityStatusListener(Object target, int kind) {
        mKind = kind;
        mTarget = target;
    }
}
