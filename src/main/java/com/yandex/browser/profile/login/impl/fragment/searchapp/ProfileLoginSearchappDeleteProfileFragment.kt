/*
 * Builds the delete-profile fragment's Dagger component through the hosting activity's
 * delete-profile builder, binding this fragment into it.
 */
package com.yandex.browser.profile.login.impl.fragment.searchapp

import com.yandex.browser.profile.login.impl.di.ProfileLoginFragmentComponent
import com.yandex.browser.profile.login.impl.di.ProfileLoginSearchappFragmentComponentProvider
import com.yandex.browser.profile.login.impl.fragment.ProfileLoginDeleteProfileFragment

internal class ProfileLoginSearchappDeleteProfileFragment : ProfileLoginDeleteProfileFragment() {

    override fun createFragmentComponent(): ProfileLoginFragmentComponent? = requireActivity().let { activity ->
        if (activity is ProfileLoginSearchappFragmentComponentProvider) {
            activity.profileLoginFragmentDeleteProfileComponentBuilder()
                .fragment(this)
                .build()
        } else {
            "Activity should implement ${ProfileLoginSearchappFragmentComponentProvider::class.simpleName}".fail()
            // If the activity lacks ProfileLoginSearchappFragmentComponentProvider, fail() is
            // called with a message naming the interface, and null is returned as the component.
            null
        }
    }
}
