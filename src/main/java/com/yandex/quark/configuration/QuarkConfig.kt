package com.yandex.quark.configuration

import com.yandex.quark.utils.device.DeviceId

/** What the app hands to Quark at start: its directories, device id, Alice settings and hosts. */
data class QuarkConfig(
    val paths: Paths,
    val deviceId: DeviceId,
    val aliceConfig: AliceConfig,
    val hostConfig: HostConfig = HostConfig(),
)
