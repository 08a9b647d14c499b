/*
 * Models the outcome of a paywall screen as a sealed Parcelable result: a Success carrying a smart
 * offer, or the singleton Cancel or Error. Each type's writeToParcel writes its fields in a fixed
 * order, and its CREATOR reads them back in that same order, so the two must change together.
 * Nullable fields are preceded by an int presence flag and the options list by its size. Nested
 * types delegate to their own writeToParcel and CREATOR. Success writes no subtype tag, so a
 * reader must already know which subtype's CREATOR to use.
 */
package com.yandex.iot.interfaces.div.paywall

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

public sealed interface DivPaywallResult : Parcelable {

    /**
     * Parcels as exactly the SmartOffer's bytes, with nothing added before or after.
     */
    public data class Success(public val smartOffer: SmartOffer) : DivPaywallResult {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            smartOffer.writeToParcel(dest, flags)
        }

        public data class SmartOffer(
            public val offerToken: String?,
            public val mlRequestId: String?,
            public val offersConfigId: Long?,
            public val currentTariffName: String?,
            public val tariff: Product?,
            public val options: ArrayList<Product>
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(offerToken)
                dest.writeString(mlRequestId)

                // Presence flag: a null id writes only 0, while 42 writes 1 then 42L. The reader
                // treats any nonzero flag as present.
                if (offersConfigId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(offersConfigId)
                }
                dest.writeString(currentTariffName)
                // Same flag scheme as offersConfigId, followed by the Product's own fields when
                // the tariff is present.
                if (tariff == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    tariff.writeToParcel(dest, flags)
                }
                // Options are written as a size followed by each product.
                dest.writeInt(options.size)
                for (option in options) {
                    option.writeToParcel(dest, flags)
                }
            }

            public data class Product(
                public val name: String,
                public val simpleName: String,
                public val period: String,
                public val price: Price,
                public val vendor: Vendor
            ) : Parcelable {
                override fun describeContents(): Int = 0

                /**
                 * The order name, simpleName, period, price, vendor must match the argument order
                 * in Product.CREATOR.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(name)
                    dest.writeString(simpleName)
                    dest.writeString(period)
                    price.writeToParcel(dest, flags)
                    vendor.writeToParcel(dest, flags)
                }

                public enum class Vendor : Parcelable {
                    GOOGLE,
                    YANDEX,
                    OTHER;

                    override fun describeContents(): Int = 0
                    /**
                     * Written by constant name rather than ordinal, so reordering constants keeps
                     * old parcels readable. Renaming or removing one makes valueOf throw
                     * IllegalArgumentException on read.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(name)
                    }

                    public companion object CREATOR : Parcelable.Creator<Vendor> {
                        /**
                         * The !! throws NullPointerException if the string read is null.
                         */
                        override fun createFromParcel(source: Parcel): Vendor =
                            Vendor.valueOf(source.readString()!!)

                        override fun newArray(size: Int): Array<Vendor?> = arrayOfNulls(size)
                    }
                }

                public companion object CREATOR : Parcelable.Creator<Product> {
                    /**
                     * Each string read uses !!, so a null in any of these three slots fails with
                     * NullPointerException instead of building a Product.
                     */
                    override fun createFromParcel(source: Parcel): Product =
                        Product(
                            name = source.readString()!!,
                            simpleName = source.readString()!!,
                            period = source.readString()!!,
                            price = Price.CREATOR.createFromParcel(source),
                            vendor = Vendor.CREATOR.createFromParcel(source),
                        )

                    override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
                }

                public data class Price(
                    public val amount: BigDecimal,
                    public val currency: String
                ) : Parcelable {
                    override fun describeContents(): Int = 0

                    /**
                     * The amount goes through Java serialization, which keeps its scale: 1.50
                     * reads back as 1.50, not 1.5.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeSerializable(amount)
                        dest.writeString(currency)
                    }

                    public companion object CREATOR : Parcelable.Creator<Price> {
                        /**
                         * readSerializable returns an untyped value. If it is not a BigDecimal,
                         * including null, the cast throws.
                         */
                        override fun createFromParcel(source: Parcel): Price =
                            Price(
                                amount = source.readSerializable() as BigDecimal,
                                currency = source.readString()!!
                            )

                        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
                    }
                }
            }

            public companion object CREATOR : Parcelable.Creator<SmartOffer> {
                /**
                 * Reads in the same order SmartOffer.writeToParcel writes: two strings, a flagged
                 * long, a string, a flagged Product, then the sized options list.
                 */
                override fun createFromParcel(source: Parcel): SmartOffer =
                    SmartOffer(
                        offerToken = source.readString(),
                        mlRequestId = source.readString(),
                        offersConfigId = if (source.readInt() == 0) null else source.readLong(),
                        currentTariffName = source.readString(),
                        tariff = if (source.readInt() != 0) Product.CREATOR.createFromParcel(source) else null,
                        options = source.readInt().let { size ->
                            val list = ArrayList<Product>(size)
                            // The size read just before both presizes the list and sets how many
                            // Products are read. For example, a size of 2 reads two Products in
                            // written order, and 0 yields an empty list.
                            repeat(size) { list.add(Product.CREATOR.createFromParcel(source)) }
                            list
                        }
                    )

                override fun newArray(size: Int): Array<SmartOffer?> = arrayOfNulls(size)
            }
        }

        /**
         * Delegates entirely to SmartOffer.CREATOR, mirroring Success.writeToParcel.
         */
        public companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(source: Parcel): Success =
                Success(SmartOffer.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }
    }

    public object Cancel : DivPaywallResult {
        @JvmField
        public val CREATOR: Parcelable.Creator<Cancel> = object : Parcelable.Creator<Cancel> {
            override fun createFromParcel(source: Parcel): Cancel {
                // The int is read only to consume the filler written by writeToParcel, and its
                // value is not checked.
                source.readInt()
                return Cancel
            }

            override fun newArray(size: Int): Array<Cancel?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        /**
         * Writes a single filler int so Cancel still occupies bytes in the parcel, matching the
         * one read in its creator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Any Cancel instance compares equal. hashCode and toString return fixed values, so no
         * fields are involved.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Cancel
        override fun hashCode(): Int = 568901805
        override fun toString(): String = "Cancel"
    }

    /**
     * Mirrors Cancel: no data, one filler int written and one discarded on read.
     */
    public object Error : DivPaywallResult {
        @JvmField
        public val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            override fun createFromParcel(source: Parcel): Error {
                source.readInt()
                return Error
            }

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Equality, hash and text are fixed, as for Cancel.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Error
        override fun hashCode(): Int = -672027275
        override fun toString(): String = "Error"
    }
}
