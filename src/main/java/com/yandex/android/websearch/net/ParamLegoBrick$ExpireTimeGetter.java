/*
 * Reports the time left before some data expires, and offers two shared instances, NEVER_EXPIRE
 * and EXPIRED.
 */
package com.yandex.android.websearch.net;

import com.yandex.android.log.SessionLoggerHelper;

public interface ParamLegoBrick$ExpireTimeGetter {
   /**
    * Both constants are SessionLoggerHelper objects, built with the ints 17 and 18.
    */
   SessionLoggerHelper NEVER_EXPIRE = new SessionLoggerHelper(17);
   SessionLoggerHelper EXPIRED = new SessionLoggerHelper(18);

   long getTimeBeforeExpire();
}
