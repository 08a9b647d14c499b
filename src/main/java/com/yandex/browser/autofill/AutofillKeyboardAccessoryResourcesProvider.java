/*
 * Pairs the hosting activity with a DarkTheme instance for the keyboard accessory; both references
 * are set once in the constructor.
 */
package com.yandex.browser.autofill;

import android.app.Activity;

import com.yandex.browser.theme.dark.DarkTheme;

public final class AutofillKeyboardAccessoryResourcesProvider {
    public final Activity activity;
    public final DarkTheme darkTheme;

    public AutofillKeyboardAccessoryResourcesProvider(Activity activity, DarkTheme darkTheme) {
        this.activity = activity;
        this.darkTheme = darkTheme;
    }
}
