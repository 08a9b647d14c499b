/*
 * Turns Sloth UI wishes into bouncer wishes and sends them to the shared BouncerWishSource.
 */
package com.yandex.passport.internal.ui.bouncer.sloth;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;
import com.yandex.passport.sloth.ui.SlothUiWish;
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer;

import kotlin.NoWhenBranchMatchedException;

public final class BouncerSlothWishConsumer implements SlothWishConsumer {

    public final BouncerWishSource wishSource;

    public BouncerSlothWishConsumer(BouncerWishSource wishSource) {
        this.wishSource = wishSource;
    }

    @Override
    public final void wish(SlothUiWish wish) {
        // Maps by ordinal: 0 becomes Back, 1 becomes Cancel, 2 is dropped, and any other ordinal
        // throws; reordering the SlothUiWish constants changes this mapping.
        switch (wish.ordinal()) {
            case 0 -> wishSource.wish(BouncerWish.Back.INSTANCE);
            case 1 -> wishSource.wish(BouncerWish.Cancel.INSTANCE);
            case 2 -> {}
            default -> throw new NoWhenBranchMatchedException();
        }
    }
}
