package com.yandex.smartcam.screen.controller.tca

import kotlinx.coroutines.flow.FlowCollector

/** A side effect of the screen's reducer, run with the collector that takes its follow-up actions. */
internal interface Effect {
    suspend fun FlowCollector<Action>.execute()
}
