/*
 * Adapts a SimpleProtectIcon to InvalidateListener. SimpleProtectIcon's constructor hands one to
 * the anti-ad promo helper, and each callback calls the icon's invalidateIfShown.
 */
package com.yandex.browser.protect.icons;

public final class SimpleProtectIcon$$ExternalSyntheticLambda0 implements SimpleProtectIcon.InvalidateListener {
    public final SimpleProtectIcon f$0;

    public SimpleProtectIcon$$ExternalSyntheticLambda0(SimpleProtectIcon simpleProtectIcon) {
        this.f$0 = simpleProtectIcon;
    }

    @Override
    public final void invalidateIfShown() {
        this.f$0.invalidateIfShown();
    }
}
