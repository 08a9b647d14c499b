/*
 * Holds the merchant data, allowed auth methods, allowed card networks and environment used for
 * token generation, and makes them Parcelable. writeToParcel stores the merchant data as a nested
 * Parcelable, each list as a count followed by constant names, and the environment by name.
 * createFromParcel reads them back in that same order. Equality and the hash code cover all four
 * fields.
 */
package com.yandex.pay.token.data.config

import android.os.Parcel
import android.os.Parcelable

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.models.environment.Environment

/**
 * Contains information about the configuration of token generation.
 *
 * @param merchantData Contains unique Merchant Id required for in-app payments
 */
class TokenConfig constructor(
    override val merchantData: MerchantData,
    override val allowedAuthMethods: List<AuthMethod>,
    override val allowedCardNetworks: List<CardNetwork>,
    override val environment: Environment
) : BaseConfig {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenConfig) return false

        if (merchantData != other.merchantData) return false
        if (allowedAuthMethods != other.allowedAuthMethods) return false
        if (allowedCardNetworks != other.allowedCardNetworks) return false
        // The environment is compared by reference rather than with equals.
        if (environment !== other.environment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = merchantData.hashCode()
        result = 31 * result + allowedAuthMethods.hashCode()
        result = 31 * result + allowedCardNetworks.hashCode()
        result = 31 * result + environment.hashCode()
        return result
    }

    override fun toString(): String {
        return "TokenConfig(merchantData=$merchantData, allowedAuthMethods=$allowedAuthMethods, allowedCardNetworks=$allowedCardNetworks, environment=$environment)"
    }

    /**
     * For example, auth methods [A, B] and one network C produce the merchant parcel, then 2, "A",
     * "B", then 1, "C", then the environment name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // writeParcelable records the concrete class name before the object's contents, so the
        // reader can choose the right creator.
        writeParcelable(merchantData, flags)
        writeInt(allowedAuthMethods.size)
        allowedAuthMethods.forEach {
            writeString(it.name)
        }
        writeInt(allowedCardNetworks.size)
        allowedCardNetworks.forEach {
            writeString(it.name)
        }

        writeString(environment.name)
    }

    companion object CREATOR : Parcelable.Creator<TokenConfig> {

        /**
         * The arguments run in written order, matching writeToParcel. MerchantData's class loader
         * resolves the stored class name, and !! throws if null was stored.
         */
        override fun createFromParcel(parcel: Parcel) = TokenConfig(
            merchantData = parcel.readParcelable(MerchantData::class.java.classLoader)!!,
            allowedAuthMethods = (0 until parcel.readInt()).map {
                // The preceding readInt sets how many names are read, and valueOf throws
                // IllegalArgumentException for an unknown name.
                AuthMethod.valueOf(parcel.readString()!!)
            },

            allowedCardNetworks = (0 until parcel.readInt()).map {
                // Same count-then-names scheme as the auth methods, read only after that list has
                // been fully consumed.
                CardNetwork.valueOf(parcel.readString()!!)
            },

            environment = Environment.valueOf(parcel.readString()!!)
        )

        /**
         * Returns an array of nulls of the requested size, as the Parcelable contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<TokenConfig>(size)
    }
}
