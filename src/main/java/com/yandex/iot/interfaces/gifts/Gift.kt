/*
 * Carries a gift (a target string, the device it is for and a batch of subscription offers) across
 * Android Parcel boundaries. Each class writes its fields in a fixed order, and its CREATOR reads
 * them back in exactly that order. Parents call their children's writeToParcel and
 * createFromParcel directly rather than going through writeParcelable, so the reader must know
 * each nested type by its position. Lists and maps go out as an int count followed by their
 * elements. Nullable objects go out as an int flag, 0 or 1, followed by the object only when the
 * flag is 1. Changing the order on one side without the other misaligns every later read.
 */
package com.yandex.iot.interfaces.gifts

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is required, so reading a parcel in which target comes back null fails in
 * createFromParcel rather than producing a partial Gift.
 */
data class Gift(
    val target: String,
    val device: Device,
    val offersBatch: OffersBatch
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order is target, then the Device's three strings, then the OffersBatch, with no markers
     * between them; createFromParcel depends on this layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(target)
        device.writeToParcel(parcel, flags)
        offersBatch.writeToParcel(parcel, flags)
    }

    /**
     * The companion is named CREATOR so that the class exposes the static CREATOR field that
     * Android's Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<Gift> {
        /**
         * Kotlin evaluates constructor arguments left to right, which matches the write order;
         * requireNotNull throws IllegalArgumentException if the string reads as null.
         */
        override fun createFromParcel(parcel: Parcel): Gift = Gift(
            requireNotNull(parcel.readString()),
            Device.createFromParcel(parcel),
            OffersBatch.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<Gift?> = arrayOfNulls(size)
    }

    /**
     * Three strings written and read in declaration order; a null from the parcel is rejected on
     * read.
     */
    data class Device(
        val id: String,
        val platform: String,
        val attributionService: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(platform)
            parcel.writeString(attributionService)
        }

        companion object CREATOR : Parcelable.Creator<Device> {
            override fun createFromParcel(parcel: Parcel): Device = Device(
                requireNotNull(parcel.readString()),
                requireNotNull(parcel.readString()),
                requireNotNull(parcel.readString())
            )
            override fun newArray(size: Int): Array<Device?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds the batch identifiers and the offers; the offer list is length-prefixed in the parcel.
     */
    data class OffersBatch(
        val sessionId: String,
        val id: String,
        val offers: ArrayList<Offer>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sessionId)
            parcel.writeString(id)
            // The count must precede the elements because the reader has no other way to know
            // where the list ends.
            parcel.writeInt(offers.size)
            offers.forEach { offer ->
                offer.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<OffersBatch> {
            override fun createFromParcel(parcel: Parcel): OffersBatch = OffersBatch(
                requireNotNull(parcel.readString()),
                requireNotNull(parcel.readString()),
                ArrayList<Offer>().apply {
                    // readInt is evaluated once to build the range, so a count of 3 gives i = 1,
                    // 2, 3 and three Offers; a count of 0 or a negative value gives an empty range
                    // and no reads.
                    for (i in 1..parcel.readInt()) {
                        add(Offer.createFromParcel(parcel))
                    }
                }
            )
            override fun newArray(size: Int): Array<OffersBatch?> = arrayOfNulls(size)
        }

        /**
         * currentTariffName may be null because writeString accepts null, while tariff needs an
         * explicit presence flag since it is an object, not a string.
         */
        data class Offer(
            val positionId: String,
            val currentTariffName: String?,
            val tariff: Product?,
            val options: ArrayList<Product>,
            val assets: Assets,
            val meta: Meta,
            val payload: Map<String, String>,
            val isSilentInvoiceAvailable: Boolean
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(positionId)
                parcel.writeString(currentTariffName)
                // The flag written here is what createFromParcel tests before deciding whether any
                // Product bytes follow.
                if (tariff == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    tariff.writeToParcel(parcel, flags)
                }
                // Same count-then-elements layout as the offer list; read back with a 0-until
                // loop, which gives the same number of iterations.
                parcel.writeInt(options.size)
                options.forEach { product ->
                    product.writeToParcel(parcel, flags)
                }
                assets.writeToParcel(parcel, flags)
                meta.writeToParcel(parcel, flags)
                // Entries are written in the map's iteration order; on read they go into
                // mutableMapOf, a LinkedHashMap, which keeps that order. If a key appeared twice,
                // the later put would overwrite the earlier one.
                parcel.writeInt(payload.size)
                payload.forEach { (key, value) ->
                    parcel.writeString(key); parcel.writeString(value)
                }
                // The Boolean is stored as an int, 1 or 0; the reader treats any nonzero value as
                // true.
                parcel.writeInt(if (isSilentInvoiceAvailable) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Offer> {
                /**
                 * Named arguments make the field mapping explicit, but the evaluation order below
                 * still has to match writeToParcel line for line.
                 */
                override fun createFromParcel(parcel: Parcel): Offer = Offer(
                    positionId = requireNotNull(parcel.readString()),
                    currentTariffName = parcel.readString(),
                    tariff = if (parcel.readInt() == 0) null else Product.createFromParcel(parcel),
                    options = ArrayList<Product>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(Product.createFromParcel(parcel))
                        }
                    },
                    assets = Assets.createFromParcel(parcel),
                    meta = Meta.createFromParcel(parcel),
                    payload = mutableMapOf<String, String>()
                        .apply {
                            // repeat runs zero times for a count of 0 or less, so an empty map
                            // round-trips as an empty map.
                            repeat(parcel.readInt()) {
                                put(requireNotNull(parcel.readString()), requireNotNull(parcel.readString()))
                            }
                        },
                    isSilentInvoiceAvailable = parcel.readInt() != 0
                )
                override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
            }

            /**
             * Three strings; a null on read is rejected.
             */
            data class Assets(
                val purchaseButtonText: String,
                val purchaseButtonAdditionalText: String,
                val subscriptionName: String
            ) : Parcelable {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(purchaseButtonText)
                    parcel.writeString(purchaseButtonAdditionalText)
                    parcel.writeString(subscriptionName)
                }

                companion object CREATOR : Parcelable.Creator<Assets> {
                    override fun createFromParcel(parcel: Parcel): Assets = Assets(
                        requireNotNull(parcel.readString()),
                        requireNotNull(parcel.readString()),
                        requireNotNull(parcel.readString())
                    )
                    override fun newArray(size: Int): Array<Assets?> = arrayOfNulls(size)
                }
            }

            /**
             * Two strings in a fixed order: sessionId first, then offersBatchId.
             */
            data class Meta(
                val sessionId: String,
                val offersBatchId: String
            ) : Parcelable {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(sessionId)
                    parcel.writeString(offersBatchId)
                }

                companion object CREATOR : Parcelable.Creator<Meta> {
                    override fun createFromParcel(parcel: Parcel): Meta =
                        Meta(requireNotNull(parcel.readString()), requireNotNull(parcel.readString()))
                    override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
                }
            }

            /**
             * description, text and additionalText may be null and pass straight through
             * writeString and readString; name, simpleName, title and period are required on read.
             */
            data class Product(
                val name: String,
                val simpleName: String,
                val title: String,
                val description: String?,
                val text: String?,
                val additionalText: String?,
                val period: String,
                val price: Price,
                val offerVendorType: VendorType,
                val payload: Map<String, String>?
            ) : Parcelable {

                /**
                 * Stored in the parcel by name, not ordinal, so reordering these constants leaves
                 * the stream unchanged. Renaming one makes valueOf throw when reading a parcel
                 * that holds the old name.
                 */
                enum class VendorType {
                    GOOGLE,
                    YANDEX,
                    PARTNER,
                    OTHER
                }

                /**
                 * amount is written with writeDouble, so it round-trips without conversion through
                 * a string.
                 */
                data class Price(
                    val amount: Double,
                    val currency: String
                ) : Parcelable {
                    override fun describeContents(): Int = 0

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeDouble(amount)
                        parcel.writeString(currency)
                    }

                    companion object CREATOR : Parcelable.Creator<Price> {
                        override fun createFromParcel(parcel: Parcel): Price =
                            Price(parcel.readDouble(), requireNotNull(parcel.readString()))
                        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
                    }
                }

                override fun describeContents(): Int = 0

                /**
                 * Order is the seven strings, then Price, then the vendor type name, then the
                 * optional payload; createFromParcel reads the same sequence.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(name)
                    parcel.writeString(simpleName)
                    parcel.writeString(title)
                    parcel.writeString(description)
                    parcel.writeString(text)
                    parcel.writeString(additionalText)
                    parcel.writeString(period)
                    price.writeToParcel(parcel, flags)
                    parcel.writeString(offerVendorType.name)
                    // The flag distinguishes a null payload (0) from an empty one (1 followed by a
                    // count of 0), so each survives the round trip as written.
                    if (payload == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(payload.size)
                        payload.forEach { (key, value) ->
                            parcel.writeString(key); parcel.writeString(value)
                        }
                    }
                }

                companion object CREATOR : Parcelable.Creator<Product> {
                    /**
                     * Arguments are positional, so their order is the read order; the third
                     * argument from the end reads the vendor name, and valueOf fails on an unknown
                     * name.
                     */
                    override fun createFromParcel(parcel: Parcel): Product = Product(
                        requireNotNull(parcel.readString()),
                        requireNotNull(parcel.readString()),
                        requireNotNull(parcel.readString()),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        requireNotNull(parcel.readString()),
                        Price.createFromParcel(parcel),
                        VendorType.valueOf(requireNotNull(parcel.readString())),
                        if (parcel.readInt() == 0) null else mutableMapOf<String, String>()
                            .apply {
                                // Only reached when the presence flag was nonzero; the count is
                                // then read and that many key/value string pairs follow.
                                repeat(parcel.readInt()) {
                                    put(requireNotNull(parcel.readString()), requireNotNull(parcel.readString()))
                                }
                            }
                    )
                    override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
                }
            }
        }
    }
}
