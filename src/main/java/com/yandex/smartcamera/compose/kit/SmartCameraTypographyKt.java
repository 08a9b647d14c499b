/*
 * Declares LocalTypography, a static composition local whose value, when no provider encloses the
 * reader, is a new SmartCameraTypography from its no-argument constructor.
 */
package com.yandex.smartcamera.compose.kit;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class SmartCameraTypographyKt {

    public static final StaticProvidableCompositionLocal<SmartCameraTypography> LocalTypography;

    static {
        LocalTypography = new StaticProvidableCompositionLocal<>(SmartCameraTypography::new);
    }
}
