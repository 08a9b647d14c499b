/*
 * Unprocessed parameter data that can give its expiry getter and write itself into a
 * HelperUrlParamsWriter.
 */
package com.yandex.android.websearch.net;

public interface ParamLegoBrick$RawData {
   ParamLegoBrick$ExpireTimeGetter getExpireTimeGetter();

   void write(HelperUrlParamsWriter target);
}
