/*
 * Holds the providers of the BDUI feature component as public mutable fields and implements
 * FeatureComponent. The class declares only fields, so each one stays null until it is assigned
 * from outside. Fields typed as GetRouterProvider each expose one activity-component dependency,
 * fixed by the classId that provider was built with. The remaining fields are generic Dagger
 * providers and factories.
 */
package com.yandex.pay.feature.bdui.impl.internal.di;

import com.yandex.pay.core.di.feature.FeatureComponent;
import com.yandex.smartcamera.search2.view.ShareMenuViewController_Factory;

import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Provider;

public final class DaggerBduiFeatureComponent$BduiFeatureComponentImpl implements FeatureComponent {

  public Provider bindBduiFeatureProvider;

  public Provider provideFontsProvider;

  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider getBduiPaymentInteractorProvider;

  public Provider provideCardBindingRepositoryProvider;

  /**
   * Dagger MapFactory, whose get builds a map from each key to the value of that key's provider.
   */
  public MapFactory mapOfActionAndBduiActionHandlerOfProvider;

  /**
   * Dagger InstanceFactory, which returns the same instance it was created with on every get.
   */
  public InstanceFactory factoryProvider;

  public Provider bindBduiMetricaProvider;

  public ShareMenuViewController_Factory okHttpClientProvider;

  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider getRouterProvider;

  public Provider bindErrorScreenControllerProvider;

  /**
   * The get of this provider returns null, so it never supplies an adapter.
   */
  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetBduiAdapterProvider getBduiAdapterProvider;

  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider getMetricaProvider;
  public Provider provideShimmerDrawableProvider;
  public Provider bindOpenBrowserActionHandlerProvider;

  public Provider bindCanMakeExternalRedirectActionHandlerProvider;

  public Provider bindSendAnalyticsEventActionHandlerProvider;

  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider getCoroutineDispatchersProvider;

  /**
   * When built with classId 10, this provider yields the unmodifiable map of the authorized and
   * non-authorized OkHttp clients.
   */
  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider getOkHttpClientsProvider;

  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider getMobilePaymentApiBaseUrlProvider;

  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider getTrustEnvironmentProvider;

  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider getSyncedCardHandlerProvider;

  public Provider bindPopToRootActionHandlerProvider;

  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider getApplicationContextProvider;

  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider getSnackbarDataEmitterProvider;

  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider getStoreConfigProvider;

  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider getFeaturesFactoriesHolderProvider;
  public Provider bindCustomHideOverlayActionHandlerProvider;
}
