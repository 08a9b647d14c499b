package ru.yandex.alice.protos.extensions.platform.utils

/** Holder of the feature type enum that [FeatureTypeOption] names; no value of it appears in the tree. */
class TFeatureType {
    enum class EFeatureType
}
