/*
 * Defines an analytics event that reports one service action as its only parameter.
 */
package com.yandex.iot.ui.domain.report

import com.yandex.iot.report.domain.`Event$ParamsReport`

internal data class IotFragmentStartServicesEvent(
    val serviceAction: Pair<String, String?>,
) : `Event$ParamsReport`("iot_fragment_start_service", mapOf(serviceAction))
