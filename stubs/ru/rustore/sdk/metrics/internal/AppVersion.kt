// Stand-in for the app store metrics SDK's app version value (the version name of the host app).
package ru.rustore.sdk.metrics.internal

data class AppVersion(val value: String)
