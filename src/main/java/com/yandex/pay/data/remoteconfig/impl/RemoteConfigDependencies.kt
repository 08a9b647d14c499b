/*
 * Carries the base-config state flow that remote config sync waits on.
 */
package com.yandex.pay.data.remoteconfig.impl

import com.yandex.pay.base.core.models.config.BaseConfig
import kotlinx.coroutines.flow.StateFlow

internal data class RemoteConfigDependencies(
    val baseConfigStateFlow: StateFlow<BaseConfig>,
)
