/*
 * Shows the profile login settings page for the browser as a Compose view whose content is chosen
 * from the coordinator's current UI state. A lazily built Dagger component supplies the theme
 * value, the state coordinator and the search-app launcher; it is assembled from the parent
 * activity and app components plus a browser-settings fragment module. onCreateView fetches the
 * theme value once. The composable then reads the state on each composition and shows one of four
 * screens, handing them this fragment's navigation methods as callbacks.
 */
package com.yandex.browser.profile.login.impl.fragment.browser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.yandex.app.lib.preferences.TitleProvider
import com.yandex.browser.profile.login.impl.di.ProfileLoginFragmentComponent
import com.yandex.browser.profile.login.impl.fragment.ProfileLoginFragment
import com.yandex.yazeka.R

/**
 * TitleProvider lets the settings host ask this fragment for its screen title.
 */
internal class ProfileLoginBrowserSettingsFragment : ProfileLoginFragment(), TitleProvider {

    override fun getSettingTitle(): String = getString(R.string.profile_login_screen_settings_title)

    /**
     * LazyThreadSafetyMode.NONE skips locking, so access is expected on one thread. Both uses here
     * run from onCreateView and its composition, so the component is built once per fragment
     * instance.
     */
    private val component: ProfileLoginFragmentComponent by lazy(LazyThreadSafetyMode.NONE) {
        // The browserSettings module is what sets this component apart from the search-app
        // settings screen, which builds the same component type with a different module.
        DaggerProfileLoginFragmentComponent.builder()
            .profileLoginActivityComponent(getParentComponent<ProfileLoginActivityComponentProvider>().getProfileLoginActivityComponent())
            .appComponent(getParentComponent<AppComponentProvider>().getAppComponent())
            .fragmentModule(ProfileLoginFragmentModule.browserSettings(this))
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context: Context = requireContext()
        // darkTheme() is called once per created view, and its result reaches
        // ProvideDynamicColorsScheme as it.
        return component.darkTheme().let {
            ComposeView(context)
                .apply {
                    setContent {
                        // Requested inside setContent, so the component call repeats whenever this
                        // lambda recomposes.
                        val coordinator = component.profileLoginUiStateCoordinator()
                        ProvideDynamicColorsScheme(it) {
                            // Loading and SignedOut are matched by equality, SignedIn and
                            // SignedInReadOnly by type. The signed-in screen receives every
                            // navigation callback, including social app sharing, while the
                            // read-only one gets the state instead of the coordinator.
                            when (coordinator.state()) {
                                ProfileLoginUiState.Loading -> ProfileLoginUiLoading()
                                ProfileLoginUiState.SignedOut -> ProfileLoginUiSignedOutBrowserSettings(
                                    coordinator = coordinator,
                                    openChangeEmail = this@ProfileLoginBrowserSettingsFragment::openChangeEmail,
                                    openTermsAndConditions = this@ProfileLoginBrowserSettingsFragment::openTermsAndConditions,
                                )
                                is ProfileLoginUiState.SignedIn -> ProfileLoginUiSignedInBrowserSettings(
                                    coordinator = coordinator,
                                    openChangeEmail = this@ProfileLoginBrowserSettingsFragment::openChangeEmail,
                                    openSyncSettings = this@ProfileLoginBrowserSettingsFragment::openSyncSettings,
                                    openSocialAppSharingSettings = this@ProfileLoginBrowserSettingsFragment::openSocialAppSharingSettings,
                                    openDeleteProfileScreen = this@ProfileLoginBrowserSettingsFragment::openDeleteProfileScreen,
                                    openTermsAndConditions = this@ProfileLoginBrowserSettingsFragment::openTermsAndConditions,
                                    syncAvailableDataTypes = tuneSyncDataTypes(),
                                    searchAppApplicationLauncher = component.searchAppApplicationLauncher(),
                                )
                                is ProfileLoginUiState.SignedInReadOnly -> ProfileLoginUiSignedInReadOnly(
                                    state = coordinator.state(),
                                    openChangeEmail = this@ProfileLoginBrowserSettingsFragment::openChangeEmail,
                                    openTermsAndConditions = this@ProfileLoginBrowserSettingsFragment::openTermsAndConditions
                                )
                            }
                        }
                    }
                }
        }
    }
}
