/*
 * Wraps one gateway string in a value class that kotlinx.serialization can encode and that can
 * travel in an Android Parcel; writeToParcel writes only the string and CREATOR reads it back.
 */
package com.yandex.pay.core.network.models.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class GatewayDto(
    val value: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GatewayDto> {
            override fun createFromParcel(source: Parcel): GatewayDto {
                // The `!!` holds because writeToParcel only writes the non-null value.
                return GatewayDto(source.readString()!!)
            }

            override fun newArray(size: Int): Array<GatewayDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun toString(): String {
        return "GatewayDto(value=$value)"
    }
}
