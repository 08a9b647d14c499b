/*
 * Runs the one-shot parameters provider on Dispatchers.Default and lets it add its parameters to
 * the request builder; inject suspends until that call returns.
 */
package ru.yandex.searchplugin.morda.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder

class OneShotParamInjector(private val oneShotParametersProvider: OneShotParametersProvider) : ParameterInjector {
    override suspend fun inject(requestBuilder: RequestBuilder) {
        withContext(Dispatchers.Default) {
            oneShotParametersProvider.requestPerformerRequest(requestBuilder)
        }
    }
}
