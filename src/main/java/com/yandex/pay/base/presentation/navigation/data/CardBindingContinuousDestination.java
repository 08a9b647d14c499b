/*
 * Gives the continuous card-binding flow its start route, which ends in a trailing slash, and
 * inflates that flow's navigation graph resource through the host controller's NavInflater.
 */
package com.yandex.pay.base.presentation.navigation.data;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.yazeka.R;

public final class CardBindingContinuousDestination implements FeaturesGraph {
    @Override
    public final String getStartRoute() {
        return "yandex-pay://card/experiment/continuous/";
    }

    @Override
    public final NavGraph provideFeaturesGraph(
            NavHostController navHostController) {
        return navHostController.getNavInflater().inflate(R.navigation.ypay_card_binding_continuous_graph);
    }
}
