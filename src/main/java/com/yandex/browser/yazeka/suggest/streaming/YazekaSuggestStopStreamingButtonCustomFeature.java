/*
 * Thin OmniboxCustomFeature subclass with no behaviour of its own: it passes the feature id,
 * button configuration, priority and enabled flag unchanged to the base constructor, existing only
 * as a distinct type.
 */
package com.yandex.browser.yazeka.suggest.streaming;

import com.yandex.suggest.omnibox.OmniboxButtonConfiguration;
import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature;

public final class YazekaSuggestStopStreamingButtonCustomFeature extends OmniboxCustomFeature {
    public YazekaSuggestStopStreamingButtonCustomFeature(int featureId, OmniboxButtonConfiguration omniboxButtonConfiguration, int priority, boolean enabled) {
        super(featureId, omniboxButtonConfiguration, priority, enabled);
    }
}
