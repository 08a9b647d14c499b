/*
 * Picker media kinds serialized by constant name; DEFAULT is a static alias of IMAGE_ONLY, not a
 * fourth constant.
 */
package com.yandex.browser.config;

public enum OmniboxAttachmentsFeature$ImagePickerMediaType implements StringToEnumMapping {
    IMAGE_ONLY,
    VIDEO_ONLY,
    IMAGE_AND_VIDEO;
    
    public static final OmniboxAttachmentsFeature$ImagePickerMediaType DEFAULT = IMAGE_ONLY;

    @Override
    public final String toStringEnumValue() {
        return name();
    }
}
