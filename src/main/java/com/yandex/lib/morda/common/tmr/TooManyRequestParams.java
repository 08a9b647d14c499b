package com.yandex.lib.morda.common.tmr;

import com.yandex.div.core.DivPreloader$TicketImpl;

import ru.yandex.searchplugin.morda.net.params.BaseRequestParams;

public final class TooManyRequestParams extends BaseRequestParams {
    @Override
    public final Iterable getParams(DivPreloader$TicketImpl builder) {
        // Every request built with these params gets tmr=1 added.
        builder.param("tmr", "1");
        return builder.refs;
    }
}
