package com.yandex.quasar.ble.connection

import com.yandex.iot.report.domain.EventReporter

/** Analytics of the BLE connections, reported through the app's event reporter. */
interface CloudAnalytics

class CloudAnalyticsImpl(
    val analytics: EventReporter,
) : CloudAnalytics
