/*
 * Links the bottom-sheet navigation feature to its start route and inflates its graph resource
 * with the controller's NavInflater, giving a new NavGraph on each call.
 */
package com.yandex.pay.base.presentation.navigation.data;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.yazeka.R;

public final class BottomSheetNavDestination implements FeaturesGraph {
    @Override
    public final String getStartRoute() {
        return "yandex-pay://bottomsheet/nav";
    }

    @Override
    public final NavGraph provideFeaturesGraph(
            NavHostController navHostController) {
        return navHostController.getNavInflater().inflate(R.navigation.ypay_bottomsheet_nav_graph);
    }
}
