/*
 * Declares adding and removing a SupportedFeature, each returning a Result with Unit on success or
 * a Throwable on failure.
 */
package com.yandex.quark.contracts.internal.jni.interfaces

import com.yandex.quark.features.SupportedFeature
import com.yandex.quark.utils.Result

interface SupportedFeatures {

    fun addSupportedFeature(feature: SupportedFeature): Result<Unit, Throwable>

    fun removeSupportedFeature(feature: SupportedFeature): Result<Unit, Throwable>
}
