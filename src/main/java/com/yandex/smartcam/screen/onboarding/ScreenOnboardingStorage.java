/*
 * Records whether an onboarding screen has been shown, as a boolean in SharedPreferences that is
 * fetched lazily the first time a read or write needs it. The variant set at construction chooses
 * both the preferences supplier and the key: variant 0 uses "welcome_shown" and any other variant
 * uses "shown".
 */
package com.yandex.smartcam.screen.onboarding;

import android.app.Activity;
import android.content.SharedPreferences;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.yandex.feedback.dialog.FeedbackFormViewProvider$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ScreenOnboardingStorage {
    public final int variant;
    public final Lazy prefs$delegate;

    /**
     * Only variant 1 gets a different preferences supplier, and all other values share one.
     * Nothing is looked up until getWasShown or storeShown first runs.
     */
    public ScreenOnboardingStorage(Activity activity, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.prefs$delegate = LazyKt.lazy(
                        new FeedbackFormViewProvider$$ExternalSyntheticLambda0(activity, 11));
                return;
            default:
                this.prefs$delegate = LazyKt.lazy(
                        new FeedbackFormViewProvider$$ExternalSyntheticLambda0(activity, 12));
                return;
        }
    }

    /**
     * Returns false when the key has never been written.
     */
    public final boolean getWasShown() {
        switch (this.variant) {
            case 0:
                return ((SharedPreferences) this.prefs$delegate.getValue())
                        .getBoolean("welcome_shown", false);
            default:
                return ((SharedPreferences) this.prefs$delegate.getValue())
                        .getBoolean("shown", false);
        }
    }

    public final void storeShown() {
        switch (this.variant) {
            // apply updates the in-memory value at once but writes to disk asynchronously.
            case 0:
                ((SharedPreferences) this.prefs$delegate.getValue()).edit().putBoolean("welcome_shown", true).apply();
                return;
            default:
                LogLevel$EnumUnboxingLocalUtility.m(
                        (SharedPreferences) this.prefs$delegate.getValue(), "shown", true);
                return;
        }
    }
}
