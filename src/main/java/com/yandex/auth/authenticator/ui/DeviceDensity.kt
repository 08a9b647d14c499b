/*
 * Coarse screen density buckets that DeviceDensityProvider maps dpi values onto.
 */
package com.yandex.auth.authenticator.ui

enum class DeviceDensity {
    LOW,
    MEDIUM,
    HIGH,
    EXTRA_HIGH,
    EXTRA_EXTRA_HIGH
}
