/*
 * Shows the profile login settings page for the search app as a Compose view that switches on the
 * coordinator's current UI state. Its Dagger component comes from the parent activity and app
 * components plus the searchappSettings fragment module, and it provides the theme value, the
 * coordinator and the search-app launcher. Unlike the browser settings screen, the signed-out
 * screen here also offers a sync promo. The signed-in screen is the shared ProfileLoginUiSignedIn,
 * without social app sharing.
 */
package com.yandex.browser.profile.login.impl.fragment.searchapp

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

internal class ProfileLoginSearchappSettingsFragment : ProfileLoginFragment(), TitleProvider {

    override fun getSettingTitle(): String = getString(R.string.profile_login_searchapp_screen_settings_title)

    /**
     * Built on first access without locking; both uses come from onCreateView and its composition
     * on one thread.
     */
    private val component: ProfileLoginFragmentComponent by lazy(LazyThreadSafetyMode.NONE) {
        DaggerProfileLoginFragmentComponent.builder()
            .profileLoginActivityComponent(getParentComponent<ProfileLoginActivityComponentProvider>().getProfileLoginActivityComponent())
            .appComponent(getParentComponent<AppComponentProvider>().getAppComponent())
            .fragmentModule(ProfileLoginFragmentModule.searchappSettings(this))
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val context: Context = requireContext()
        // The theme value is fetched once per created view and passed on as it.
        return component.darkTheme().let {
            ComposeView(context)
                .apply {
                    setContent {
                        // Requested inside setContent, so the component is asked again on every
                        // recomposition of this lambda.
                        val coordinator = component.profileLoginUiStateCoordinator()
                        ProvideDynamicColorsScheme(it) {
                            // state() is read here and again in the read-only branch, which passes
                            // the value itself rather than the coordinator.
                            when (coordinator.state()) {
                                ProfileLoginUiState.Loading -> ProfileLoginUiLoading()
                                // The sync promo button is wired to openSyncSettings. The
                                // signed-in branch below passes null for social app sharing, so
                                // that entry gets no callback.
                                ProfileLoginUiState.SignedOut -> ProfileLoginUiSignedOutSearchappSettings(
                                    coordinator = coordinator,
                                    openChangeEmail = this@ProfileLoginSearchappSettingsFragment::openChangeEmail,
                                    openTermsAndConditions = this@ProfileLoginSearchappSettingsFragment::openTermsAndConditions,
                                    openSyncPromo = this@ProfileLoginSearchappSettingsFragment::openSyncSettings,
                                )
                                is ProfileLoginUiState.SignedIn -> ProfileLoginUiSignedIn(
                                    coordinator = coordinator,
                                    openChangeEmail = this@ProfileLoginSearchappSettingsFragment::openChangeEmail,
                                    openTermsAndConditions = this@ProfileLoginSearchappSettingsFragment::openTermsAndConditions,
                                    openSyncSettings = this@ProfileLoginSearchappSettingsFragment::openSyncSettings,
                                    openSocialAppSharingSettings = null,
                                    openDeleteProfileScreen = this@ProfileLoginSearchappSettingsFragment::openDeleteProfileScreen,
                                    syncAvailableDataTypes = tuneSyncDataTypes(),
                                    searchAppApplicationLauncher = component.searchAppApplicationLauncher(),
                                )
                                is ProfileLoginUiState.SignedInReadOnly -> ProfileLoginUiSignedInReadOnly(
                                    state = coordinator.state(),
                                    openChangeEmail = this@ProfileLoginSearchappSettingsFragment::openChangeEmail,
                                    openTermsAndConditions = this@ProfileLoginSearchappSettingsFragment::openTermsAndConditions
                                )
                            }
                        }
                    }
                }
        }
    }
}
