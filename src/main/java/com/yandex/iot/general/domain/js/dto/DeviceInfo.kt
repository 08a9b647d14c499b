/*
 * Serializable description of the running device and this app, turned into JSON keys mostly in
 * snake_case through @SerialName. Callers either supply every field, or use the secondary
 * constructor, which takes only display and identity values and fills the rest. The app fields
 * come from fixed build constants, and the OS and device fields come from android.os.Build.
 */
package com.yandex.iot.general.domain.js.dto

import android.os.Build
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo(
    val dp: String,
    val size: String,
    val lang: String,
    @SerialName("os_version") val osVersion: String,
    @SerialName("app_id") val appId: String,
    @SerialName("app_version") val appVersion: String,
    @SerialName("app_platform") val appPlatform: String,
    @SerialName("app_version_name") val appVersionName: String,
    @SerialName("app_build_number") val appBuildNumber: String,
    @SerialName("model") val model: String,
    @SerialName("manufacturer") val manufacturer: String,
    @SerialName("uuid") val uuid: String?,
    @SerialName("did") val did: String?,
) {

    // Fills the app fields with fixed build values and the OS/device fields from the running device.
    constructor(
        dp: String,
        size: String,
        lang: String,
        uuid: String?,
        did: String?,
    ) : this(
        dp = dp,
        size = size,
        lang = lang,
        osVersion = Build.VERSION.RELEASE,
        appId = "com.yandex.iot",
        appVersion = "25222033",
        appPlatform = "android",
        appVersionName = "25.22.2.arm64",
        appBuildNumber = "252220333",
        model = Build.MODEL,
        manufacturer = Build.MANUFACTURER,
        uuid = uuid,
        did = did,
    )
}
