/*
 * Creates BottomSheetNavViewModel instances for a saved-state-aware view model factory. The
 * SavedStateHandle comes from the caller, and every other dependency comes from a provider held by
 * a WizardSettingsViewModel_Factory. Each create call asks every provider again, so whether
 * instances are shared across view models depends on those providers.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel_Factory;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;

import java.util.Map;
import java.util.Set;

public final class BottomSheetNavViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
  /**
   * Source of every dependency except the handle; it must be non-null, because create reads its
   * provider fields directly.
   */
  public final WizardSettingsViewModel_Factory delegateFactory;

  public BottomSheetNavViewModel_Factory_Impl(WizardSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(SavedStateHandle handle) {
    WizardSettingsViewModel_Factory delegateFactory = this.delegateFactory;
    // The shared factory's providers supply the router, store config, navigator holder,
    // destinations and feature navigation providers in that order.
    BottomSheetRouterImpl router = (BottomSheetRouterImpl) delegateFactory.routerProvider.get();
    DefaultStoreConfig storeConfig = (DefaultStoreConfig) delegateFactory.storeConfigProvider.get();
    NavigatorHolder navigatorHolder = (NavigatorHolder) delegateFactory.sessionIdProvider.get();
    // The raw Map and Set casts are unchecked: key and element types are not verified here, so
    // content of the wrong type only fails later, when the view model uses it, while a wrong
    // top-level type fails here with ClassCastException.
    Map destinations = (Map) delegateFactory.formIdHolderProvider.get();
    Set featureNavigationProvider = (Set) delegateFactory.snackbarDataEmitterProvider.get();
    return new BottomSheetNavViewModel(router, storeConfig, handle, navigatorHolder, destinations,
        featureNavigationProvider);
  }
}
