package com.yandex.pay.feature.bdui.api.model

/**
 * The BDUI flow's start configuration, read by FlexViewModel from its saved state ("config").
 */
class BduiConfiguration(val firstScreen: BduiScreen)
