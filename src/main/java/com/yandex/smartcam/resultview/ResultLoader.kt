package com.yandex.smartcam.resultview

/**
 * The loader behind a results view: it can load, step back or reset.
 */
interface ResultLoader<Params> {
    fun goBack(): Boolean

    suspend fun load(params: Params): Result<String>

    fun reset()
}
