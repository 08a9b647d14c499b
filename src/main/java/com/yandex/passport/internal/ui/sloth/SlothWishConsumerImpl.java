/*
 * Turns UI wishes into activity actions by the wish's ordinal.
 */
package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;

import com.yandex.passport.sloth.ui.SlothUiWish;
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer;

import kotlin.NoWhenBranchMatchedException;

public final class SlothWishConsumerImpl implements SlothWishConsumer {
    public final Activity activity;

    public SlothWishConsumerImpl(Activity activity) {
        this.activity = activity;
    }

    @Override // com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
    public final void wish(SlothUiWish slothUiWish) {
        int ordinal = slothUiWish.ordinal();
        Activity activity = this.activity;
        // Ordinals 0 and 1 just close the activity with whatever result was already set.
        if (ordinal == 0 || ordinal == 1) {
            activity.finish();
            return;
        }
        if (ordinal == 2) {
            // The result code is set before finish() so that it is delivered with the closing
            // activity.
            activity.setResult(17121);
            activity.finish();
        } else {
            // Any ordinal past 2 has no branch and fails with NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
    }
}
