/*
 * Ends the hosting activity with a result. A cancel is reported as the shared Cancelled object.
 * finishWithResult puts a parcelable and an optional user token into an intent and then finishes
 * the activity. The activity is looked up through the settings' resolver at the moment of
 * finishing.
 */
package com.yandex.pay.token.presentation.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.yandex.pay.core.models.ShortPersonalizationToken;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings;
import com.yandex.pay.token.YPayResult;

public final class TokenNavigator extends FullscreenNavigatorImpl {
    /**
     * Kept here as well as in the superclass so finishWithResult can reach the activity resolver.
     */
    public final FullscreenNavigatorSettings settings;

    @Override
    public final Parcelable getCancelResult() {
        return YPayResult.Cancelled.INSTANCE;
    }

    public TokenNavigator(FullscreenNavigatorSettings fullscreenNavigatorSettings) {
        super(fullscreenNavigatorSettings);
        this.settings = fullscreenNavigatorSettings;
    }

    @Override
    public final void finishWithResult(Parcelable parcelable, String str) {
        // The activity is resolved on each call instead of being stored, so whatever activity the
        // resolver returns at that moment is finished.
        Activity activity = (Activity) this.settings.getActivityResolver().invoke();
        Intent intent = new Intent();
        intent.putExtra("result_key", parcelable);
        // With a null token the "user_token" extra is left out entirely, so the receiver has to
        // handle a missing extra.
        if (str != null) {
            intent.putExtra("user_token", new ShortPersonalizationToken(str));
        }
        // The result code is 1, which is Activity.RESULT_FIRST_USER rather than RESULT_OK or
        // RESULT_CANCELED. The receiving side must check for 1.
        activity.setResult(1, intent);
        activity.finish();
    }
}
