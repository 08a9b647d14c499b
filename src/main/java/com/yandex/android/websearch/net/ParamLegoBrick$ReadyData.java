/*
 * An immutable holder of processed parameter data.
 */
package com.yandex.android.websearch.net;

import androidx.camera.core.impl.Quirks;

public final class ParamLegoBrick$ReadyData {
   public final ParamLegoBrick$ExpireTimeGetter mExpireTimeGetter;
   public final Quirks mBoringParams;
   /**
    * The important parameters, already rendered as one string. The remaining, boring ones stay in
    * mBoringParams as a Quirks object.
    */
   public final String mImportantParamsString;

   public ParamLegoBrick$ReadyData(ParamLegoBrick$ExpireTimeGetter expireTimeGetter, String importantParamsString,
         Quirks boringParams) {
      this.mExpireTimeGetter = expireTimeGetter;
      this.mImportantParamsString = importantParamsString;
      this.mBoringParams = boringParams;
   }
}
