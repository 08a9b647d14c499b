/*
 * Turns one flow of actions into another flow of actions.
 */
package com.yandex.passport.common.mvi;

import kotlinx.coroutines.flow.Flow;

public interface Middleware<Action> {
    Flow<Action> accept(Flow<Action> actions);
}
