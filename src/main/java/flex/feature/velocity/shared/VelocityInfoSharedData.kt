package flex.feature.velocity.shared

import flex.core.model.SharedData

/** Values that the server asks to be reported with the document's velocity measurements. */
data class VelocityInfoSharedData(val velocityInfo: Map<String, Any?>) : SharedData.Slice {
    override fun merge(slice: SharedData.Slice): SharedData.Slice =
        if (slice is VelocityInfoSharedData) VelocityInfoSharedData(velocityInfo + slice.velocityInfo) else this
}
