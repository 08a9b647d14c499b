/*
 * Builds a feature's navigation graph for the given host controller.
 */
package com.yandex.pay.core.di.feature;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

public interface FeatureNavigationProvider {
   NavGraph provideFeatureNavGraph(NavHostController controller);
}
