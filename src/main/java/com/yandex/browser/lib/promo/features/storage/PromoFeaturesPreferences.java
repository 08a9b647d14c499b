/*
 * Gives promo features access to SharedPreferences, which are opened from the application only on
 * the first getPreferences call.
 */
package com.yandex.browser.lib.promo.features.storage;

import android.app.Application;
import android.content.SharedPreferences;

import com.yandex.feedsdk.di.FeedSdkActionsModule$$ExternalSyntheticLambda6;

import kotlin.LazyKt;

public final class PromoFeaturesPreferences {
    public final kotlin.Lazy preferences$delegate;

    public PromoFeaturesPreferences(Application application) {
        // LazyKt.lazy without a mode is synchronized, so the preferences are created once even if
        // several threads make the first call.
        this.preferences$delegate = LazyKt.lazy(new FeedSdkActionsModule$$ExternalSyntheticLambda6(application, 4));
    }

    public final SharedPreferences getPreferences() {
        Object value = this.preferences$delegate.getValue();
        return (SharedPreferences) value;
    }
}
