/*
 * Abstract ScreenPreference that only passes the context to its superclass; subclasses supply
 * everything else.
 */
package com.yandex.browser.passman;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.browser.preferences.views.ScreenPreference;

public abstract class PassmanRootPreference extends ScreenPreference {

    public PassmanRootPreference(@NonNull Context context) {
        super(context);
    }

}
