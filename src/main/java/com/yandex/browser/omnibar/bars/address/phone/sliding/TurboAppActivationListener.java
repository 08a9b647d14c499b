package com.yandex.browser.omnibar.bars.address.phone.sliding;

/**
 * A listener of TurboAppActivator, which acts on each activation change by classId: 0 reconfigures
 * the owning SlidingMenuContentController's menu, 1 updates the owning PhoneProgressController.
 */
public final class TurboAppActivationListener {
    public final int classId;
    public final Object owner;

    public TurboAppActivationListener(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }
}
