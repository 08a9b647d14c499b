package com.yandex.alice.io.engine

import com.yandex.alice.io.sdk.AliceCommandProcessor
import com.yandex.alice.io.sdk.CompositeCommandProcessor
import com.yandex.alicekit.core.location.GeoLocationProvider

/**
 * While the dialog is resumed, the command processor holds this and sends the last known location
 * through [commandProcessor] before each conversation or directive.
 */
class LocationInitializer(
    val commandProcessor: CompositeCommandProcessor,
    val aliceCommandProcessor: AliceCommandProcessor,
    val geoLocationProvider: GeoLocationProvider,
)
