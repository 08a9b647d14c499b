/*
 * Adapts StateChangeListener callbacks to one of two owners stored as a plain Object. It casts
 * mOwner according to classId on every onStateChanged call, so the creator must pair each id with
 * an owner of the matching type, or the cast throws.
 */
package com.yandex.android.websearch.net;


import ru.yandex.searchplugin.morda.datacontroller.MordaDataDelegateImpl;
import ru.yandex.searchplugin.push.PushException;

public final class NetworkForecaster$MeteoStation$1 extends StateChangeListener {
   // 0: meteo station network check, otherwise: morda update.
   public final int classId;
   public final Object mOwner;

   public NetworkForecaster$MeteoStation$1(Object owner, int classId) {
      this.classId = classId;
      this.mOwner = owner;
   }

   @Override
   public final void onStateChanged() {
      switch (classId) {
         case 0:
            try {
               NetworkForecaster$MeteoStation._$$Nest$mcheckOnNetwork((NetworkForecaster$MeteoStation) mOwner);
            } catch (NullPointerException e) {
               new PushException(e);
            }
            return;
         default:
            ((MordaDataDelegateImpl) mOwner).updateMordaIfNeeded();
            return;
      }
   }
}
