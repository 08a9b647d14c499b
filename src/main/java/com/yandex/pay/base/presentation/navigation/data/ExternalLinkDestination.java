/*
 * Links the external-link feature to its start route, which ends in a url query key with no value,
 * and inflates the matching navigation graph resource via NavInflater.
 */
package com.yandex.pay.base.presentation.navigation.data;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.yazeka.R;

public final class ExternalLinkDestination implements FeaturesGraph {

    @Override
    public final String getStartRoute() {
        return "yandex-pay://external/link?url=";
    }

    @Override
    public final NavGraph provideFeaturesGraph(
            NavHostController navHostController) {
        return navHostController.getNavInflater().inflate(R.navigation.ypay_external_link_graph);
    }
}
