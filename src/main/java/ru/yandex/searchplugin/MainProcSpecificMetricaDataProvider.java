/*
 * Supplies the clid map for metrics. A lazy lambda that holds the application, the who-calls
 * preferences and the clid manager computes the map on first request.
 */
package ru.yandex.searchplugin;

import android.app.Application;

import java.util.Map;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.text.Regex$$ExternalSyntheticLambda0;

import ru.yandex.common.clid.ClidManagerWrapper;
import ru.yandex.searchplugin.whocalls.WhoCallsPreferences;

import yads.ProductSpecificMetricaDataProvider;

public final class MainProcSpecificMetricaDataProvider extends ProductSpecificMetricaDataProvider {
    public final Lazy currentClids$delegate;

    public MainProcSpecificMetricaDataProvider(Application context, WhoCallsPreferences whoCallPreferences, ClidManagerWrapper clidManager) {
        super(4);
        // kotlin's lazy is synchronized by default, so concurrent getCurrentClids calls compute
        // the map at most once; if the lambda throws, a later call retries it.
        this.currentClids$delegate = LazyKt.lazy(new Regex$$ExternalSyntheticLambda0(context, whoCallPreferences, clidManager));
    }

    @Override
    public final Map getCurrentClids() {
        return (Map)this.currentClids$delegate.getValue();
    }
}
