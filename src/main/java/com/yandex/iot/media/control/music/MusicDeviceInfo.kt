/*
 * Describes the phone for music requests: a fixed OS name, the release, manufacturer and model
 * read from android.os.Build when an instance is created, and the device id and uuid supplied by
 * the caller. It compares, hashes and prints by value.
 */
package com.yandex.iot.media.control.music

import android.os.Build

internal class MusicDeviceInfo {

    val os: String = "android"

    /**
     * Build values are read once per instance, so all instances on the same device hold identical
     * copies.
     */
    val osVersion: String = Build.VERSION.RELEASE

    val manufacturer: String = Build.MANUFACTURER

    val model: String = Build.MODEL

    val deviceId: String

    val uuid: String

    constructor(deviceId: String, uuid: String) {
        this.deviceId = deviceId
        this.uuid = uuid
    }

    /**
     * Two instances are equal only when all six fields match, as a data class would compare them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicDeviceInfo) return false

        if (os != other.os) return false
        if (osVersion != other.osVersion) return false
        if (manufacturer != other.manufacturer) return false
        if (model != other.model) return false
        if (deviceId != other.deviceId) return false
        if (uuid != other.uuid) return false
        return true
    }

    /**
     * Folds the same six fields as equals with multiplier 31, so equal instances always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = os.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }

    override fun toString(): String {
        return "MusicDeviceInfo(os=$os, osVersion=$osVersion, manufacturer=$manufacturer, model=$model, deviceId=$deviceId, uuid=$uuid)"
    }
}
