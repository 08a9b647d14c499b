package com.yandex.iot.common.service

interface AsyncService {

    /**
     * Suspending form of start; name identifies the service.
     */
    suspend fun start(params: ServiceParams)

    val name: String
}
