/*
 * Builds a request's cookie string from a sae value, an isa value and portal cookies, collected in
 * a DivImageVisitor and combined by build. Each provider comes from its DoubleCheck holder and is
 * cast to a concrete type, so a holder of any other type throws ClassCastException. The sae and
 * isa parts become empty strings while the GDPR notification still has to be shown or their source
 * value is null.
 */
package com.yandex.android.websearch.net

import android.net.Uri
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.morda.div2.DivImageVisitor
import ru.yandex.searchplugin.dialog.saeCookie
import ru.yandex.searchplugin.utils.NetworkIsaCookieProviderImpl
import ru.yandex.searchplugin.utils.SaeCookieProviderImpl

class NetworkModule {
    class ForcedCookieSource(
        val mSae: DoubleCheck,
        val mIsa: DoubleCheck,
        val mPortal: DoubleCheck,
    ) : CookieSource {
        override fun getCookies(uri: Uri): String {
            val sae = mSae.get() as SaeCookieProviderImpl
            val cookies =
                DivImageVisitor(
                    (
                        if (!sae.appPreferencesManager.shouldShowGdprNotification()) {
                            // The sae cookie needs both a uuid and no pending GDPR notice, and it
                            // is built from the uuid together with the ABT params.
                            val uuid = sae.uuidProvider.getUuid()
                            if (uuid != null) {
                                saeCookie(uuid, sae.abtController.abtParams)
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    ),
                )
            // Starts empty so that an empty entry is still added when the isa cookie is withheld.
            var cookie = ""
            val isa = mIsa.get() as NetworkIsaCookieProviderImpl
            if (!isa.appPreferencesManager.shouldShowGdprNotification()) {
                val isaValue = isa.isaCookie.value
                if (isaValue != null) {
                    // For example, an isaCookie value of abc gives the entry isa=abc.
                    cookie = "isa=$isaValue"
                }
            }
            cookies.add(cookie)
            // Portal cookies are requested for yexp without any GDPR check here.
            cookies.add((mPortal.get() as PortalCookiesProvider).getPortalCookies("yexp"))
            return cookies.build()
        }
    }
}
