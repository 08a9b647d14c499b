/*
 * Contract for building a navigation graph bound to a given host controller and for naming the
 * route it starts at.
 */
package com.yandex.pay.core.navigation;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

public interface FeaturesGraph {

    NavGraph provideFeaturesGraph(NavHostController controller);

    String getStartRoute();
}
