/*
 * Builds two helpers from one network state provider. One is a NetworkForecaster$MeteoStation. The
 * other is an AssertionDialog wired with an empty list, a CacheRequestsQueue that points back at
 * it, and this forecaster as its callbacks. Then it hands a lambda holding this forecaster and the
 * lazy component provider to YPay.postOnUiThread.
 */
package com.yandex.android.websearch.net;


import com.vk.push.core.ipc.BaseIPCClient$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.pay.base.api.YPay;

import java.util.ArrayList;

public final class NetworkForecaster {
   public final DefaultNetworkStateProvider mNetworkStateProvider;
   public final AssertionDialog mAlternativeMeteoStation;
   public final NetworkForecaster$MeteoStation mMeteoStation;
   /**
    * The constructor sets this to 0, and nothing else in this class changes it.
    */
   public int mActiveNetworkConnectionStrength;

   public NetworkForecaster(DefaultNetworkStateProvider networkStateProvider,
         Lazy componentProvider) {
      this.mActiveNetworkConnectionStrength = 0;
      this.mNetworkStateProvider = networkStateProvider;
      this.mMeteoStation = new NetworkForecaster$MeteoStation(networkStateProvider);
      AssertionDialog alternativeMeteoStation = new AssertionDialog();
      alternativeMeteoStation.dialog = new ArrayList<>();
      // The queue is given the dialog it belongs to, so the two objects refer to each other.
      alternativeMeteoStation.viewHolder = new CacheRequestsQueue(alternativeMeteoStation);
      // The dialog keeps a reference to this forecaster as its callbacks target.
      alternativeMeteoStation.callbacks = this;
      this.mAlternativeMeteoStation = alternativeMeteoStation;
      YPay.postOnUiThread(new BaseIPCClient$$ExternalSyntheticLambda0(14, this, componentProvider), 6);
   }
}
