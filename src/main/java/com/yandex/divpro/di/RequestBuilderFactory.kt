/*
 * Builds an OkHttp request builder carrying an X-DIVPRO-FLAGS header. The header lists, in order,
 * the flags of installed app stores, any caller flags from params, "no_flex", and "no_lottie" when
 * no lottie implementation is given, all joined with semicolons. The store lookup runs once per
 * store provider and is then reused from its cachedFlags field.
 */
package com.yandex.divpro.di

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.yandex.divpro.DivProParams
import com.yandex.divpro.DivProParamsOverride
import com.yandex.divpro.lottie.DivProLottieImpl
import com.yandex.divpro.repository.AdditionalFlagsProvider
import com.yandex.divpro.repository.AlternativeStoreProvider
import okhttp3.Request

class RequestBuilderFactory(
    val additionalFlagsProvider: AdditionalFlagsProvider,
    val divProParamsOverride: DivProParamsOverride,
    val params: DivProParams,
    val divLottie: DivProLottieImpl?,
) {
    fun create(): Request.Builder {
        val requestBuilder = Request.Builder()
        val res = ArrayList<String>()

        // Store flags are looked up only when the parsed host matches the expected one; otherwise
        // no store flags are added.
        val storeFlags: Array<String> =
            if (Uri.parse("https://api.publications.example/v1/publications/").host == "api.publications.example") {
                val storeProvider = additionalFlagsProvider.alternativeStoreProvider
                // Flags of the app stores that can open their links, cached after the first lookup
                storeProvider.cachedFlags ?: AlternativeStoreProvider.Stores.values()
                    .filter { store ->
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(store.url))
                        val packageManager = storeProvider.packageManager
                        // API 33 and above needs the ResolveInfoFlags overload, while older
                        // versions take the plain int flags. A store counts only when some
                        // activity resolves its view intent.
                        val resolved = if (Build.VERSION.SDK_INT >= 33) {
                            packageManager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0L))
                        } else {
                            packageManager.resolveActivity(intent, 0)
                        }
                        resolved != null
                    }
                    .map { it.flagName }
                    .toTypedArray()
                    .also { storeProvider.cachedFlags = it }
            } else {
                emptyArray()
            }
        res.addAll(storeFlags)
        params.flags?.let { res.addAll(it) }

        // Example: with one store flag "a", null params flags and no lottie, the header is
        // "a;no_flex;no_lottie".
        res.add("no_flex")
        if (divLottie == null) {
            res.add("no_lottie")
        }

        if (res.isNotEmpty()) {
            requestBuilder.addHeader(
                "X-DIVPRO-FLAGS",
                res.joinToString(";"),
            )
        }
        return requestBuilder
    }
}
