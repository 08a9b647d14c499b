/*
 * A suspend callback that ignores its IntentContext and returns Unit; FlexViewModel passes itself
 * in when building the native-screen handler.
 */
package com.yandex.pay.feature.bdui.impl.internal.presentation

import com.yandex.pay.core.mvi.components.IntentContext

internal class FlexViewModelOnDetach1(
    private val model: FlexViewModel,
) : suspend (IntentContext<Any?, Any?>) -> Unit {
    override suspend fun invoke(context: IntentContext<Any?, Any?>) = Unit
}
