/*
 * Collects the weather informer responses from one request into a map keyed by informer id, along
 * with optional region fields. create fills the map and the region fields in a single pass.
 * getRegion later rebuilds a region object from those fields.
 */
package ru.yandex.searchlib.informers.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.yandex.searchlib.network2.Response;

import java.util.List;

import ru.yandex.searchlib.region.RegionImpl;

public final class MainInformersResponse implements Response {

    /**
     * Sized to the number of known informer ids. Keys are informer ids, and a key maps to null
     * when its response was invalid.
     */
    public final ArrayMap<String, BaseWeatherInformerResponse> mResponses =
        new ArrayMap<>(MainInformers.INFORMER_IDS.size());

    public Integer mRegionId = null;
    public String mRegionTitle = null;
    public String mRegionSubTitle = null;

    @NonNull
    public static MainInformersResponse create(
        @Nullable final List<BaseWeatherInformerResponse> responses,
        @Nullable final Integer regionId,
        @Nullable final String regionTitle,
        @Nullable final String regionSubTitle
    ) {
        final MainInformersResponse informersResponse = new MainInformersResponse();
        informersResponse.mRegionId = regionId;
        informersResponse.mRegionTitle = regionTitle;
        informersResponse.mRegionSubTitle = regionSubTitle;
        if (responses != null) {
            for (final BaseWeatherInformerResponse response : responses) {
                if (response != null) {
                    // An invalid response still claims its id, with a null value, so a lookup can
                    // tell invalid (key present, null) from absent (no key). A later response with
                    // the same id replaces an earlier one.
                    informersResponse.mResponses.put(
                        response.getInformerId(),
                        response.isValid() ? response : null
                    );
                }
            }
        }
        return informersResponse;
    }

    @Nullable
    public final RegionImpl getRegion() {
        // The id and title are both required and the subtitle may stay null. An id and title
        // without a subtitle still yield a region, but an id without a title yields null.
        return mRegionId != null && mRegionTitle != null
            ? new RegionImpl(mRegionId, mRegionTitle, mRegionSubTitle)
            : null;
    }

}
