package org.zaldaren.compound

/** Folds an action into a state. */
interface Reducer<S : State, A : Action> {
    fun reduce(state: S, action: A): S
}
