/*
 * Serializable wrapper that holds the order details under one top-level order field.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class GetOrderByUrlResponseDto(val order: GetOrderByUrlDetailsDto)
