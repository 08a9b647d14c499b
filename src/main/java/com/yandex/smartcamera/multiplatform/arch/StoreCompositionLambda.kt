/*
 * Turns a store into a nullable-state reducer. The action is forwarded to the store, and the
 * store's resulting state is returned, falling back to the incoming state.
 */
package com.yandex.smartcamera.multiplatform.arch

private class StoreCompositionLambda<State, Action>(
    private val store: Store<State, Action>,
) : (State?, Action) -> Result<State?, Action> {

    override fun invoke(state: State?, action: Action): Result<State?, Action> {
        return store.run {
            // While the store holds null, the action is not sent.
            if (mutableState.value == null) {
                withNoEffect(state)
            } else {
                send(action)
                mutableState.value?.let {
                    withNoEffect(it)
                } ?: withNoEffect(state)
            }
        }
    }
}
