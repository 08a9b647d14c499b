/*
 * Request parameters that add tmr with the value 1 through the collector.
 */
package com.yandex.lib.morda.common.tmr;

import ru.yandex.searchplugin.morda.net.params.RequestParamsCollector;

import ru.yandex.searchplugin.morda.net.params.BaseRequestParams;

public final class TooManyRequestParams extends BaseRequestParams {
    @Override
    public final Iterable getParams(RequestParamsCollector builder) {
        builder.param("tmr", "1");
        // Returns the collector's own refs, so the result reflects the builder's state after the
        // param call.
        return builder.refs;
    }
}
