/*
 * Reacts to UI wishes by ordinal; unlike SlothWishConsumerImpl, it never sets a result code.
 */
package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;

import com.yandex.passport.sloth.ui.SlothUiWish;
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer;

import kotlin.NoWhenBranchMatchedException;

public final class StandaloneWishConsumer implements SlothWishConsumer {
    public final Activity activity;

    public StandaloneWishConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override // com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
    public final void wish(SlothUiWish slothUiWish) {
        int ordinal = slothUiWish.ordinal();
        // Ordinals 0 and 1 finish the activity, ordinal 2 returns without doing anything, and any
        // other ordinal throws NoWhenBranchMatchedException.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            return;
        }
        this.activity.finish();
    }
}
