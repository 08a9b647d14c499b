/*
 * Holds the pieces of request parameters that are ready to use: an expiry-time getter, a pre-built
 * string of important parameters and a list of the other parameters.
 */
package com.yandex.android.websearch.net;

import java.util.ArrayList;

public final class ParamLegoBrick$ReadyData {
   public final ParamLegoBrick$ExpireTimeGetter mExpireTimeGetter;
   public final ArrayList mBoringParams;
   public final String mImportantParamsString;

   public ParamLegoBrick$ReadyData(ParamLegoBrick$ExpireTimeGetter expireTimeGetter, String importantParamsString,
         ArrayList boringParams) {
      this.mExpireTimeGetter = expireTimeGetter;
      this.mImportantParamsString = importantParamsString;
      // The list is stored by reference, so later changes to the caller's list show through here.
      this.mBoringParams = boringParams;
   }
}
