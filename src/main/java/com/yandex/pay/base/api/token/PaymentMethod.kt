/*
 * Describes an accepted payment method: its allowed auth methods, an integer type, a gateway, its
 * allowed card networks and a gateway merchant id. Each enum list is written as a count followed
 * by each constant's name, and the type is written as a name string. CREATOR reads the fields back
 * in the order they were written.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.createParcel
import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.CardNetwork

public class PaymentMethod(
    public val allowedAuthMethods: ArrayList<AuthMethod>,
    public val type: Int,
    public val gateway: String,
    public val allowedCardNetworks: ArrayList<CardNetwork>,
    public val gatewayMerchantId: String
) : Parcelable {

    @Suppress("EmptyFunctionBlock")
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, two auth methods write 2 and then both names, and the reader uses the count
        // to know how many strings to consume.
        parcel.writeInt(allowedAuthMethods.size)
        allowedAuthMethods.forEach { parcel.writeString(it.name) }
        // Only type 1 maps to "Card". Any other value throws IllegalStateException after the auth
        // methods have already been written.
        parcel.writeString(
            when (type) {
                1 -> "Card"
                else -> error("Unsupported payment method type")
            }
        )
        parcel.writeString(gateway)
        parcel.writeInt(allowedCardNetworks.size)
        allowedCardNetworks.forEach { parcel.writeString(it.name) }
        parcel.writeString(gatewayMerchantId)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentMethod> = createParcel {
            val methods = ArrayList<AuthMethod>()
            // Names are restored with valueOf, which throws IllegalArgumentException for a name
            // the enum does not have.
            repeat(it.readInt()) { _ ->
                methods.add(AuthMethod.valueOf(requireNotNull(it.readString())))
            }

            // "Card" is the only name accepted on reading, matching the writer.
            val type = when (requireNotNull(it.readString())) {
                "Card" -> 1
                else -> error("Unsupported payment method type")
            }
            val gateway = requireNotNull(it.readString())

            val cardNetwork = ArrayList<CardNetwork>()
            repeat(it.readInt()) { _ ->
                cardNetwork.add(CardNetwork.valueOf(requireNotNull(it.readString())))
            }

            val gatewayMerchantId = requireNotNull(it.readString())

            PaymentMethod(
                allowedAuthMethods = methods,
                type = type,
                gateway = gateway,
                allowedCardNetworks = cardNetwork,
                gatewayMerchantId = gatewayMerchantId
            )
        }
    }
}
