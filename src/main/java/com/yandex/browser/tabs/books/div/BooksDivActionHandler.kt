package com.yandex.browser.tabs.books.div

import android.app.Application
import androidx.room.util.DBUtilApp
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.utils.makeInternalViewIntent
import com.yandex.browser.utils.tryStartActivityNewTask
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction

internal class BooksDivActionHandler(
    @JvmField val context: Application,
    private val persistence: BooksDivBannerPersistence,
) : DivActionHandler() {

    override fun handleAction(action: DivAction, view: Div2View, resolver: ExpressionResolver): Boolean {
        return super.handleAction(action, view, resolver) || run {
            // A missing url makes the action unhandled.
            val uri = action.url?.evaluate(resolver) ?: return@run false
            if (uri.scheme == "books-banner" && uri.authority == "close") {
                val bannerId = persistence.bannerId
                // Without a banner id there is nothing to mark, yet the close action still counts
                // as handled.
                if (bannerId == null) {
                    DBUtilApp.assertsAreIgnored()
                    return@run true
                }
                // The key includes the id, so for a banner id of 7 it sets
                // books_banner_promoted_7, and each banner is tracked apart.
                CommonPreferences.setBoolean("books_banner_promoted_$bannerId", true)
                persistence._promotedLiveData.value = true
                return@run true
            }
            if (uri.scheme == "http" || uri.scheme == "https") {
                val intent = makeInternalViewIntent(context, uri.toString())
                    .apply { setClass(context, YandexBrowserMainActivity::class.java) }
                // The handled flag is whatever the start attempt returns.
                return@run tryStartActivityNewTask(context, intent) { }
            }
            false
        }
    }

}
