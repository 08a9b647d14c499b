/*
 * Supplies the payment web view navigation graph, inflated anew from its XML resource on each
 * call, and the deep-link route where that graph starts.
 */
package com.yandex.pay.presentation.navigation.destination;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.yazeka.R;

public final class PaymentWebViewDestination implements FeaturesGraph {
    @Override
    public final NavGraph provideFeaturesGraph(NavHostController navHostController) {
        return navHostController.getNavInflater().inflate(R.navigation.ypay_payment_web_view_graph);
    }

    @Override
    public final String getStartRoute() {
        // The route ends with a url query parameter that carries no value here.
        return "yandex-pay://pay/PaymentWebView?url=";
    }
}
