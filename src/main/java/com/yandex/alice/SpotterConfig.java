package com.yandex.alice;

import java.util.Collections;
import java.util.List;

public interface SpotterConfig {
    /**
     * Retrieves the active spotter model.
     *
     * @return the active spotter model.
     */
    SpotterModel getActiveSpotterModel();

    /**
     * Retrieves all available spotter models.
     *
     * @return list of all available spotter models.
     * Default implementation returns list with one active model.
     */
    default List<SpotterModel> getAvailableSpotterModels() {
        // Returns an immutable one-element list built at each call from getActiveSpotterModel.
        return Collections.singletonList(getActiveSpotterModel());
    }
}
