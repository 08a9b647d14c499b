/*
 * Metrica data provider for the who-calls process whose clid map is built lazily from
 * WhoCallsPreferences.
 */
package ru.yandex.searchplugin;

import java.util.Map;

import kotlin.LazyKt;
import kotlin.Lazy;

import ru.yandex.searchplugin.menu.AvatarManager$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.whocalls.WhoCallsPreferences;

import yads.ProductSpecificMetricaDataProvider;

public final class WhoCallsProcSpecificMetricaDataProvider extends ProductSpecificMetricaDataProvider {
    public final Lazy currentClids$delegate;

    public WhoCallsProcSpecificMetricaDataProvider(WhoCallsPreferences whoCallsPreferences) {
        super(4);
        // The lambda runs only on the first getCurrentClids call; later calls return that same
        // map.
        this.currentClids$delegate = LazyKt.lazy(new AvatarManager$$ExternalSyntheticLambda0(whoCallsPreferences, 25));
    }

    @Override
    public final Map getCurrentClids() {
        return (Map) this.currentClids$delegate.getValue();
    }
}
