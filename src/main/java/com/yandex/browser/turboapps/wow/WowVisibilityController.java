/*
 * On show and hide, calls N.MgLZZ518 with the wow controller's lazily obtained handle as a long,
 * passing true or false respectively. It then asks the compositor for an update so the change gets
 * drawn.
 */
package com.yandex.browser.turboapps.wow;

import J.N;

import kotlin.Lazy;

public final class WowVisibilityController implements WowShowDispatcher$Showable {
    public final WowController delegate;

    public WowVisibilityController(WowController delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onHide() {
        N.MgLZZ518(((Number) ((Lazy) delegate.native_).getValue()).longValue(), false);
        delegate.compositorApi.requestUpdate();
    }

    @Override
    public void onShow() {
        N.MgLZZ518(((Number) ((Lazy) delegate.native_).getValue()).longValue(), true);
        delegate.compositorApi.requestUpdate();
    }
}
