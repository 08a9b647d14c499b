/*
 * Picks the starting URL for a sloth variant by its type, calling one of three provider methods
 * with the same uri and the variant's uid.
 */
package com.yandex.passport.sloth.url

import android.net.Uri
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.data.SlothVariant
import com.yandex.passport.sloth.data.SlothVariant.AccountDeleteForever
import com.yandex.passport.sloth.data.SlothVariant.AuthQr
import com.yandex.passport.sloth.data.SlothVariant.WebUrlPush

class SlothInitialUrlProviderTransform(
    private val provider: SlothInitialUrlProvider,
    private val uri: Uri,
    private val variant: SlothVariant,
) {
    suspend operator fun invoke(): CommonUrl? {
        // Only AuthQr, WebUrlPush and AccountDeleteForever produce a URL; every other variant
        // gives null, so callers must handle a missing URL.
        return when (variant) {
            is AuthQr -> {
                provider.requireAuthQrUrl(uri, variant.uid)
            }

            is WebUrlPush -> {
                provider.requireAuthCodeUrl(uri, variant.uid)
            }

            is AccountDeleteForever -> {
                provider.requireAuthUrlAccountDeleteForever(uri, variant.uid)
            }

            else -> null
        }
    }
}
