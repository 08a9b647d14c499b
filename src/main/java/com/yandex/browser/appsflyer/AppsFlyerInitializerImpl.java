/*
 * Holds the collaborators and state for starting AppsFlyer: the application, device id source,
 * executors, deep link and conversion listeners, and the ready-to-start observable. The
 * constructor only stores these and builds the lazy key and the listener objects, so no SDK calls
 * happen during construction. The dev key is computed on the first getAppsFlyerDevKey call and
 * cached after that.
 */
package com.yandex.browser.appsflyer;

import android.app.Application;

import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.Vibrator$$ExternalSyntheticLambda0;
import com.yandex.browser.base.utils.async.PrefetcherFutureTask;
import com.yandex.browser.datasync.DataSyncController$1;
import com.yandex.browser.id.DeviceIdProvider;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.LazyKt;

public final class AppsFlyerInitializerImpl {
  public PrefetcherFutureTask initTask;
  public boolean isStarted;
  public final AtomicBoolean isAppsFlyerUserIdSet;
  public final AppsFlyerDeepLinkListener deepLinkListener;
  public Boolean initResult;
  public final AppsFlyerReadyToStartObservable appsFlyerReadyToStartObservable;
  public final Application application;
  public final DeviceIdProvider deviceIdProvider;
  public final AppsFlyerConversionListenerImpl appsFlyerConversionListener;
  public final DataSyncController$1 deviceIdListener;
  public final ExecutorsProvider executorsProvider;
  public final Object appsFlyerDevKey$delegate;

  public AppsFlyerInitializerImpl(Application application, DeviceIdProvider deviceIdProvider, ExecutorsProvider executorsProvider, AppsFlyerDeepLinkListener appsFlyerDeepLinkListener, AppsFlyerReadyToStartObservable appsFlyerReadyToStartObservable, AppsFlyerConversionListenerImpl appsFlyerConversionListenerImpl) {
    this.application = application;
    this.deviceIdProvider = deviceIdProvider;
    this.executorsProvider = executorsProvider;
    this.deepLinkListener = appsFlyerDeepLinkListener;
    this.appsFlyerReadyToStartObservable = appsFlyerReadyToStartObservable;
    this.appsFlyerConversionListener = appsFlyerConversionListenerImpl;
    // LazyThreadSafetyMode.NONE takes no lock, so the first getAppsFlyerDevKey call must not race
    // across threads, or the supplier may run more than once.
    this.appsFlyerDevKey$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Vibrator$$ExternalSyntheticLambda0(this, 10));
    // Starts false; AtomicBoolean lets the flag be read and changed across threads without a lock.
    this.isAppsFlyerUserIdSet = new AtomicBoolean(false);
    this.deviceIdListener = new DataSyncController$1(this, 1);
  }

  /**
   * Casts the stored delegate back to Lazy. The first call runs the supplier, and later calls
   * return the cached string.
   */
  public final String getAppsFlyerDevKey() {
    return (String) ((kotlin.Lazy) this.appsFlyerDevKey$delegate).getValue();
  }
}
