package com.yandex.smartcamera.multiplatform.arch

import kotlinx.coroutines.flow.emptyFlow

/**
 * The reducer kinds of the merged StoriesKt$$ExternalSyntheticLambda6. Kind 5 runs the wrapped
 * reducers of an array one after another, each on the state the previous one gave, as [combine]
 * does, their effects side by side; kind 6 hands each call to one wrapped reducer.
 */
class ReducerChain(private val target: Any?, private val classId: Int) : (Any?, Any?) -> Result<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?, action: Any?): Result<Any?, Any?> {
        if (classId != 5) {
            return (target as Reducer<Any?, Any?>).reduce(state, action)
        }
        var current = state
        val effect = Effect<Any?>(emptyFlow())
        for (reducer in target as Array<*>) {
            val result = (reducer as Reducer<Any?, Any?>).reduce(current, action)
            current = result.state
            effect.merge(result.effect as Effect<Any?>)
        }
        return Result(current, effect)
    }
}
