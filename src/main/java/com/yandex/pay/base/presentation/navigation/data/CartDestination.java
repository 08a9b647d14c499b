/*
 * Serves two features from one class. getStartRoute and provideFeaturesGraph switch on the same
 * classId, so an instance's route and inflated graph always belong to the same feature. Values
 * such as 1 or -5 both fall to the default branch.
 */
package com.yandex.pay.base.presentation.navigation.data;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.yazeka.R;

public final class CartDestination implements FeaturesGraph {
    // 0 selects the cart graph, any other value the cashback graph.
    public final int classId;

    public CartDestination(int classId) {
        this.classId = classId;
    }

    @Override
    public final String getStartRoute() {
        switch (classId) {
            case 0:
                return "yandex-pay://cart";
            default:
                return "yandex-pay://cashback";
        }
    }

    @Override
    public final NavGraph provideFeaturesGraph(
            NavHostController navHostController) {
        switch (classId) {
            case 0:
                return navHostController.getNavInflater().inflate(R.navigation.ypay_cart_graph);
            default:
                return navHostController.getNavInflater().inflate(R.navigation.ypay_cashback_graph);
        }
    }
}
