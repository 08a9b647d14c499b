/*
 * Immutable pair of a surface-size supplier and a start-quality supplier, compared, hashed and
 * printed by both fields like a value object.
 */
package ru.yandex.video.player.provider;

public final class TrackSelectionRestrictionsProviderImpl implements TrackSelectionRestrictionsProvider {
    public final Supplier surfaceSizeSupplier;
    public final Supplier startQualitySupplier;

    /**
     * Arguments are stored as given; equals and hashCode call methods on both fields, so each must
     * be non-null for those to work.
     */
    public TrackSelectionRestrictionsProviderImpl(Supplier surfaceSizeSupplier, Supplier startQualitySupplier) {
        this.surfaceSizeSupplier = surfaceSizeSupplier;
        this.startQualitySupplier = startQualitySupplier;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise only another instance of this class whose
        // two suppliers are each equal matches.
        if (this != obj) {
            if (obj instanceof TrackSelectionRestrictionsProviderImpl) {
                TrackSelectionRestrictionsProviderImpl trackSelectionRestrictionsProviderImpl = (TrackSelectionRestrictionsProviderImpl) obj;
                return this.surfaceSizeSupplier.equals(trackSelectionRestrictionsProviderImpl.surfaceSizeSupplier) && this.startQualitySupplier.equals(trackSelectionRestrictionsProviderImpl.startQualitySupplier);
            }
            return false;
        }
        return true;
    }

    @Override
    public final Supplier getStartQualitySupplier() {
        return this.startQualitySupplier;
    }

    @Override
    public final Supplier getSurfaceSizeSupplier() {
        return this.surfaceSizeSupplier;
    }

    @Override
    public final int hashCode() {
        // Surface hash times 31 plus start hash, e.g. hashes 2 and 5 give 67; int overflow wraps.
        return this.startQualitySupplier.hashCode() + (this.surfaceSizeSupplier.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TrackSelectionRestrictionsProviderImpl(surfaceSizeSupplier=" + this.surfaceSizeSupplier + ", startQualitySupplier=" + this.startQualitySupplier + ")";
    }
}
