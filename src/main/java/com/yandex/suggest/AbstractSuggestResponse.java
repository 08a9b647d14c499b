package com.yandex.suggest;

import com.yandex.searchlib.network2.BaseResponseWithRequestStat;

/**
 * Base of the answers of the suggest servers.
 */
public abstract class AbstractSuggestResponse extends BaseResponseWithRequestStat {
}
