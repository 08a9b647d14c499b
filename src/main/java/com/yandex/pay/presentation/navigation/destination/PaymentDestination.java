/*
 * Supplies the payment navigation graph and its starting deep-link route. It also wraps a caller's
 * route and arguments into a ScreenRoute. Each provideFeaturesGraph call inflates a new graph from
 * XML, so callers should not expect the same NavGraph object twice.
 */
package com.yandex.pay.presentation.navigation.destination;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.ScreenRoute;
import com.yandex.yazeka.R;

import java.util.Map;

public final class PaymentDestination implements FeaturesGraph {
    @Override
    public final NavGraph provideFeaturesGraph(NavHostController navHostController) {
        return navHostController.getNavInflater().inflate(R.navigation.ypay_payment_graph);
    }

    @Override
    public final String getStartRoute() {
        return "yandex-pay://payment";
    }

    /**
     * Passes no navigation options; only the route string and argument map come from the caller.
     */
    public final ScreenRoute createFeatureScreen(String str, Map map) {
        return new ScreenRoute(str, null, map);
    }
}
