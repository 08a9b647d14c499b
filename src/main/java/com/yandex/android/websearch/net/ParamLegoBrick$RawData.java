package com.yandex.android.websearch.net;

import com.yandex.alice.model.DivContent;

public interface ParamLegoBrick$RawData {
   ParamLegoBrick$ExpireTimeGetter getExpireTimeGetter();

   void write(DivContent target);
}
