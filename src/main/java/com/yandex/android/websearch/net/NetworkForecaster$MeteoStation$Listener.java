package com.yandex.android.websearch.net;

import coil.ComponentRegistry$Builder;

public interface NetworkForecaster$MeteoStation$Listener {
   void onNetworkShowedUp(ComponentRegistry$Builder meteoStation);
}
