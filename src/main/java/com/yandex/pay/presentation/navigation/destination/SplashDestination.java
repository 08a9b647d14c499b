/*
 * Supplies the splash navigation graph, inflated anew from its XML resource on each call, and the
 * deep-link route where that graph starts.
 */
package com.yandex.pay.presentation.navigation.destination;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.yazeka.R;

public final class SplashDestination implements FeaturesGraph {
    @Override
    public final NavGraph provideFeaturesGraph(NavHostController navHostController) {
        return navHostController.getNavInflater().inflate(R.navigation.ypay_splash_graph);
    }

    @Override
    public final String getStartRoute() {
        return "yandex-pay://splash";
    }
}
