/*
 * Supplies request parameters to a RequestBuilder. Subclasses produce the raw values through
 * getParams, iteration exposes them as Param, and inject walks that iteration and adds each Param
 * to the builder on the Default dispatcher. Every iteration calls getParams again with a fresh
 * collector, so each inject rebuilds the whole list.
 */
package ru.yandex.searchplugin.morda.net.params

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder

abstract class BaseRequestParams : Iterable<BaseRequestParams.Param>,
    ParameterInjector {

    // Params are equal when their keys are equal
    public class Param(@JvmField val key: String, @JvmField val value: String, @JvmField val isPayload: Boolean) {
        /**
         * Value and isPayload are ignored, so a HashSet given two Params with the same key keeps
         * only the first one added.
         */
        override fun equals(other: Any?): Boolean {
            return other is Param && key == other.key
        }

        /**
         * Hashes the key alone, which keeps hashCode consistent with the key-only equals.
         */
        override fun hashCode(): Int {
            return key.hashCode()
        }
    }

    /**
     * The result is untyped; iterator treats every element as a Param.
     */
    abstract fun getParams(ticket: RequestParamsCollector): Iterable<*>

    override suspend fun inject(builder: RequestBuilder) {
        // The loop, including every addParam call, runs on a Default-dispatcher thread rather than
        // on the caller's thread.
        withContext(Dispatchers.Default) {
            for (param in this@BaseRequestParams) {
                builder.addParam(param)
            }
        }
    }

    /**
     * Each iteration passes a new collector to getParams.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun iterator(): Iterator<Param> {
        // The cast is unchecked, so an element that is not a Param fails only when it is read as a
        // Param, for example inside inject.
        return getParams(RequestParamsCollector(10)).iterator() as Iterator<Param>
    }
}
