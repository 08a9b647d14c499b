package com.yandex.iot.connectivity.domain

/**
 * The client that CaptivePortalDetectionService is given for its captive portal checks.
 */
class CaptivePortalHttpClientImpl
