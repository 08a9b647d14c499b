package com.yandex.android.websearch.net;

import com.yandex.android.log.SessionLoggerImpl$$ExternalSyntheticLambda0;

public interface ParamLegoBrick$ExpireTimeGetter {
   SessionLoggerImpl$$ExternalSyntheticLambda0 NEVER_EXPIRE = new SessionLoggerImpl$$ExternalSyntheticLambda0(17);
   SessionLoggerImpl$$ExternalSyntheticLambda0 EXPIRED = new SessionLoggerImpl$$ExternalSyntheticLambda0(18);

   long getTimeBeforeExpire();
}
