/*
 * Holds the merchant data and environment that make up a Bolt configuration and carries them
 * across Parcel boundaries. writeToParcel writes the merchant data first and then the
 * environment's enum name, and CREATOR reads them back in that same order, so the two methods must
 * change together.
 */
package com.yandex.pay.data.config

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.models.environment.Environment

/**
 * [BaseConfig] implementation for Bolt.
 *
 * @param merchantData see [MerchantData].
 * @param environment see [Environment].
 */
public data class BoltConfig(
    override val merchantData: MerchantData,
    override val environment: Environment,
) : BaseConfig {

    /**
     * Typed as List<Nothing>, these lists can hold no element, so Bolt has no auth methods or card
     * networks.
     */
    override val allowedAuthMethods: List<Nothing> = emptyList()
    override val allowedCardNetworks: List<Nothing> = allowedAuthMethods

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(merchantData, flags)
        // Written by enum name so that createFromParcel can rebuild it with Environment.valueOf.
        dest.writeString(environment.name)
    }

    public companion object CREATOR : Parcelable.Creator<BoltConfig> {
        override fun createFromParcel(parcel: Parcel): BoltConfig {
            // A missing merchant data or environment name throws here through !! or
            // requireNotNull, and a name with no matching constant makes valueOf throw
            // IllegalArgumentException.
            return BoltConfig(
                merchantData = parcel.readParcelable(MerchantData::class.java.classLoader)!!,
                environment = Environment.valueOf(requireNotNull(parcel.readString()))
            )
        }

        override fun newArray(size: Int): Array<BoltConfig?> {
            return arrayOfNulls(size)
        }
    }
}
