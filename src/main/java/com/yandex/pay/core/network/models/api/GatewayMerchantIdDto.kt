/*
 * Holds the gateway merchant id as a single-string value class, serializable through
 * kotlinx.serialization and parcelable on Android. The Parcel holds just the string, so
 * writeToParcel and createFromParcel must keep reading and writing one string in step.
 */
package com.yandex.pay.core.network.models.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class GatewayMerchantIdDto(
    val value: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GatewayMerchantIdDto> {
            override fun createFromParcel(source: Parcel): GatewayMerchantIdDto {
                // Fails with a NullPointerException if the Parcel holds a null string here instead
                // of the value writeToParcel wrote.
                return GatewayMerchantIdDto(source.readString()!!)
            }

            override fun newArray(size: Int): Array<GatewayMerchantIdDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun toString(): String {
        return "GatewayMerchantIdDto(value=$value)"
    }
}
