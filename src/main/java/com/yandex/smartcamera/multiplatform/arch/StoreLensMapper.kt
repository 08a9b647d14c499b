/*
 * Applies the function, then the lens getter. A null intermediate yields null without reaching the
 * lens.
 */
package com.yandex.smartcamera.multiplatform.arch

private class StoreLensMapper<State, State2 : Any, Focus>(
    private val function: (State) -> (State2?),
    private val lens: Lens<State2, Focus>,
) : (State) -> Focus? {

    override fun invoke(state: State): Focus? {
        return function(state)?.run { lens.get(this) }
    }
}
