package com.yandex.smartcamera.multimodal.repository

interface SuggestsRepository {

    /**
     * Load failures are meant to be reported through the Result value.
     */
    suspend fun load(): Result<SuggestsDto>
}
