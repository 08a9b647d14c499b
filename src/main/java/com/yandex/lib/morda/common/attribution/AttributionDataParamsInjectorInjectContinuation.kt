/*
 * Holds the state of a suspended OneShotParamInjector.inject call, namely a request builder slot,
 * the label and the last result, and hands itself back to inject when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.yandex.lib.morda.common.attribution

import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.yandex.searchplugin.morda.net.OneShotParamInjector
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder

// Continuation state of OneShotParamInjector.inject; ContinuationImpl is internal to the standard library
public class AttributionDataParamsInjectorInjectContinuation(
    public val mpaidParamsInjector: OneShotParamInjector,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var requestBuilder: RequestBuilder? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Setting the sign bit of label marks this continuation as resumed, so inject continues
        // from the saved label instead of starting over.
        this.label = this.label or Integer.MIN_VALUE
        return mpaidParamsInjector.inject(null, this)
    }
}
