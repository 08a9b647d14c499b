/*
 * Builds the sign-out fragment's Dagger component from the hosting activity, using its change-user
 * component builder with this fragment bound in.
 */
package com.yandex.browser.profile.login.impl.fragment.searchapp

import com.yandex.browser.profile.login.impl.di.ProfileLoginFragmentComponent
import com.yandex.browser.profile.login.impl.di.ProfileLoginSearchappFragmentComponentProvider
import com.yandex.browser.profile.login.impl.fragment.ProfileLoginSignOutFragment

internal class ProfileLoginSearchappSignOutFragment : ProfileLoginSignOutFragment() {

    override fun createFragmentComponent(): ProfileLoginFragmentComponent? = requireActivity().let { activity ->
        if (activity is ProfileLoginSearchappFragmentComponentProvider) {
            activity.profileLoginChangeUserFragmentComponentBuilder()
                .fragment(this)
                .build()
        } else {
            "Activity should implement ${ProfileLoginSearchappFragmentComponentProvider::class.simpleName}".fail()
            // Reached only when the activity lacks ProfileLoginSearchappFragmentComponentProvider;
            // after fail() is called, null is returned.
            null
        }
    }
}
