/*
 * Lazily builds one shared WebView component from the application context and caches it in a
 * static volatile field for all later callers.
 */
package com.yandex.pay.base.di;

import android.content.Context;

import com.yandex.browser.newfavorites.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BaseDepsProvider {

    @NotNull
    public static final BaseDepsProvider INSTANCE = new BaseDepsProvider();
    @Nullable
    public static volatile WebView sdkComponent;

    @NotNull
    public final WebView getBaseDeps(@NotNull Context context) {
        WebView component = sdkComponent;
        if (component != null) {
            return component;
        }

        synchronized(this) {
            // Read again under the lock so that two threads passing the first check together
            // create only one component.
            component = sdkComponent;
            if (component == null) {
                // The application context is passed, so the cached component never receives the
                // caller's own Context.
                component = new WebView(context.getApplicationContext());
                sdkComponent = component;
            }

            return component;
        }
    }
}
