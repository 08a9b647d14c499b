package com.yandex.passport.common.mvi;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface Actor<A, S> {
    /**
     * Given the action flow and the state flow, returns a cold flow of new actions.
     */
    Flow<A> act(Flow<A> actions, StateFlow<S> states);
}
