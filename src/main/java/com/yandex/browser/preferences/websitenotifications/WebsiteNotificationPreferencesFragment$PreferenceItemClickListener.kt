package com.yandex.browser.preferences.websitenotifications

import J.N
import android.os.Bundle
import com.yandex.browser.config.Features
import com.yandex.browser.passman.`MasterPasswordFlow$$ExternalSyntheticLambda7`
import com.yandex.browser.preferences.dynamic.PreferenceItem
import com.yandex.browser.preferences.dynamic.`PreferenceViewHolder$OnPreferenceItemClickListener`
import com.yandex.browser.utils.`DataCleaner$RemoveTask$$ExternalSyntheticLambda1`
import org.chromium.chrome.browser.notifications.channels.SiteChannelsManager
import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.components.browser_ui.site_settings.Website

/**
 * The fragment's item-click role, moved with its body unchanged from the shared
 * com.yandex.browser.root.ClidProviderHolder.
 */
class `WebsiteNotificationPreferencesFragment$PreferenceItemClickListener`(
    @JvmField val fragment: WebsiteNotificationPreferencesFragment,
) : `PreferenceViewHolder$OnPreferenceItemClickListener` {

    override fun onPreferenceClick(item: PreferenceItem) {
        // The reset item is matched by identity. After the native reset, the data is requested
        // again so the list reflects it.
        if (item === fragment.mResetNotificationSettings) {
            N.MyeFjCcX(ProfileManager.getLastUsedRegularProfile())
            fragment.requestData()
            return
        }
        if (item is WebsitePreferenceItem) {
            val website: Website = item.mWebsite
            // With channels enabled, the channel id is resolved asynchronously and the method
            // returns without showing a dialog.
            if (Features.SITE_NOTIFICATION_CHANNELS.isEnabled) {
                val origin = website.mOrigin.getOrigin()
                val onChannelId = `DataCleaner$RemoveTask$$ExternalSyntheticLambda1`(fragment, 5)
                SiteChannelsManager.getInstance()
                    .getChannelIdForOriginAsync(`MasterPasswordFlow$$ExternalSyntheticLambda7`(onChannelId, 2), origin)
                return
            }
            // The dialog is always offered exactly the two values 1 and 2, in that order.
            val settingValues = intArrayOf(1, 2)
            val list = ArrayList<Int>()
            for (i in 0 until 2) {
                list.add(settingValues[i])
            }
            val bundle = Bundle()
            bundle.putSerializable("WEBSITE_KEY", website)
            bundle.putIntegerArrayList("SETTING_VALUES_KEY", list)
            val dialog = WebsiteNotificationPermissionDialogFragment()
            dialog.arguments = bundle
            dialog.mContentSettingSetListener = fragment.mPermissionContentSettingSetListener
            // The tag is the dialog's class name, so the dialog can be looked up by that name in
            // the child fragment manager.
            dialog.show(
                fragment.childFragmentManager,
                "com.yandex.browser.preferences.websitenotifications.WebsiteNotificationPermissionDialogFragment",
            )
        }
    }
}
