/*
 * Supplies the feature's navigation graph by inflating the ypay_flex_graph resource with the given
 * host controller's NavInflater. Each call inflates a new NavGraph rather than reusing one.
 */
package com.yandex.pay.feature.bdui.impl.internal.di;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.yandex.pay.core.di.feature.FeatureNavigationProvider;
import com.yandex.yazeka.R;

/**
 * Navigation provider for the bdui feature.
 */
public final class BduiFeatureNavigationProvider implements FeatureNavigationProvider {
    @Override // com.yandex.pay.core.di.feature.FeatureNavigationProvider
    public final NavGraph provideFeatureNavGraph(NavHostController navHostController) {
        return navHostController.getNavInflater().inflate(R.navigation.ypay_flex_graph);
    }
}
