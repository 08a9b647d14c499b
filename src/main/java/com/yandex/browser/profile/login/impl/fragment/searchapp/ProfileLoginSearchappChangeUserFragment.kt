/*
 * Supplies the change-user fragment's Dagger component from its hosting activity, which must
 * implement ProfileLoginSearchappFragmentComponentProvider; otherwise fail() is called on a
 * message and null is returned.
 */
package com.yandex.browser.profile.login.impl.fragment.searchapp

import com.yandex.browser.profile.login.impl.di.ProfileLoginFragmentComponent
import com.yandex.browser.profile.login.impl.di.ProfileLoginSearchappFragmentComponentProvider
import com.yandex.browser.profile.login.impl.fragment.ProfileLoginChangeUserFragment

internal class ProfileLoginSearchappChangeUserFragment : ProfileLoginChangeUserFragment() {

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, so this runs
     * only while attached.
     */
    override fun createFragmentComponent(): ProfileLoginFragmentComponent? = requireActivity().let { activity ->
        if (activity is ProfileLoginSearchappFragmentComponentProvider) {
            activity.profileLoginChangeUserFragmentComponentBuilder()
                .fragment(this)
                .build()
        } else {
            "Activity should implement ${ProfileLoginSearchappFragmentComponentProvider::class.simpleName}".fail()
            null
        }
    }
}
