/*
 * Builds the bouncer store by handing the reducer, actors, middlewares, wish mapper and initial
 * state to Store. It also keeps an events stream and its mapper alongside.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.common.mvi.Store;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerActors;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class BouncerModel extends Store {
    public final Flow events;
    public final BouncerEvents eventsMapper;

    public BouncerModel(BouncerState initialState, BouncerReducer reducer, BouncerActors actors, BouncerMiddlewares middlewares, BouncerWishMapper wishMapper, SharedFlowImpl sharedFlowImpl, BouncerEvents eventsMapper) {
        super(reducer, actors, middlewares, wishMapper, initialState);
        // The shared flow is stored under the read-only Flow type, so holders of events can
        // collect from it but cannot emit through this field.
        this.events = sharedFlowImpl;
        this.eventsMapper = eventsMapper;
    }
}
