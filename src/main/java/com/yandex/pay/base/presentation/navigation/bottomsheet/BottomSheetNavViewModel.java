/*
 * Gathers what a bottom-sheet navigation host needs: saved state, a navigator holder, a map from
 * class keys to feature graphs, and a set of feature navigation providers. The router and store
 * config go to BaseViewModel along with a new SelectModule. The remaining dependencies are kept in
 * public final fields for callers to read.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.di.feature.FeatureNavigationProvider;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.payment.divkit.di.SelectModule;

import java.util.Map;
import java.util.Set;

public final class BottomSheetNavViewModel extends BaseViewModel {
    public final SavedStateHandle savedStateHandle;
    public final NavigatorHolder navigatorHolder;
    /**
     * Keys are Class objects, and each value is the FeaturesGraph that supplies a start route and
     * an inflated NavGraph for that key.
     */
    public final Map<Class<?>, FeaturesGraph> destinations;
    public final Set<FeatureNavigationProvider> featureNavigationProvider;

    public BottomSheetNavViewModel(
            BottomSheetRouterImpl router,
            DefaultStoreConfig storeConfig,
            SavedStateHandle savedStateHandle,
            NavigatorHolder navigatorHolder,
            Map<Class<?>, FeaturesGraph> destinations,
            Set<FeatureNavigationProvider> featureNavigationProvider) {
        super(new SelectModule(21),
                storeConfig,
                router);
        // These fields are assigned only after the super constructor returns, so the base class
        // cannot read them during its own construction.
        this.savedStateHandle = savedStateHandle;
        this.navigatorHolder = navigatorHolder;
        this.destinations = destinations;
        this.featureNavigationProvider = featureNavigationProvider;
    }
}
