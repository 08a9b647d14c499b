/*
 * Handles Sloth UI wishes by their enum ordinal: ordinals 0 and 1 both finish the held activity,
 * ordinal 2 does nothing, and any other ordinal throws NoWhenBranchMatchedException.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import android.app.Activity;

import com.yandex.passport.sloth.ui.SlothUiWish;
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer;

import kotlin.NoWhenBranchMatchedException;

public final class UserMenuWishConsumer implements SlothWishConsumer {
    public final Activity activity;

    public UserMenuWishConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void wish(SlothUiWish slothUiWish) {
        int iOrdinal = slothUiWish.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal == 1) {
                this.activity.finish();
                return;
            } else {
                // Ordinal 2 reaches the plain return below and leaves the activity running.
                if (iOrdinal != 2) {
                    // Unexpected wish kind
                    throw new NoWhenBranchMatchedException();
                }
                return;
            }
        }
        this.activity.finish();
    }
}
