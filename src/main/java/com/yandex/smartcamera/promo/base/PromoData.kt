package com.yandex.smartcamera.promo.base

/**
 * Only id, priority and view must be given; every other field has a default.
 */
data class PromoData(
    val id: String,
    @JvmField val modeIds: Set<ModeId>? = null,
    val priority: Int,
    val view: PromoView,
    val preview: PromoPreview? = null,
    val period: Period? = null,
    val showCondition: ShowCondition = `ShowCondition$Always`.INSTANCE,
    val canShowSameDay: Boolean = false,
    val requiredFeatures: Set<FeatureId> = emptySet(),
)

/** Ids are the plain strings the promo config and the camera modes name them by. */
typealias PromoId = String
typealias ModeId = String
typealias FeatureId = String
