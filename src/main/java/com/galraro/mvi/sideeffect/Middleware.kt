package com.galraro.mvi.sideeffect

import kotlinx.coroutines.flow.Flow

/**
 * A store's side effect that answers the actions it sees with new intents (a null intent asks for
 * nothing). The store's result and state types complete its signature.
 */
interface Middleware<Intent, Result, State, Action> {
    fun accept(actions: Flow<Action>): Flow<Intent?>
}
