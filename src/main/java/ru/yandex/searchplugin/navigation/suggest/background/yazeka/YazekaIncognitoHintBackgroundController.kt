/*
 * Shows the incognito hint background only while an incognito tab has an empty query, no omnibox
 * attachments and a suitable suggest screen. Four observers route every change into
 * updateVisibility on the UI thread, and onActivityDestroy detaches them. rootView and
 * omniboxAttachmentState are assigned from outside this class. While rootView is null nothing is
 * shown or hidden, and while omniboxAttachmentState is null attachments count as none.
 */
package ru.yandex.searchplugin.navigation.suggest.background.yazeka

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.yazeka.suggest.YazekaSuggestScreenType
import com.yandex.browser.yazeka.suggest.newchat.YazekaNewChatStateHolder
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentState
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import ru.yandex.searchplugin.lib.ntp.suggest.DefaultSuggestScreenType
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestQueryObservable
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile

/**
 * Controller to update background layout when toggle incognito or suggest visibility.
 */
class YazekaIncognitoHintBackgroundController(
    activity: YandexBrowserMainActivity,
    val tabProfile: TabProfile,
    val incognitoStateHelper: IncognitoStateHelperImpl,
    val suggestVisibilityLiveData: SuggestVisibilityLiveData,
    val activityCallbackDispatcher: ActivityCallbackDispatcher,
    val suggestQueryObservable: SuggestQueryObservable,
    val suggestScreenTypeHelper: SuggestScreenTypeHelper,
    val yazekaNewChatStateHolder: Optional<YazekaNewChatStateHolder>,
) : ActivityDestroy {
    /*
     * LinearLayout to contains content to show in background of UI.
     */
    var rootView: LinearLayout? = null
    /*
     * Activity to get resources from it.
     */
    val activity: AppCompatActivity = activity
    /*
     * Optional spacer view, sized to the yazeka icon with its vertical padding.
     */
    val spacer by lazy(LazyThreadSafetyMode.NONE) { activity.findViewById<View?>(R.id.spacer) }
    var omniboxAttachmentState: OmniboxAttachmentState? = null
    /**
     * Starts true, so the hint may appear before the first query event; only SuggestQueryObserver
     * rewrites it.
     */
    var isQueryEmpty = true

    /**
     * Detaches every observer field so that none calls updateVisibility after destroy; the
     * attachment observer is detached only if a state was set.
     */
    override fun onActivityDestroy() {
        suggestVisibilityLiveData.removeObserver(suggestVisibilityObserver)
        incognitoStateHelper.removeObserver(incognitoObserver)
        suggestQueryObservable.observableDelegate.removeObserver(suggestQueryObserver)
        omniboxAttachmentState?.attachments?.removeObserver(
            omniboxAttachmentsObserver
        )
    }

    /*
     * Observes for changes about suggest visibility.
     */
    val suggestVisibilityObserver = Observer<Boolean?> {
        // The emitted value is ignored, because updateVisibility rereads all state itself.
        activity.runOnUiThread(::updateVisibility)
    }

    /**
     * Observes for incognito state.
     */
    val incognitoObserver = Observer<Boolean?> {
        // This one also ignores its value; the incognito flag is read from tabProfile instead.
        activity.runOnUiThread(::updateVisibility)
    }

    /**
     * Built with this controller so it can write isQueryEmpty before asking for a recompute.
     */
    val suggestQueryObserver = SuggestQueryObserver(this)

    /**
     * Fires on changes to the attachment map; updateVisibility rereads the map's current value.
     */
    val omniboxAttachmentsObserver = Observer<Map<String, *>?> {
        activity.runOnUiThread(::updateVisibility)
    }

    /**
     * Returns whether the hint is shown. For example, with incognito, an empty query, no
     * attachments and the Browsing screen, it stays hidden unless isNewChat is true. An absent
     * new-chat holder counts as not new.
     */
    fun updateVisibility(): Boolean {
        val incognito = tabProfile.isIncognito && isQueryEmpty
        val shouldShowRootView = incognito &&
            omniboxAttachmentState?.attachments?.value.isNullOrEmpty() &&
            (yazekaNewChatStateHolder.value?.isNewChat == true ||
                !suggestScreenTypeHelper.currentIsTypeIn(
                    YazekaSuggestScreenType.Chat::class,
                    DefaultSuggestScreenType.Browsing::class,
                    YazekaSuggestScreenType.NestedPage::class
                ))
        rootView?.visibility = if (shouldShowRootView) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The spacer height becomes icon size plus twice the vertical padding, for example 40 + 2
        // × 8 = 56 px, and null resources give 0. When the hint is hidden, the spacer keeps its
        // last height.
        if (shouldShowRootView) {
            spacer?.let {
                val params = it.layoutParams as ViewGroup.LayoutParams
                params.height = activity.resources?.run {
                    getDimensionPixelSize(R.dimen.suggest_yazeka_icon_size) +
                            getDimensionPixelSize(R.dimen.suggest_yazeka_fabs_vertical_padding) * 2
                } ?: 0
                // Reassigning layoutParams makes the view request a new layout with the updated
                // height.
                it.layoutParams = params
            }
        }

        return shouldShowRootView
    }
}
