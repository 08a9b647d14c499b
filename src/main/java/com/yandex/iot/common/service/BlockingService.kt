package com.yandex.iot.common.service

interface BlockingService {

    /**
     * Non-suspending form of start; AsyncService offers the suspending one.
     */
    fun start(params: ServiceParams)

    val name: String
}
