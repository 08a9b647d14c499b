/*
 * Parcels a payment method's allowed auth methods, type, gateway, card networks and gateway
 * merchant id. Each enum list is written as a count followed by each constant's name, and is
 * rebuilt with valueOf in the same sequence. On the read side, the gateway and merchant id strings
 * come from the value of objects rebuilt by the Gateway and GatewayMerchantId creators.
 */
package com.yandex.pay.token

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

@Deprecated("")
public class PaymentMethod(
    public val allowedAuthMethods: ArrayList<AuthMethod>,
    public val type: PaymentMethodType,
    public val gateway: String,
    public val allowedCardNetworks: ArrayList<CardNetwork>,
    public val gatewayMerchantId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The size goes first so the reader can presize the list and knows how many names to
            // read. An empty list writes just 0.
            writeInt(allowedAuthMethods.size)
            for (e in allowedAuthMethods) {
                writeString(e.name)
            }
        }
        out.writeString(type.name)
        out.writeString(gateway)
        out.run {
            writeInt(allowedCardNetworks.size)
            for (e in allowedCardNetworks) {
                writeString(e.name)
            }
        }
        out.writeString(gatewayMerchantId)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(`in`: Parcel): PaymentMethod {
                val authSize = `in`.readInt()
                val allowedAuthMethods = ArrayList<AuthMethod>(authSize)
                for (i in 0 until authSize) {
                    // valueOf throws IllegalArgumentException for a name with no matching
                    // AuthMethod constant, and !! throws if the string read is null.
                    allowedAuthMethods.add(AuthMethod.valueOf(`in`.readString()!!))
                }
                val type = PaymentMethodType.valueOf(`in`.readString()!!)
                // The gateway string is not read with readString. It is taken from the value of a
                // Gateway rebuilt by its own creator.
                val gateway = Gateway.CREATOR.createFromParcel(`in`).value
                val networkSize = `in`.readInt()
                val allowedCardNetworks = ArrayList<CardNetwork>(networkSize)
                for (i in 0 until networkSize) {
                    // Same count-then-names scheme as the auth methods. An unknown card network
                    // name makes valueOf throw.
                    allowedCardNetworks.add(CardNetwork.valueOf(`in`.readString()!!))
                }
                // The merchant id is likewise taken from a GatewayMerchantId rebuilt by its
                // creator, and it is the last field in the layout.
                val gatewayMerchantId = GatewayMerchantId.CREATOR.createFromParcel(`in`).value
                return PaymentMethod(allowedAuthMethods, type, gateway, allowedCardNetworks, gatewayMerchantId)
            }

            override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
        }
    }
}
