/*
 * Builds a Gift with its device, offers batch, offers, products, prices, assets and meta, then
 * sends it through a Bundle written to and read from a Parcel. It checks that the result equals
 * the original. The helpers fill every constructor slot and leave several of them null, so the
 * round trip covers both null and set values, maps included.
 */
package com.yandex.iot.interfaces.gifts

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class GiftTest {

    private fun product(name: String, payload: Map<String, String>?) = Gift.OffersBatch.Offer.Product(
        name, "$name-simple", "Title $name", null, "text", null, "P1M",
        Gift.OffersBatch.Offer.Product.Price(299.0, "RUB"), Gift.OffersBatch.Offer.Product.VendorType.YANDEX, payload
    )

    /**
     * Only an offer with a tariff gets the tariff name basic; a null tariff leaves both null.
     * Every offer carries the same two options: music without a payload and kino with one.
     */
    private fun offer(position: String, tariff: Gift.OffersBatch.Offer.Product?, silent: Boolean) = Gift.OffersBatch.Offer(
        position, if (tariff == null) null else "basic", tariff,
        arrayListOf(product("music", null), product("kino", mapOf("k" to "v"))),
        Gift.OffersBatch.Offer.Assets("Activate", "free for 3 months", "Plus"),
        Gift.OffersBatch.Offer.Meta("s-1", "b-1"),
        mapOf("a" to "1", "b" to "2"), silent
    )

    @Test
    fun aNewSpeakersGiftOffersReachTheGiftScreenWhole() {
        val gift = Gift(
            "speaker",
            Gift.Device("dev-1", "yandexstation_2", "quasar"),
            Gift.OffersBatch("s-1", "b-1", arrayListOf(offer("p1", product("plus", mapOf("x" to "y")), true), offer("p2", null, false)))
        )

        // Passed in a launch bundle, as a screen's arguments are.
        val bundle = Bundle().apply { putParcelable("gift", gift) }
        val parcel = android.os.Parcel.obtain()
        parcel.writeBundle(bundle)
        parcel.setDataPosition(0)
        // readBundle gets Gift's class loader so that the parcelable inside can be created, and
        // the two-argument getParcelable returns it already typed as Gift.
        val passed = parcel.readBundle(Gift::class.java.classLoader)!!.getParcelable("gift", Gift::class.java)
        parcel.recycle()

        assertEquals(gift, passed)
        // The first offer's options list still holds its two products after the trip.
        assertEquals(2, passed!!.offersBatch.offers[0].options.size)
    }
}
