/*
 * Maps a tab URL to the splash screen shown while a turbo app loads: an icon, a background color
 * and an optional label drawable. getData first asks the optional native storage through its
 * bridge and returns any result it gets. Only when that gives nothing does it match the URL
 * against a fixed chain of substring patterns. Each built-in entry is a Kotlin lazy that builds a
 * Data from the activity's resources on its first match and reuses it for the life of the
 * provider. Data implements the SplashTuner$Data interface, so callers read it through the
 * getters.
 */
package com.yandex.browser.tabs.turboapps

import J.N
import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.util.Locale
import com.yandex.browser.turboapps.wow.`SplashTuner$Data`


/**
 * When dataStorage is absent, every lookup goes straight to the built-in patterns.
 */
class TurboAppSplashDataProvider constructor(activity: YandexBrowserMainActivity, private val dataStorage: Optional<TurboAppSplashDataStorage>) {

    /**
     * Used only as a Context for the drawable and color lookups inside the lazy builders.
     */
    private val activity: Activity = activity

    /**
     * Fields are private and reached only through the interface getters. Among the built-in
     * entries, label is non-null only for the hand-built entry below.
     */
    data class Data(
            private val icon: Drawable,
            private val bgColor: Int,
            private val label: Drawable?
    ) : `SplashTuner$Data` {
        override fun getIcon(): Drawable = icon
        override fun getBgColor(): Int = bgColor
        override fun getLabel(): Drawable? = label
    }

    /**
     * Built by hand instead of through createLazyData because it is the only built-in entry with a
     * label drawable. The icon lookup uses !!, so a missing icon resource throws on first access
     * instead of yielding a Data without an icon.
     */
    private val pogodaData = lazy {
        Data(
                getDrawable(activity, R.drawable.bro_turboapp_splash_icon_pogoda)!!,
                getColor(activity, R.color.bro_turboapp_splash_bg_pogoda),
                getDrawable(activity, R.drawable.bro_turboapp_splash_label_yandex)
        )
    }

    /**
     * Entries given a second argument get their own background color. Entries without one fall
     * back to the default color from createLazyData.
     */
    private val edadilData = createLazyData(R.drawable.bro_turboapp_splash_icon_edadil, R.color.bro_turboapp_splash_bg_edadil)

    private val bonusCardsData = createLazyData(R.drawable.bro_turboapp_splash_icon_bonuscards, R.color.bro_turboapp_splash_bg_bonuscards)

    private val taxiData = createLazyData(R.drawable.bro_turboapp_splash_icon_taxi, R.color.bro_turboapp_splash_bg_taxi)

    /**
     * From here down to the three entries at the end, every entry shares the default background
     * and differs only in its icon.
     */
    private val gamesData = createLazyData(R.drawable.bro_turboapp_splash_icon_games)
    private val metroData = createLazyData(R.drawable.bro_turboapp_splash_icon_metro)
    private val debtsData = createLazyData(R.drawable.bro_turboapp_splash_icon_debts)
    private val litresData = createLazyData(R.drawable.bro_turboapp_splash_icon_litres)
    private val busforData = createLazyData(R.drawable.bro_turboapp_splash_icon_busfor)
    private val flowwowData = createLazyData(R.drawable.bro_turboapp_splash_icon_flowwow)
    private val beruData = createLazyData(R.drawable.bro_turboapp_splash_icon_beru)
    private val shaturaData = createLazyData(R.drawable.bro_turboapp_splash_icon_shatura)
    private val maxidomData = createLazyData(R.drawable.bro_turboapp_splash_icon_maxidom)
    private val nontonData = createLazyData(R.drawable.bro_turboapp_splash_icon_nonton)
    private val vimosData = createLazyData(R.drawable.bro_turboapp_splash_icon_vimos)
    private val rusklimatData = createLazyData(R.drawable.bro_turboapp_splash_icon_rusklimat)
    private val izData = createLazyData(R.drawable.bro_turboapp_splash_icon_iz)
    private val mkData = createLazyData(R.drawable.bro_turboapp_splash_icon_mk)
    private val echoMskData = createLazyData(R.drawable.bro_turboapp_splash_icon_echo)
    private val sportExpressData = createLazyData(R.drawable.bro_turboapp_splash_icon_sportexpress)
    private val zrData = createLazyData(R.drawable.bro_turboapp_splash_icon_zr)
    private val burgerkingData = createLazyData(R.drawable.bro_turboapp_splash_icon_burgerking)
    private val eaptekaData = createLazyData(R.drawable.bro_turboapp_splash_icon_eapteka)
    private val faberlicData = createLazyData(R.drawable.bro_turboapp_splash_icon_faberlic)
    private val hoffData = createLazyData(R.drawable.bro_turboapp_splash_icon_hoff)
    private val mybookData = createLazyData(R.drawable.bro_turboapp_splash_icon_mybook)
    private val efirData = createLazyData(R.drawable.bro_turboapp_splash_icon_efir)
    private val uslugiData = createLazyData(R.drawable.bro_turboapp_splash_icon_uslugi)
    private val kpData = createLazyData(R.drawable.bro_turboapp_splash_icon_kp)
    /**
     * These last three again supply their own background color.
     */
    private val perekrestokData = createLazyData(R.drawable.bro_turboapp_splash_icon_perekrestok, R.color.bro_turboapp_splash_bg_perekrestok)
    private val ozonData = createLazyData(R.drawable.bro_turboapp_splash_icon_ozon, R.color.bro_turboapp_splash_bg_ozon)
    private val bookmateData = createLazyData(R.drawable.bro_turboapp_splash_icon_bookmate, R.color.bro_turboapp_splash_bg_bookmate)

    /**
     * Returns null for a null URL and for any URL that neither the native storage nor the pattern
     * chain recognizes.
     */
    fun getData(url: String?): Data? {
        if (url != null) {
            // Splash data provided by the native storage takes precedence over the built-in table
            val defaultAppSplashData = if (dataStorage.isPresent) {
                // Storage can be present while its bridge is null. That case is treated like
                // missing storage, and the lookup falls through to the patterns.
                val bridge = dataStorage.get().mTurboAppSplashDataStorageBridge
                if (bridge == null) {
                    null
                } else {
                    // Passes the bridge's native handle, the bridge itself and the raw,
                    // non-lowercased URL to native code. The result is cast straight to Data?, so
                    // anything other than this class or null throws ClassCastException.
                    N.M7P63tNx(bridge.mNativeTurboAppSplashDataStorageBridge, bridge, url) as Data?
                }
            } else null
            // A non-null native result bypasses the built-in patterns entirely, even when one of
            // them would also match.
            if (defaultAppSplashData != null) {
                return defaultAppSplashData
            }

            val host = url.lowercase(Locale.getDefault())
            // Branches are tested top to bottom and the first hit wins, so order matters when
            // patterns overlap. For example, a URL containing both "ozon.ru" and "kp.ru" gets the
            // ozon entry because that branch comes first. The when yields a Lazy or null, and
            // ?.value builds only the matched entry, on first use.
            return when {
                "yandex.ru/pogoda" in host || "weather.tap.yandex.ru" in host -> {
                    pogodaData
                }
                "edastage.ru/ysa" in host
                        || "edastage.ru/ysa/@edadeal/coupons" in host
                        || "edadeal.ru/ysa/@edadeal/coupons" in host
                        || "edadeal.ru/coupons" in host -> {
                    edadilData
                }
                "cards.edadeal.yandex.ru/cards-pp" in host -> {
                    bonusCardsData
                }
                "tap-taxi.yandex.ru" in host
                        || "taxi.tap-tst.yandex.ru" in host
                        || "taxi.tap-rc.yandex.ru" in host
                        || "taxi.tap.yandex.ru" in host -> {
                    taxiData
                }
                "games.s3.yandex.net" in host -> {
                    gamesData
                }
                "yandex.ru/metro" in host -> {
                    metroData
                }
                "money.yandex.ru/debts/turboapp" in host -> {
                    debtsData
                }
                "pda.litres.ru" in host -> {
                    litresData
                }
                "busfor.ru" in host -> {
                    busforData
                }
                "flowwow.com" in host -> {
                    flowwowData
                }
                "m.beru.ru" in host -> {
                    beruData
                }
                "shatura.com" in host -> {
                    shaturaData
                }
                "maxidom.ru" in host -> {
                    maxidomData
                }
                "nonton.ru" in host -> {
                    nontonData
                }
                "vimos.ru" in host -> {
                    vimosData
                }
                "rusklimat.ru" in host -> {
                    rusklimatData
                }
                "echo.msk.ru" in host -> {
                    echoMskData
                }
                "sport-express.ru" in host -> {
                    sportExpressData
                }
                "burgerking.ru" in host -> {
                    burgerkingData
                }
                "eapteka.ru" in host -> {
                    eaptekaData
                }
                "faberlic.com" in host -> {
                    faberlicData
                }
                "hoff.ru" in host -> {
                    hoffData
                }
                "mybook.ru" in host -> {
                    mybookData
                }
                "perekrestok.ru" in host -> {
                    perekrestokData
                }
                "ozon.ru" in host -> {
                    ozonData
                }
                "bookmate.com" in host -> {
                    bookmateData
                }
                "yandex.ru/uslugi" in host -> {
                    uslugiData
                }
                "yandex.ru/efir" in host -> {
                    efirData
                }
                "iz.ru" in host -> {
                    izData
                }
                "mk.ru" in host -> {
                    mkData
                }
                "zr.ru" in host -> {
                    zrData
                }
                "kp.ru" in host -> {
                    kpData
                }
                else -> null
            }?.value
        }
        // Reached only for a null url, because every non-null path returns inside the if block.
        return null
    }

    /**
     * The label is always null here, and bgColor defaults to the shared background color. lazy
     * uses its default synchronized mode, so concurrent first reads still build only one Data.
     */
    private fun createLazyData(@DrawableRes icon: Int, @ColorRes bgColor: Int = R.color.bro_turboapp_splash_bg_color_default) =
            lazy {
                Data(
                        getDrawable(activity, icon)!!,
                        getColor(activity, bgColor),
                        null
                )
            }

}
