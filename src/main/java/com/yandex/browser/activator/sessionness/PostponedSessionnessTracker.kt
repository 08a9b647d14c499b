/*
 * Decides whether an incoming intent should suppress sessionness, and records a positive answer in
 * mSuppressSessioness. Checks run in a fixed order and return at the first match: intent kinds
 * (view, assist, web search, notification preferences, share, who-calls deeplink), a flag consumed
 * from the intent, specific searchlib actions, books URIs or a PDF viewer original component, and
 * finally the injected suppressors. This method only ever sets the flag to true.
 */
package com.yandex.browser.activator.sessionness

import android.app.Activity
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.Activator
import com.yandex.browser.lib.LibBroStatics
import com.yandex.browser.tabs.books.BooksUrlHelper
import com.yandex.browser.utils.isAssistIntent
import com.yandex.browser.utils.isViewIntent
import com.yandex.browser.utils.isWebSearchIntent
import com.yandex.browser.utils.isWhoCallsDeeplinkIntent
import javax.inject.Provider

class PostponedSessionnessTracker(
    mActivity: YandexBrowserMainActivity,
    val mActivator: Activator,
    private val mSuppressors: Provider<List<SessionnessSuppressor>>
) {
    val mActivity: Activity = mActivity

    var mSuppressSessioness = false

    fun maybeSuppressSessionness(intent: Intent?): Boolean {
        if (intent != null) {
            if (isViewIntent(intent) || isAssistIntent(intent) || isWebSearchIntent(intent)
                || intent.categories?.contains(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES) == true
                || Intent.ACTION_SEND == intent.action
                || Intent.ACTION_SEND_MULTIPLE == intent.action
                || isWhoCallsDeeplinkIntent(intent)
            ) {
                mSuppressSessioness = true
                return true
            }

            // Called only when none of the intent checks above matched.
            if (LibBroStatics.consumeSessionnessFlag(intent)) {
                mSuppressSessioness = true
                return true
            }

            when (intent.action) {
                "ACTION_SEARCHLIB_NEW_TAB_VOICE",
                    "ACTION_SEARCHLIB_NEW_TAB",
                    "ACTION_SEARCHLIB_NEW_TAB_IMAGE_SEARCH",
                    "ACTION_SEARCHLIB_HOME_BUTTON" -> {
                        mSuppressSessioness = true
                        return true
                    }
            }

            // From API 33 the typed getParcelableExtra overload is used, older versions fall back
            // to the untyped one. A missing extra yields null, which never equals the component
            // compared below.
            val originalComponentName: ComponentName? = if (intent.hasExtra("com.yandex.browser.original_component_name")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "com.yandex.browser.original_component_name",
                        ComponentName::class.java
                    )
                } else {
                    intent.getParcelableExtra("com.yandex.browser.original_component_name")
                }
            } else {
                null
            }
            if ("ACTION_SEARCHLIB_HOME_BUTTON" == intent.action
                || BooksUrlHelper.isBooksUri(intent.data)
                || originalComponentName == ComponentName(mActivity, "com.yandex.browser.PdfViewerInterceptor")
            ) {
                mSuppressSessioness = true
                return true
            }
        }

        // Also reached for a null intent; the list is fetched from the provider on each call and
        // checked until one suppressor returns true.
        if (mSuppressors.get().stream().anyMatch { it.shouldSuppressSessionness() }) {
            mSuppressSessioness = true
            return true
        }
        return false
    }
}
