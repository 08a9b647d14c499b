/*
 * Stores the activity it is given, with no behaviour of its own.
 */
package com.yandex.divpro.repository;

import androidx.activity.ComponentActivity;

public final class ExternalUrlOpener {
    public final ComponentActivity activity;

    public ExternalUrlOpener(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }
}
