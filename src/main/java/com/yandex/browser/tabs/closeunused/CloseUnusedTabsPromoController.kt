/*
 * Decides when to show a one-time popup offering to close unused tabs automatically, then builds
 * and shows it. Once tab dependencies exist, the controller listens to tab switcher events and to
 * changes of the active tab group, and each event runs tryShowPopup. That check reads two stored
 * flags, requires the default group and a visible tab switcher, and compares the default group's
 * tab count with a config threshold. Subscriptions are dropped when the popup is shown, when a
 * stored flag is set, or on any change of the close-unused-tabs preference.
 */
package com.yandex.browser.tabs.closeunused

import com.yandex.ioc.ActivityDestroy
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.yandex.browser.YandexBrowserMainActivity
import androidx.compose.runtime.`ComposerKt$$ExternalSyntheticLambda0`
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.books.reader.BookReaderFragmentLambda24
import com.yandex.browser.bootstrap.SentryDependenciesCreate
import com.yandex.browser.bootstrap.TabDependenciesCreate
import com.yandex.browser.config.BroMapiFeature
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener` as PreferencesChangeListener
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.onboarding.`PopupIdentity$Gdpr`
import com.yandex.yatagan.Lazy
import com.yandex.yazeka.R
import javax.inject.Provider

/**
 * Controller responsible for showing promo for closing unused tabs automatically.
 * It shows when tabs count is greater or equal [ConfigCore.getParam], but only once.
 * The promo is hidden when it was shown once OR when the user changes "Close unused tabs" setting(whatever it is ON or OFF for him).
 */
public class CloseUnusedTabsPromoController(
    activity: YandexBrowserMainActivity,
    val promoPopup: Lazy<CloseUnusedTabsPromoPopup>,
    val preferencesManager: Provider<PreferencesManager>,
    val tabManager: Provider<TabManager>,
    val tabModel: TabModelAdapter,
    val feature: BroMapiFeature,
    val preferences: CloseUnusedTabsPreferences,
    val activityCallbackDispatcher: ActivityCallbackDispatcher,
    activeTabGroupId: ActiveTabGroupController
) : TabDependenciesCreate, SentryDependenciesCreate {
    val activity: Activity = activity

    val activeTabGroupId: ActiveTabGroupId = activeTabGroupId

    /**
     * Fires on any change of the closeUnusedTabs preference, whatever the new value, and stops all
     * further promo checks.
     */
    val preferencesChangeListener = PreferencesChangeListener {
        removeSubscription()
    }

    /**
     * The same instance is registered as both tab switcher listener and LiveData observer, so
     * removeSubscription can unregister it from both.
     */
    val tabSwitcherListener = CloseUnusedTabsPromoControllerTabSwitcherListener(this)


    public override fun onSentryDependenciesCreate() {
        val currentPreferences = preferencesManager.get().closeUnusedTabs
        currentPreferences.addChangeListener(preferencesChangeListener)

        // Unregisters the preference listener when the activity is destroyed, so the preference
        // holder stops calling into this controller.
        activityCallbackDispatcher.addListener(ActivityDestroy {
            preferencesManager.get().closeUnusedTabs.removeChangeListener(preferencesChangeListener)
        })
    }

    public override fun onTabDependenciesCreate() {
        tabManager.get().addTabSwitcherListener(tabSwitcherListener)
        // Observation is tied to the activity lifecycle; the cast throws if the activity is not a
        // FragmentActivity.
        activeTabGroupId.liveValue.observe(activity as FragmentActivity, tabSwitcherListener)

        // Covers the case where the switcher is already open when dependencies arrive, since no
        // switcher event may follow to trigger the check.
        if (tabManager.get().mViewStateController.isTabSwitcherViewStateActive() &&
            activeTabGroupId.value == DefaultTabGroupId.INSTANCE
        ) {
            tryShowPopup()
        }
    }

    public fun removeSubscription() {
        tabManager.get().removeTabSwitcherListener(tabSwitcherListener)
        activeTabGroupId.liveValue.removeObserver(tabSwitcherListener)
    }

    /**
     * Called from listener [CloseUnusedTabsPromoControllerTabSwitcherListener] when tab switcher is opened.
     * Validates if popup should be shown, and shows it if needed.
     */
    public fun tryShowPopup() {
        // Both flags live in CommonPreferences and are never written here; once either is true the
        // controller unsubscribes for good.
        val isPromoPopupAlreadyWasShown = CommonPreferences.getBoolean("close_unused_tabs_promo_popup_was_shown", false)
        if (isPromoPopupAlreadyWasShown) {
            removeSubscription()
            return
        }

        val isSettingsChanged = CommonPreferences.getBoolean("close_unused_tabs_settings_changed", false)
        if (isSettingsChanged) {
            removeSubscription()
            return
        }

        // Returns while staying subscribed, so a later switch back to the default group or
        // reopening the switcher retries the check.
        if (activeTabGroupId.value != DefaultTabGroupId.INSTANCE) {
            return
        }

        if (!tabManager.get().mViewStateController.isTabSwitcherViewStateActive()) {
            return
        }

        val tabCount = tabModel.tabCount(DefaultTabGroupId.INSTANCE)
        // With a default of 0 a missing parameter lets any count pass, for example 0 tabs >= 0.
        val targetTabCount = ConfigCore.getParam(feature, "tabs_count_for_showing_popup", 0)
        // With a threshold of 10, 9 tabs keeps the subscription and waits; 10 or more shows the
        // popup.
        if (tabCount >= targetTabCount) {
            // Unsubscribing before showing keeps later switcher or group events from opening a
            // second popup.
            removeSubscription()

            val popup = promoPopup.get()
            val commonPopupFactory = popup.commonPopupFactory
            val tabGroupsFeature = Features.TAB_GROUPS
            // Title and description both switch to the group wording when the tab groups UI is on.
            val title = if (tabGroupsFeature.isTabGroupsUi) {
                R.string.bro_settings_close_unused_tabs_groups
            } else {
                R.string.bro_settings_close_unused_tabs
            }
            val description = if (tabGroupsFeature.isTabGroupsUi) {
                R.string.bro_settings_close_unused_tabs_description_groups
            } else {
                R.string.bro_settings_close_unused_tabs_description
            }
            // Setting value at the moment the popup is shown, handed over to the dismiss callback
            val closeUnusedTabsValue = (popup.preferencesManager.get() as PreferencesManager).closeUnusedTabs.retrieve()

            val builder = commonPopupFactory.createParamsBuilder(`PopupIdentity$Gdpr`.CLOSE_UNUSED_TABS)
            builder.title(title)
            builder.description = description
            builder.positiveText(R.string.bro_close_unused_tabs_promo_button)
            builder.viewLayout = R.layout.bro_promo_popup_close_unused_tabs_settings_layout
            builder.customViewLayoutInflateListener = BookReaderFragmentLambda24(popup, 2)
            // Names the restriction this popup is allowed to bypass when the popup system decides
            // whether it may appear.
            builder.ignoreRestrictions.addAll(arrayOf("TabManagerRestriction"))
            builder.onShow = { popup.onPopupShown() }
            // The dismiss callback is given the popup together with the setting value captured
            // before showing, so that value reflects the state at show time.
            builder.onDismiss = `ComposerKt$$ExternalSyntheticLambda0`(21, popup, closeUnusedTabsValue)
            val params = builder.build()
            commonPopupFactory.CommonPopup(params).show()
        }
    }
}
