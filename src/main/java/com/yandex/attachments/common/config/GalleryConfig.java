/*
 * Immutable value holding one flag for whether GIFs are supported; equality, hashing and the text
 * form all come from that flag alone, so two configs with the same flag are interchangeable as map
 * keys.
 */
package com.yandex.attachments.common.config;

public final class GalleryConfig {
    public final boolean isGifSupported;

    public GalleryConfig(boolean isGifSupported) {
        this.isGifSupported = isGifSupported;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof GalleryConfig))
            return false;

        final GalleryConfig config = (GalleryConfig) o;

        return isGifSupported == config.isGifSupported;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isGifSupported);
    }

    @Override
    public String toString() {
        return "GalleryConfig(isGifSupported=" + isGifSupported + ")";
    }
}
