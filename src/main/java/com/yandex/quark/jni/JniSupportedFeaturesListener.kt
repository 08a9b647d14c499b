package com.yandex.quark.jni

import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry
import com.yandex.quark.features.SupportedFeature

/**
 * Receives, from the native core, the string forms of every feature it supports now.
 */
fun interface JniSupportedFeaturesListener {
    fun onSupportedFeaturesChanged(features: Array<String>)
}

/** Hands each reported set of features on to the registry's consumers. */
fun BaseConsumerRegistry.toJniSupportedFeaturesListener(): JniSupportedFeaturesListener =
    JniSupportedFeaturesListener { features ->
        consumeSupportedFeatures(features.mapTo(LinkedHashSet()) { SupportedFeature(it) })
    }
