package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.searchlib.region.RegionImpl;

/**
 * Traffic informer data.
 */
public final class TrafficInformerData implements Regional, InformerData, TtlProvider {

    // variant tag given by the caller; all variants behave the same
    public final int mKind;

    public final int mValue;

    @NonNull
    public final String mColor;

    public final String mDescription;

    public final String mUrl;

    @Nullable
    public final RegionImpl mRegion;

    /**
     * Constructor of {@link TrafficInformerData}.
     *
     * @param value       traffic value.
     * @param color       traffic color, upper-cased; "UNKNOWN" when absent.
     * @param description informer description.
     * @param url         informer link.
     * @param region      informer region.
     * @param kind        variant tag.
     */
    public TrafficInformerData(final int value, final String color, final String description, final String url, final RegionImpl region, final int kind) {
        mKind = kind;
        mValue = value;
        // A null color becomes "UNKNOWN", so mColor is never null. The upper-casing uses the
        // default locale.
        mColor = color != null ? color.toUpperCase() : "UNKNOWN";
        mDescription = description;
        mUrl = url;
        mRegion = region;
    }

    @Override
    public long getTtl() {
        // With Long.MAX_VALUE, areSideInformersExpired never treats this data as stale because of
        // its age.
        return Long.MAX_VALUE;
    }

    @Override
    public String getId() {
        // This matches the "traffic" key that SearchappInformersUpdater stores the data under.
        return "traffic";
    }

    @Nullable
    @Override
    public RegionImpl getRegion() {
        return mRegion;
    }
}
