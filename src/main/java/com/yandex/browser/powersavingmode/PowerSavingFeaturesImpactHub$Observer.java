/*
 * Callback from the impact hub; the set holds the features whose impact state changed.
 */
package com.yandex.browser.powersavingmode;

import java.util.Set;

public interface PowerSavingFeaturesImpactHub$Observer {
    void onFeaturesImpactStateChange(Set set);
}
