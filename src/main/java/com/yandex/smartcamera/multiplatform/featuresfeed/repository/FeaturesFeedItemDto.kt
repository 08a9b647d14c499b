/*
 * Serializable wire form of one entry in the API reply's data list.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.repository

import com.yandex.smartcamera.multiplatform.common.json.RawJsonStringSerializer

import kotlinx.serialization.Serializable

/**
 * divCard is a plain String, but it is decoded through RawJsonStringSerializer instead of the
 * default String serializer.
 */
@Serializable
internal data class FeaturesFeedItemDto(
    val id: String,
    val colSpan: Int,
    @Serializable(RawJsonStringSerializer::class) val divCard: String,
    val promo: PromoDto,
)
