/*
 * Shows the profile deletion screen in a themed Compose view and gives the settings title. A
 * subclass provides the dependency component, which supplies the dark theme and is also passed
 * straight into the screen.
 */
package com.yandex.browser.profile.login.impl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.yandex.app.lib.preferences.TitleProvider
import com.yandex.browser.config.Config
import com.yandex.browser.profile.login.impl.di.ProfileLoginFragmentComponent
import com.yandex.yazeka.R

internal abstract class ProfileLoginDeleteProfileFragment : ProfileLoginFragment(), TitleProvider {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new component is requested each time the view is created; a null result throws here.
        val fragmentComponent = createFragmentComponent()!!
        val context = requireContext()
        val theme = fragmentComponent.darkTheme()
        Config.isSearchApp()
        return ComposeView(context).apply {
            setContent {
                YandexAutoTheme(themeWrapper = theme) {
                    ProfileLoginDeleteProfileScreen(component = fragmentComponent)
                }
            }
        }
    }

    protected abstract fun createFragmentComponent(): ProfileLoginFragmentComponent?

    override fun getSettingTitle(): String = getString(R.string.profile_login_delete_profile_fragment_title)
}
