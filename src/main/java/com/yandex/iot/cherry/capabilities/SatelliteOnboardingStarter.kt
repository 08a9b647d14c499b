package com.yandex.iot.cherry.capabilities

/**
 * Starts the host app's onboarding of a new satellite and tells how it ended. The host hands one
 * in; without it, [EMPTY] ends every onboarding with an error.
 */
interface SatelliteOnboardingStarter {
    suspend fun openSatelliteOnboarding(deviceType: SatelliteDeviceType): OnboardingResult

    companion object {
        @JvmField
        val EMPTY: SatelliteOnboardingStarter = object : SatelliteOnboardingStarter {
            override suspend fun openSatelliteOnboarding(deviceType: SatelliteDeviceType): OnboardingResult =
                OnboardingResult.Error("No satellite onboarding in this app")
        }
    }
}

/** The kind of satellite to set up. */
sealed class SatelliteDeviceType {
    /** A speaker, of the given colour when one was chosen. */
    data class Station(val color: SatelliteDeviceColor?) : SatelliteDeviceType()
}

enum class SatelliteDeviceColor { Black, White }
