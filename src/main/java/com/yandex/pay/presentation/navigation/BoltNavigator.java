/*
 * Closes the hosting activity with a payment result, adding result delivery and a cancelled value
 * to the fullscreen navigator.
 */
package com.yandex.pay.presentation.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.yandex.pay.YPayResult;
import com.yandex.pay.core.models.ShortPersonalizationToken;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings;

public final class BoltNavigator extends FullscreenNavigatorImpl {
    public final FullscreenNavigatorSettings settings;

    public BoltNavigator(FullscreenNavigatorSettings settings) {
        super(settings);
        this.settings = settings;
    }

    @Override
    public final void finishWithResult(Parcelable result, String userToken) {
        // The activity is fetched through the settings' resolver on each call rather than held in
        // a field.
        Activity activity = (Activity) settings.getActivityResolver().invoke();

        Intent intent = new Intent();
        intent.putExtra("result_key", result);
        // A null token leaves the user_token extra out, so receivers must handle its absence.
        if (userToken != null) {
            intent.putExtra("user_token", new ShortPersonalizationToken(userToken));
        }

        // setResult has to precede finish for the result to reach the caller; code 1 equals
        // Activity.RESULT_FIRST_USER.
        activity.setResult(1, intent);
        activity.finish();
    }

    @Override
    public final Parcelable getCancelResult() {
        // Supplies the shared Cancelled singleton as the cancellation payload.
        return YPayResult.Cancelled.INSTANCE;
    }
}
