/*
 * Choices for the image captioning promo parameter, serialized by exact constant name.
 */
package com.yandex.browser.config;

public enum ImageCaptioningFeature$Promo implements StringToEnumMapping {
    NONE,
    TALK_BACK,
    ALL;

    @Override
    public final String toStringEnumValue() {
        return name();
    }
}
