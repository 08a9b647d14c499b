/*
 * Reads the device advertising identifier lazily from Google Play services.
 */
package com.yandex.divpro.repository

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

public class GaidProvider (
    val context: Context
) {
    val gaid: String? by lazy {
        // Any throwable gives null, and lazy caches that null without retrying.
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Throwable) {
            null
        }
    }
}
