/*
 * Supplies the current DeviceDensity; DeviceDensityProvider implements it from Android Resources.
 */
package com.yandex.auth.authenticator.ui

interface IDeviceDensityProvider {
    fun get(): DeviceDensity
}
