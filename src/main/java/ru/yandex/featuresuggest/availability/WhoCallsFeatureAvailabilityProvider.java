/*
 * Holds an optional UI manager, given at construction, as a public final field.
 */
package ru.yandex.featuresuggest.availability;

import com.yandex.yatagan.Optional;

public final class WhoCallsFeatureAvailabilityProvider {

    public final Optional whoCallsUiManager;

    public WhoCallsFeatureAvailabilityProvider(Optional optional) {
        this.whoCallsUiManager = optional;
    }
}
