/*
 * Hosts a Compose change-auth screen whose view model is set up by the concrete subclass. The
 * subclass supplies a dependency component and a change-auth mode. The component's factory builds
 * the view model, and the mode reaches that factory through the creation extras. Screen titles
 * from the view model are copied into a state flow and exposed as live data.
 */
package com.yandex.browser.profile.login.impl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.SafeImmutableLiveData
import androidx.lifecycle.SafeLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.yandex.app.lib.preferences.BackButtonState
import com.yandex.browser.config.Config
import com.yandex.browser.profile.login.impl.di.ProfileLoginFragmentComponent
import com.yandex.browser.profile.login.impl.internal.changeauth.view.ProfileLoginChangeAuthScreen
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthMode
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthModeKey
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthScreenViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class ProfileLoginChangeAuthFragment : ProfileLoginFragment() {

    /**
     * Built on first access in onCreateView by the component's factory, which also gets the
     * creation extras defined below.
     */
    private val viewModel: ProfileLoginChangeAuthScreenViewModel by viewModels { component.viewModelFactory() }
    /**
     * The unsynchronized lazy value is built once; a null from createFragmentComponent throws here
     * on first use.
     */
    private val component by lazy(LazyThreadSafetyMode.NONE) { createFragmentComponent()!! }

    /**
     * Holds an empty string until the view model emits its first title.
     */
    internal val _title = MutableStateFlow("")
    val title = SafeLiveData(_title.asLiveData(), null).toImmutable()
    val backButtonState = SafeImmutableLiveData(BackButtonState())

    protected abstract fun createFragmentComponent(): ProfileLoginFragmentComponent?

    protected abstract val changeAuthMode: ProfileLoginChangeAuthMode

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Mirrors the screen title into the fragment's title live data.
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is cancelled when the view is destroyed, and a recreated view starts a
            // new one.
            viewModel.title.collect { _title.value = it }
        }
        val context = requireContext()
        val theme = component.darkTheme()
        Config.isSearchApp()
        return ComposeView(context).apply {
            setContent {
                YandexAutoTheme(themeWrapper = theme) {
                    ProfileLoginChangeAuthScreen(
                        viewModel = viewModel,
                        effectsHandler = component.navigator(),
                        viewModelFactory = component.viewModelFactory(),
                    )
                }
            }
        }
    }

    /**
     * The extras carry changeAuthMode, so a subclass must have it ready before the view model is
     * first read.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras(super.defaultViewModelCreationExtras).apply {
            set(ProfileLoginChangeAuthModeKey.INSTANCE, changeAuthMode)
        }
}
