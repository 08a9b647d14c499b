package flex.label.extension

import flex.core.model.SharedData

/** The ids of the sections that carry each label. */
data class SectionLabelsSharedData(@JvmField val labelToSectionIds: Map<String, List<String>>) : SharedData.Slice {
    /** On a shared label the newer list wins. */
    override fun merge(slice: SharedData.Slice): SharedData.Slice =
        if (slice is SectionLabelsSharedData) SectionLabelsSharedData(labelToSectionIds + slice.labelToSectionIds) else this
}
