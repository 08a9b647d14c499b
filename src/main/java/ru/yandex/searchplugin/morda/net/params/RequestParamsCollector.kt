package ru.yandex.searchplugin.morda.net.params

/**
 * Collects the params that one getParams call adds, in the order they are added: query params
 * and payload params.
 */
class RequestParamsCollector(capacity: Int) {

    @JvmField
    val refs = ArrayList<BaseRequestParams.Param>(capacity)

    fun param(key: String, value: String) {
        refs.add(BaseRequestParams.Param(key, value, false))
    }

    fun payloadParam(key: String, value: String) {
        refs.add(BaseRequestParams.Param(key, value, true))
    }
}
