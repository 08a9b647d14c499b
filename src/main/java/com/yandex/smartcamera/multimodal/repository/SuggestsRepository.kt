/*
 * Contract for loading suggestion items, with failure reported through a Result.
 */
package com.yandex.smartcamera.multimodal.repository

import com.yandex.smartcamera.multimodal.data.SuggestItem

interface SuggestsRepository {

    suspend fun load(): Result<List<SuggestItem>>
}
