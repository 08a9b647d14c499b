/*
 * Pairs a 3DS page Uri with its trusted URLs, compared by value.
 */
package com.yandex.payment.sdk.model

import android.net.Uri

data class Last3ds(val uri: Uri, val trustedUrls: List<*>)
