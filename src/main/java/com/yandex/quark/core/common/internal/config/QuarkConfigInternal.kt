/*
 * Carries everything the native core is configured with, adding the running device's OS release to
 * the values derived from the app's config.
 */
package com.yandex.quark.core.common.internal.config

import android.os.Build
import com.yandex.quark.configuration.HostConfig
import com.yandex.quark.utils.device.DeviceId

/** The config the native core is built from. */
internal data class QuarkConfigInternal(
    val paths: PathsInternal,
    val deviceId: DeviceId,
    val aliceConfig: AliceConfigInternal,
    val additionalConfigPlaceholders: Map<String, String>,
    val hostConfig: HostConfig,
) {
    /**
     * orEmpty keeps this field non-null even if the platform reports no release.
     */
    val osVersion: String = Build.VERSION.RELEASE.orEmpty()
}
