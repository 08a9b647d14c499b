/*
 * A one-method callback that receives the NetworkForecaster$MeteoStation raising it.
 */
package com.yandex.android.websearch.net;


public interface NetworkForecaster$MeteoStation$Listener {
   void onNetworkShowedUp(NetworkForecaster$MeteoStation meteoStation);
}
