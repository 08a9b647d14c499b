/*
 * Supplies the checkout web view navigation graph, inflated anew from its XML resource on each
 * call, and the deep-link route where that graph starts.
 */
package com.yandex.pay.presentation.navigation.destination;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.yazeka.R;

public final class CheckOutWebViewDestination implements FeaturesGraph {
    @Override
    public final NavGraph provideFeaturesGraph(NavHostController navHostController) {
        return navHostController.getNavInflater().inflate(R.navigation.ypay_check_out_web_view_graph);
    }

    @Override
    public final String getStartRoute() {
        return "yandex-pay://pay/CheckOutWebView";
    }
}
