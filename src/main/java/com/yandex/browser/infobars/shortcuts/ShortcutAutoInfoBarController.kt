/*
 * Decides whether to offer an automatic add-to-home-screen shortcut infobar for the current page,
 * and shows it. Eligibility combines the base controller's check with limits kept in
 * ShortcutInfoBarPreferences: a cap on cancels, a minimum gap since the last showing, per-URL
 * flags for pages already offered, and membership in the top-visited sites. showShortcutInfoBar
 * writes the show time and URL flags, and onInfoBarCancelled raises the cancel counter, so both
 * feed later checks. isNewInfoBarEnabled picks between ShortcutInfoBar and AutoShortcutInfoBar;
 * the latter is keyed by top site and hides after a delay.
 */
package com.yandex.browser.infobars.shortcuts

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap

import androidx.core.util.Consumer

import coil.size.Dimension

import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.alicekit.core.Disposable
import com.yandex.browser.base.KeyboardController
import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.NativePretendingSitesUrlHelper
import com.yandex.browser.inside.view.InfoBarContainerProvider
import com.yandex.browser.notifications.NotificationsController
import com.yandex.browser.shortcuts.ShortcutControllerModern
import com.yandex.browser.shortcuts.TopVisitedSitesProvider
import com.yandex.browser.utils.Toast
import com.yandex.pay.base.api.YPay
import com.yandex.yazeka.R

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.TimeUnit

import org.chromium.chrome.browser.infobar.BaseInfoBarContainer
import org.chromium.components.infobars.InfoBar

import ru.rustore.sdk.appupdate.NotificationBarController

class ShortcutAutoInfoBarController(
    context: Context?,
    @JvmField val mInfoBarContainerProvider: InfoBarContainerProvider,
    notificationBarController: NotificationBarController?,
    @JvmField val mShortcutInfoBarPreferences: ShortcutInfoBarPreferences,
    @JvmField val mTopVisitedSitesProvider: TopVisitedSitesProvider,
    @JvmField val mKeyboardController: KeyboardController,
    shortcutControllerModern: ShortcutControllerModern?,
    addToHomescreenController: ShortcutInfoBarControllerDelegate?,
    executorsProvider: ExecutorsProvider?,
    @JvmField val mAutoShortcutInfoBarLayout: zzf?
) :
    BaseShortcutInfoBarController(
        context,
        shortcutControllerModern,
        notificationBarController,
        addToHomescreenController,
        8193,
        executorsProvider
    ) {

    /**
     * An extra URL checked and flagged alongside url; a null value counts as never shown and is
     * never flagged.
     */
    @JvmField
    var mOriginalUrl: String? = null

    override fun getSource(): Int {
        return 5
    }

    /**
     * Adds this cancel to the stored total. The toast appears only when the new count equals the
     * cap: with a cap of 3, a stored 2 becomes 3, shows the toast, and canShowShortcutInfoBar
     * refuses from then on. If preferences are not ready the count is dropped, but the bar
     * reference is cleared either way.
     */
    override fun onInfoBarCancelled() {
        val cancelledTimes = mShortcutInfoBarPreferences.autoCalledShortcutInfoBarCancelledTimes + 1
        if (cancelledTimes == MAX_ALLOWED_CANCELLED_TIMES) {
            Toast.makeText(mContext, R.string.bro_infobar_shortcut_dismissed_toast_text, 1).show()
        }
        if (mShortcutInfoBarPreferences.isReady) {
            val editor: SharedPreferences.Editor = mShortcutInfoBarPreferences.mPreferences.edit()
            editor.putInt("KEY_SHORTCUT_INFO_BAR_CANCELLED_TIMES", cancelledTimes)
            editor.apply()
        }
        mShortcutInfoBarRef.clear()
    }

    /**
     * After the base check passes, the cancel cap is tested first, then the recency gap, and only
     * then the per-URL rules.
     */
    override fun canShowShortcutInfoBar(): Boolean {
        if (super.canShowShortcutInfoBar()) {
            if (mShortcutInfoBarPreferences.autoCalledShortcutInfoBarCancelledTimes >= MAX_ALLOWED_CANCELLED_TIMES) {
                return false
            } else if (!wasShownRecently()) {
                return shouldShowShortcutInfoBarForUrl(url)
            }
        }
        return false
    }

    /**
     * The cap, recency and URL rules answer false at once and return null, and the base check is
     * not run for them. Only a page that passes all three goes to the base async check, whose
     * Disposable is returned.
     */
    override fun canShowShortcutInfoBarAsync(consumer: Consumer<Boolean>): Disposable? {
        if (mShortcutInfoBarPreferences.autoCalledShortcutInfoBarCancelledTimes >= MAX_ALLOWED_CANCELLED_TIMES) {
            consumer.accept(false)
        } else if (wasShownRecently()) {
            consumer.accept(false)
        } else {
            if (shouldShowShortcutInfoBarForUrl(url)) {
                return super.canShowShortcutInfoBarAsync(consumer)
            }
            consumer.accept(false)
        }
        return null
    }

    /**
     * Nothing is shown without an icon. In the new mode the bar is keyed by the page's top site.
     * With no site and other bars already in the container it gives up; with an empty container it
     * still shows the bar with a null site.
     */
    override fun showShortcutInfoBar(source: Int, mediator: AddToHomescreenController.Mediator) {
        val shortcutIcon: Bitmap = icon ?: return
        val notificationsController = mInfoBarContainerProvider.notificationsController as NotificationsController
        val barContainer: BaseInfoBarContainer = notificationsController.infoBarContainer!!
        var siteUrl: String? = if (isNewInfoBarEnabled) {
            mTopVisitedSitesProvider.getTopSiteForUrl(url)
        } else {
            url
        }
        if (isNewInfoBarEnabled && siteUrl == null && !Collections.unmodifiableList(barContainer.mInfoBars).isEmpty()) {
            return
        }
        val clickListener = InfoBarDismissListener(
            arrayOf(mInfoBarOnClickListener, InfoBarDismissListener(mediator, 2))
        )
        val infoBar: InfoBar = if (isNewInfoBarEnabled) {
            AutoShortcutInfoBar(
                shortcutIcon,
                siteUrl,
                clickListener,
                mAutoShortcutInfoBarLayout
            )
        } else {
            ShortcutInfoBar(
                mKeyboardController,
                shortcutIcon,
                title,
                siteUrl,
                clickListener
            )
        }
        // The show time is stored before the bar is added, and wasShownRecently compares against
        // it later.
        if (mShortcutInfoBarPreferences.isReady) {
            val currentTimeMillis = System.currentTimeMillis()
            val editor: SharedPreferences.Editor = mShortcutInfoBarPreferences.mPreferences.edit()
            editor.putLong("KEY_SHORTCUT_INFO_BAR_LAST_SHOWN_TIME", currentTimeMillis)
            editor.apply()
        }
        barContainer.addOrReplaceInfoBar(infoBar)
        // The new bar flags only its site and is hidden after AUTO_HIDE_INFO_BAR_DELAY. The old
        // bar flags both mOriginalUrl and the page URL, so neither is offered again.
        if (isNewInfoBarEnabled) {
            if (siteUrl != null && mShortcutInfoBarPreferences.isReady) {
                val editor: SharedPreferences.Editor = mShortcutInfoBarPreferences.mPreferences.edit()
                editor.putBoolean(siteUrl, true)
                editor.apply()
            }
            YPay.postOnUiThreadDelayed(
                HideBarRunnable(infoBar),
                AUTO_HIDE_INFO_BAR_DELAY
            )
        } else {
            val originalUrl = mOriginalUrl
            if (originalUrl != null && mShortcutInfoBarPreferences.isReady) {
                val editor: SharedPreferences.Editor = mShortcutInfoBarPreferences.mPreferences.edit()
                editor.putBoolean(originalUrl, true)
                editor.apply()
            }
            if (siteUrl != null && mShortcutInfoBarPreferences.isReady) {
                val editor: SharedPreferences.Editor = mShortcutInfoBarPreferences.mPreferences.edit()
                editor.putBoolean(siteUrl, true)
                editor.apply()
            }
        }
        mShortcutInfoBarRef = WeakReference(infoBar)
        if (mShortcutInfoBarRef.get() == null) {
            if (mIcon == null) {
                return
            }
        }
        mShortcutIconHelper.tryFetchingIconForUrl(url)
    }

    /**
     * In the new mode the Yandex-TLD and Alice exclusions are skipped, url, mOriginalUrl and the
     * top site must all be unflagged, and the result is true exactly when a top site exists. In
     * the old mode the URL must be neither a Yandex TLD nor Alice, url and mOriginalUrl must be
     * unflagged, and one of them, normalized as NEW_SHORTCUT_INFOBAR dictates, must be a key of
     * the top-visited map. Empty strings are never looked up.
     */
    fun shouldShowShortcutInfoBarForUrl(url: String?): Boolean {
        val site = mTopVisitedSitesProvider.getTopSiteForUrl(url)
        val easyCreateInfobarsEnabled = isNewInfoBarEnabled
        if ((easyCreateInfobarsEnabled || !UrlUtils.isYandexTldUrl(url) && !NativePretendingSitesUrlHelper.isAliceUrl(url))
            && !wasShortcutInfoBarForUrlShown(url)
            && !wasShortcutInfoBarForUrlShown(mOriginalUrl)
            && (!easyCreateInfobarsEnabled || !wasShortcutInfoBarForUrlShown(site))
        ) {
            if (easyCreateInfobarsEnabled) {
                if (site != null) {
                    return true
                }
            } else {
                if (url != null && !url.isEmpty() && mTopVisitedSitesProvider.mTopVisitedMap
                        .containsKey(
                            if (Features.NEW_SHORTCUT_INFOBAR.isEnabled) Dimension.formatNormalizedUrl(url, false)
                            else UrlUtils.removeHttpHttpsWwwTrailingSlash(url)
                        )
                ) {
                    return true
                }
                val originalUrl = mOriginalUrl
                if (originalUrl != null && originalUrl.isNotEmpty() && mTopVisitedSitesProvider.mTopVisitedMap
                        .containsKey(
                            if (Features.NEW_SHORTCUT_INFOBAR.isEnabled) Dimension.formatNormalizedUrl(originalUrl, false)
                            else UrlUtils.removeHttpHttpsWwwTrailingSlash(originalUrl)
                        )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * A null URL counts as not shown. A non-null one counts as shown while preferences are not
     * ready, so nothing is offered until they load.
     */
    fun wasShortcutInfoBarForUrlShown(url: String?): Boolean {
        return url != null &&
            (!mShortcutInfoBarPreferences.isReady || mShortcutInfoBarPreferences.mPreferences.getBoolean(url, false))
    }

    /**
     * With the one-day interval, a showing 20 hours ago gives 72,000,000 < 86,400,000, so this
     * returns true. A missing stored time reads as 0, giving a huge gap and false. Unready
     * preferences substitute the current time, giving 0 elapsed and true for any positive
     * interval.
     */
    fun wasShownRecently(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val defaultTimeMillis = System.currentTimeMillis()
        val lastShortcutInfoBarShownTime = if (mShortcutInfoBarPreferences.isReady) {
            mShortcutInfoBarPreferences.mPreferences.getLong("KEY_SHORTCUT_INFO_BAR_LAST_SHOWN_TIME", 0L)
        } else defaultTimeMillis
        return currentTimeMillis - lastShortcutInfoBarShownTime < MIN_INTERVAL_BETWEEN_INFO_BARS_SHOWING_MS
    }

    /**
     * All three limits are read once, when the companion initializes, so later changes to the flag
     * or its parameters do not affect them in this process.
     */
    companion object {
        @JvmField
        val AUTO_HIDE_INFO_BAR_DELAY: Long = TimeUnit.SECONDS.toMillis(
            ConfigCore.getLongParam(Features.NEW_SHORTCUT_INFOBAR, "hide_info_bar_delay_in_seconds")
        )

        @JvmField
        val MIN_INTERVAL_BETWEEN_INFO_BARS_SHOWING_MS: Long = if (Features.NEW_SHORTCUT_INFOBAR.isEnabled) TimeUnit.DAYS.toMillis(
            ConfigCore.getLongParam(Features.NEW_SHORTCUT_INFOBAR, "min_intervals_between_infobars_showing_in_days")
        ) else TimeUnit.DAYS.toMillis(1L) // 1 day

        @JvmField
        val MAX_ALLOWED_CANCELLED_TIMES: Int = if (Features.NEW_SHORTCUT_INFOBAR.isEnabled)
            /**
             * Falls back to 0 when the parameter is absent; any non-negative stored count then
             * already meets the cap.
             */
            ConfigCore.getParam(Features.NEW_SHORTCUT_INFOBAR, "max_allowed_cancelled_times", 0)
        else
            3
    }
}
