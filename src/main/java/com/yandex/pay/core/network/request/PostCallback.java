package com.yandex.pay.core.network.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A request's configuration step written as a plain callback: the Request constructor runs it on
 * the request's configuration.
 */
public interface PostCallback extends Function1<Request$Configuration, Unit> {

    void configure(Request$Configuration configuration);

    @Override
    default Unit invoke(Request$Configuration configuration) {
        configure(configuration);
        return Unit.INSTANCE;
    }
}
