/*
 * Describes a satellite device by integer type and color codes and parcels it by name rather than
 * by number. writeToParcel turns the codes into names and throws on any code it does not know. The
 * creator maps the names back to the same codes and throws on null or unknown names.
 */
package com.yandex.iot.cherry.capabilities

import android.os.Parcel
import android.os.Parcelable

/**
 * @property type спутниковое устройство (1 — Cherry)
 * @property color цвет корпуса (1 — Black, 2 — White)
 */
public data class SatelliteDevice(
    public val type: Int,
    public val color: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // hash by ordinal of type and color
    override fun hashCode(): Int = (type - 1) * 31 + (color - 1)

    /**
     * Unlike writeToParcel, unknown codes do not throw here; they print as null.
     */
    override fun toString(): String {
        val typeName = if (type != 1) "null" else "Cherry"
        val colorName = when (color) { 1 -> "Black"; 2 -> "White"; else -> "null" }
        return "SatelliteDevice(type=$typeName, color=$colorName)"
    }

    /**
     * Type is written before color, and createFromParcel reads them in the same order. A type
     * other than 1, or a color other than 1 or 2, throws NullPointerException.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(typeToString())
        p0.writeString(colorToString())
    }

    private fun typeToString() = when (type) { 1 -> "Cherry"; else -> throw NullPointerException() }

    private fun colorToString() = when (color) { 1 -> "Black"; 2 -> "White"; else -> throw NullPointerException() }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SatelliteDevice> = Creator()
    }

    private class Creator : Parcelable.Creator<SatelliteDevice> {
        override fun createFromParcel(parcel: Parcel): SatelliteDevice {
            val typeName = parcel.readString() ?: throw NullPointerException("Name is null") // see writeToParcel
            val type = when (typeName) {
                "Cherry" -> 1
                else -> throw IllegalArgumentException("No enum constant com.yandex.iot.cherry.capabilities.SatelliteType.$typeName")
            }

            val colorName = parcel.readString() ?: throw NullPointerException("Name is null") // see writeToParcel
            // For example, type 1 with color 2 is written as Cherry then White and is read back as
            // SatelliteDevice(1, 2).
            val color = when (colorName) {
                "Black" -> 1
                "White" -> 2
                else -> throw IllegalArgumentException("No enum constant com.yandex.iot.cherry.capabilities.SatelliteColor.$colorName")
            }

            return SatelliteDevice(type, color)
        }

        override fun newArray(size: Int): Array<SatelliteDevice?> {
            return arrayOfNulls(size)
        }
    }
}
