package com.yandex.smartcamera.compose.kit;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.yandex.smartcamera.multimodal.view.VoiceButtonKt$$ExternalSyntheticLambda1;

public abstract class SmartCameraTypographyKt {

    /**
     * Being static, a change in the provided value recomposes the provider's entire content, not
     * only the readers.
     */
    public static final StaticProvidableCompositionLocal LocalTypography;

    static {
        VoiceButtonKt$$ExternalSyntheticLambda1 defaultFactory = new VoiceButtonKt$$ExternalSyntheticLambda1(1);
        LocalTypography = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
