/*
 * Keeps a back stack of bonus-card screens and, on a back press, reopens whichever screen is then
 * on top. navigate seeds the stack with the main screen when it is empty and adds the screens for
 * the entry point. push keeps each screen at most once. onBackPressed pops the current screen and
 * then opens the main activity with the morda link, the personal data settings, or the cards
 * service page. All three methods share the one stack, so back presses only have something to
 * unwind after navigate has run.
 */
package com.yandex.browser.bonuscards

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.net.toUri
import androidx.room.util.assertsAreIgnored

import com.yandex.android.common.logger.Log
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.preferences.fragments.PersonalDataManagerFragment
import com.yandex.browser.preferences.navigation.BackNavigationHandler
import com.yandex.browser.utils.Uris
import com.yandex.browser.utils.tryStartActivityNewTask

import java.util.Stack

internal class BonusCardsNavigationImpl(private val context: Application) : BackNavigationHandler {

    internal enum class ScreenType {
        YBMA,
        PERSONAL_DATA_MANAGER,
        TURBO_APP
    }

    private val stack = Stack<ScreenType>()

    private fun dump() {
        if (Log.isEnabled()) {
            val stackSize = stack.size
            val items = stack.joinToString(" ")
        }
    }

    /**
     * Example: entering from the personal data manager with an empty stack gives [YBMA,
     * PERSONAL_DATA_MANAGER, TURBO_APP], so the first back press pops TURBO_APP and opens the
     * settings screen.
     */
    fun navigate(cardListUi: Int) {
        if (Log.isEnabled() && cardListUi != CARDS_FROM_PERSONAL_DATA_MANAGER && cardListUi != CARDS_FROM_MORDA) {
            throw NullPointerException()
        }
        when (cardListUi) {
            CARDS_FROM_MORDA -> {
                if (stack.isEmpty()) {
                    push(ScreenType.YBMA)
                }
                push(ScreenType.TURBO_APP)
            }

            CARDS_FROM_PERSONAL_DATA_MANAGER -> {
                if (stack.isEmpty()) {
                    push(ScreenType.YBMA)
                }
                push(ScreenType.PERSONAL_DATA_MANAGER)
                push(ScreenType.TURBO_APP)
            }
        }
    }

    /**
     * Removing before pushing moves an existing entry to the top instead of duplicating it:
     * pushing YBMA onto [YBMA, TURBO_APP] gives [TURBO_APP, YBMA].
     */
    fun push(screen: ScreenType) {
        stack.remove(screen)
        stack.push(screen)
        screen.toString()
        dump()
    }

    override fun onBackPressed(): Boolean {
        // Returning false with nothing tracked leaves the back press to the caller.
        if (stack.isEmpty()) {
            return false
        }

        stack.pop()
        dump()

        // Popping the last entry still falls back to the main screen, so a one-entry stack
        // launches the main activity and returns true.
        val screen = if (stack.isEmpty()) ScreenType.YBMA else stack.peek()

        when (screen) {
            ScreenType.YBMA -> {
                val intent = Intent(context, YandexBrowserMainActivity::class.java).apply {
                    data = MORDA_LINK
                    // CLEAR_TOP closes activities above an existing instance of the main activity
                    // in its task instead of stacking another copy.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("EXTRA_URI_HANDLER_FROM", 42)
                }
                context.tryStartActivityNewTask(intent)
                return true
            }

            ScreenType.PERSONAL_DATA_MANAGER -> {
                val bundle = Bundle().apply {
                    putBoolean("bonus_card_navigation", true)
                    putInt("personal_data_manager.forward_to", 0)
                    putBoolean("EXTRA_FINISH_SILENTLY", true)
                }
                SettingsOpenHelper.openSettings(
                    context,
                    "deeplink",
                    PersonalDataManagerFragment::class.java.name,
                    0,
                    1,
                    true,
                    bundle
                )
                return true
            }

            ScreenType.TURBO_APP -> {
                assertsAreIgnored()

                val intent = Intent(context, YandexBrowserMainActivity::class.java).apply {
                    val feature = Features.BONUS_CARDS_SERVICE_URL
                    // The configured url is used only while the feature is enabled; otherwise the
                    // fixed address applies.
                    val uri = Uri.parse(
                        if (feature.isEnabled()) ConfigCore.getParam(feature, "url", "")
                        else "https://bonus-cards.example/cards-pp"
                    )
                    val utmSource = ConfigCore.getParam(feature, "override_utm_source", "")
                    // utm_source is added or replaced only when the config supplies a non-empty
                    // override; otherwise the URI is used unchanged.
                    data = if (utmSource.isNotEmpty()) Uris.addOrReplaceQueryParameter(uri, "utm_source", utmSource) else uri
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("bonus_card_navigation", true)
                }
                context.tryStartActivityNewTask(intent)
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * These are the only two entry codes that navigate acts on.
         */
        private const val CARDS_FROM_PERSONAL_DATA_MANAGER = 1
        private const val CARDS_FROM_MORDA = 2
        private val MORDA_LINK: Uri = "morda://".toUri()
    }
}
