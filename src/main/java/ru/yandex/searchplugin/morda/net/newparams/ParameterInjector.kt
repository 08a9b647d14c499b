package ru.yandex.searchplugin.morda.net.newparams

interface ParameterInjector {

    /**
     * Used as a Kotlin suspend function; the continuation receives the result.
     */
    suspend fun inject(requestBuilder: RequestBuilder)
}
