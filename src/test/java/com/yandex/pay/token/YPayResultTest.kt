/*
 * Checks that each kind of YPayResult survives parceling. The helper puts a result in a Bundle,
 * writes the bundle to a Parcel and reads it back with the class's loader, and the copy must equal
 * the original. Success keeps its token, method, card details and contact, even when the optional
 * ones are null; Failure keeps its message; and Cancelled comes back as the same object.
 */
package com.yandex.pay.token

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class YPayResultTest {

    /** Passes a result through a marshalled bundle, as it travels back to the browser's payment handler. */
    private fun travel(result: YPayResult): YPayResult? {
        // Parcels come from a pool, so the finally block recycles this one even when reading
        // throws.
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(Bundle().apply { putParcelable("result", result) })
            // Writing leaves the position at the end of the data, so it must go back to 0 before
            // anything can be read.
            parcel.setDataPosition(0)
            // The YPayResult class loader lets the bundle find the Parcelable's creator when it
            // unparcels; the untyped getParcelable is the deprecated form covered by the
            // class-level Suppress.
            return parcel.readBundle(YPayResult::class.java.classLoader)!!.getParcelable("result")
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun aPaidOrdersTokenCardAndContactReachTheMerchant() {
        val paid = YPayResult.Success(PaymentToken("one-time-token"), PaymentMethodType.Card, "4242", CardNetwork.VISA,
            BillingContact("payer@example.com"))

        val read = travel(paid) as YPayResult.Success

        // Comparing the whole object means any field lost on the way fails here, not just the
        // fields checked below.
        assertEquals(paid, read)
        assertEquals("one-time-token", read.paymentToken.value)
        assertEquals(CardNetwork.VISA, read.cardNetwork)
        assertEquals("payer@example.com", read.billingContact!!.email)
    }

    @Test
    fun absentCardDetailsFailuresAndCancellation() {
        // The null last-four, network and contact check that each optional field reads back as
        // null rather than as a default value.
        val bare = YPayResult.Success(PaymentToken("t"), PaymentMethodType.Card, null, null, null)
        assertEquals(bare, travel(bare))
        val contactOnly = YPayResult.Success(PaymentToken("t"), PaymentMethodType.Card, "1111", null, BillingContact("e"))
        assertEquals(contactOnly, travel(contactOnly))
        assertEquals(YPayResult.Failure("card declined"), travel(YPayResult.Failure("card declined")))
        // assertSame, not assertEquals: Cancelled must come back as the one existing instance, not
        // as a new copy.
        assertSame(YPayResult.Cancelled, travel(YPayResult.Cancelled))
    }
}
