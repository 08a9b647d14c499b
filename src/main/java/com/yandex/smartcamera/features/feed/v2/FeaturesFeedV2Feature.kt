/*
 * Sets up a feed feature whose store begins in the loading state and hands every dispatched action
 * to this class's reduce method through a bound function reference. The init block builds the
 * reducer chain and store once, and the nested Action types are the messages that store accepts.
 */
package com.yandex.smartcamera.features.feed.v2

import androidx.lifecycle.LifecycleCoroutineScope

import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.smartcamera.homework.`HomeworkModeFacade$3`
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.multiplatform.arch.ReducerChain

import io.ktor.events.Events

import kotlinx.coroutines.MainCoroutineDispatcher

import com.yandex.smartcamera.multiplatform.arch.Reducer

class FeaturesFeedV2Feature(
    @JvmField val repository: MetricsStateManager,
    @JvmField val analytics: Events,
    @JvmField val source: String,
    @JvmField val supportedFeaturesProvider: () -> Any?,
    lifecycleScope: LifecycleCoroutineScope,
    dispatcher: MainCoroutineDispatcher,
) {

    /**
     * Assigned only in init, so it is ready once construction returns.
     */
    @JvmField
    val store: Store<Any?, Any?>

    init {
        // Bound reference to reduce(State, Action), wrapped into the reducer the store runs
        val reduceReference = `HomeworkModeFacade$3`(
            2,
            this,
            FeaturesFeedV2Feature::class.java,
            "reduce",
            "reduce(Lcom/yandex/smartcamera/features/feed/v2/State;Lcom/yandex/smartcamera/features/feed/v2/FeaturesFeedV2Feature\$Action;)Lcom/yandex/smartcamera/multiplatform/arch/Result;",
            0,
            2,
        )
        val reducerHolder = Reducer(reduceReference)
        // Only this chain reaches the store, so the Reducer wrapper is not used directly.
        val reducer = ReducerChain(reducerHolder, 6)
        // The lifecycle scope and dispatcher go only to the store and are not kept as fields.
        store = Store(
            `State$Loading`.INSTANCE,
            reducer,
            lifecycleScope,
            dispatcher,
        )
    }

    interface Action {

        data object Start : Action

        data object Retry : Action

        data object Close : Action

        /**
         * The widgets list is untyped, so its elements are not checked here.
         */
        data class OnNewWidgets(@JvmField val widgets: List<Any?>) : Action

        data class FeaturesFeedResult(@JvmField val result: Result<Any?>) : Action
    }

}
