package com.yandex.smartcamera.promo.impl

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PromoStorageImplTest {

    @Test
    fun aShownPromoStaysShownAtTheNextStartAndTheStartCountBeginsAgain() {
        val context = RuntimeEnvironment.getApplication()
        val storage = PromoStorageImpl(context)
        storage.getPrefs().edit().putLong("starts_after_promo", 5L).apply()
        storage.storePromoShown("qr-promo")
        storage.storePromoShown("translate-promo")
        storage.storePromoShown("qr-promo")

        // As the promo selector reads it on the next start.
        val next = PromoStorageImpl(context)
        assertEquals(setOf("qr-promo", "translate-promo"), next.getShownPromoSet())
        assertEquals(0L, next.getPrefs().getLong("starts_after_promo", -1L))
    }
}
