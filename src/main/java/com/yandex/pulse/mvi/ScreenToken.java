package com.yandex.pulse.mvi;

import androidx.annotation.NonNull;

/**
 * Identifies the screen a velocity index is measured on; its name prefixes the screen's metrics.
 */
public interface ScreenToken {
    @NonNull
    String getName();
}
