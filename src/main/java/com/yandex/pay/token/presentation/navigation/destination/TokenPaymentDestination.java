/*
 * Supplies the payment start route and inflates the matching navigation graph resource through the
 * host controller's inflater. Both the route and the resource are fixed, and the class holds no
 * state.
 */
package com.yandex.pay.token.presentation.navigation.destination;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.widgets.button.R;

public final class TokenPaymentDestination implements FeaturesGraph {
    @Override
    public final String getStartRoute() {
        return "yandex-pay://token/payment";
    }

    @Override
    public final NavGraph provideFeaturesGraph(NavHostController navHostController) {
        // A new graph is inflated on every call; nothing is cached.
        return navHostController.getNavInflater().inflate(R.navigation.ypay_token_payment_graph);
    }
}
