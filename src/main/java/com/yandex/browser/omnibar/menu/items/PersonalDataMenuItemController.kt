/*
 * Builds the personal data menu entry, whose click opens PersonalInfoActivityImpl, and mirrors the
 * entry's title into its description.
 */
package com.yandex.browser.omnibar.menu.items

import android.content.Intent

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

class PersonalDataMenuItemController(
    private val mActivity: YandexBrowserMainActivity,
    private val mResourceProvider: OmnibarMenuResourceProvider,
    private val mAccessibilityManagerHelper: Optional<*>
) : LazyOmnibarMenuItemProvider() {
    override fun create(): BaseOmnibarMenuItem {
        // Only the string id, drawable id, statistics string, click action and accessibility text
        // are given. The remaining constructor parameters keep their defaults.
        val menuItem = MutableOmnibarMenuItem(
            mResourceProvider.getString(1007),
            mResourceProvider.getDrawable(63),
            "personal data",
            {
                // Each click starts a new PersonalInfoActivityImpl from the main activity.
                mActivity.startActivity(Intent(mActivity, PersonalInfoActivityImpl::class.java))
            },
            accessibilityTextId = R.string.bro_menu_personal_data_info
        )
        // The description is copied from the title once, at creation. notifyChanged is called only
        // if the two differed, so an item whose description already equals its title is not
        // refreshed.
        val title = menuItem.title
        if (menuItem.description != title) {
            menuItem.description = title
            menuItem.notifyChanged()
        }
        return menuItem
    }
}
