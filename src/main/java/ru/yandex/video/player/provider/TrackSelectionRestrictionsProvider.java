/*
 * Exposes two value sources, one for start quality and one for surface size.
 */
package ru.yandex.video.player.provider;

public interface TrackSelectionRestrictionsProvider {
    Supplier getStartQualitySupplier();

    Supplier getSurfaceSizeSupplier();
}
