/*
 * Supplies objects to the flex engine from invoke, chosen by classId: the engine or JSON provider
 * taken from target, the variable controllers of all Div2 contexts, or a remote action handler.
 */
package com.yandex.feedsdk.di

import flex.core.action.remote.RemoteActionHandler
import flex.engine.DocumentEngine
import flex.parser.DocumentJsonProvider

import kotlin.jvm.functions.Function0

class FlexEngineProviders(
    val target: `Yatagan$FeedSdkComponent$ProviderImpl`,
    val classId: Int
) : Function0<Any?> {
    /**
     * Any id other than 0, 1 or 2 wraps a new id-1 supplier in the handler, so the handler can
     * build the controller list again, from the contexts present at that moment, on each call.
     */
    override fun invoke(): Any? = when (classId) {
            0 -> target.get() as DocumentEngine
            1 ->
                (target.get() as FeedSdkDiv2ContextProvider)
                    .contextToDivContext
                    .values
                    .map { it.div2Component.mDivVariableController }
            2 -> target.get() as DocumentJsonProvider
            else -> RemoteActionHandler(FlexEngineProviders(target, 1))
        }
}
