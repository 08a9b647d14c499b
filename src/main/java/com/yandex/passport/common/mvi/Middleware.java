package com.yandex.passport.common.mvi;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public interface Middleware<Action> {
    /**
     * Maps the shared flow to a flow of further Action values.
     */
    Flow<Action> accept(SharedFlowImpl sharedFlowImpl);
}
