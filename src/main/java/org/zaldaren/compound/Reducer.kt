package org.zaldaren.compound

/** Folds an action into a state. */
interface Reducer {
    fun reduce(state: State, action: Action): State
}
