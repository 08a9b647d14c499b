/*
 * Wraps a single Lifecycle in its own type and holds it unchanged.
 */
package com.yandex.smartcam.screen;

import androidx.lifecycle.Lifecycle;

public final class LifecycleOverride {
    public final Lifecycle lifecycle;

    public LifecycleOverride(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
