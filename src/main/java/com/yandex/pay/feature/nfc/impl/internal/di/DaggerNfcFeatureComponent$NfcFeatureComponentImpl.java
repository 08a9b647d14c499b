/*
 * Holds the providers of the NFC feature component as public mutable fields. It has no logic and
 * every field starts null, so NfcFeatureComponentFactory.create must fill them before the
 * component is used.
 */
package com.yandex.pay.feature.nfc.impl.internal.di;

import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.core.di.feature.FeatureComponent;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class DaggerNfcFeatureComponent$NfcFeatureComponentImpl implements FeatureComponent {
  public InstanceFactory factoryProvider;

  public DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider getMetricaProvider;

  public SlothCoroutineScope_Factory featureRouterProvider;

  public Provider nfcControllerProvider;

  public Provider bindNfcFeatureProvider;
}
