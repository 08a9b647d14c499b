/*
 * Hosts the all-chats screen as a Compose view and keeps its theme and system bar colors in step
 * with dark theme and incognito state. onAttach builds allChatsFragmentComponent from the parent
 * ChatListRootFragment's component, and every later step reads its dependencies from it. The
 * composed content picks a dark theme when either dark theme or incognito is on. onStart and
 * onStop add and remove the incognito observer and the bar color overrides, and onHiddenChanged
 * adds or removes the back callback as the fragment is hidden or shown.
 */
package com.yandex.chatlist.presentation.allchats

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.LoggerApp
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.evraro.cookies.asFlow
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl` as ChatListRootComponentImpl
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.incognito.IncognitoStateObserver
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.chatlist.presentation.allchats.viewmodel.AllChatsViewModel
import com.yandex.chatlist.presentation.root.ChatListRootFragment
import com.yandex.yazeka.R
import dagger.internal.Providers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class AllChatsFragment : Fragment() {

    /**
     * Created lazily from allChatsFragmentComponent's factory, so it must not be read before
     * onAttach has set that property.
     */
    private val viewModel: AllChatsViewModel by viewModels { allChatsFragmentComponent.viewModelFactory }

    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var allChatsFragmentComponent: CacheRequestsQueue

    /**
     * Enabled from creation with an empty handler, so while it is registered, back presses reach
     * this callback and nothing happens.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    /**
     * Re-applies the system bar colors each time the incognito state it is registered with reports
     * a change.
     */
    val incognitoStateObserver = IncognitoStateObserver {
        configureSystemBarsOverride()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the parent to be a ChatListRootFragment whose component is a
        // ChatListRootComponentImpl; any other parent fails with ClassCastException at attach
        // time.
        val rootFragment = parentFragment as ChatListRootFragment
        val rootComponent = rootFragment.component as ChatListRootComponentImpl
        // Later code reads mRequests back as ChatListRootComponentImpl and mCurrentRequest as
        // YazekaBrowserMainActivityComponentImpl.
        allChatsFragmentComponent = CacheRequestsQueue(
            rootComponent,
            rootComponent.mYazekaBrowserMainActivityComponent,
            rootComponent.mYazekaAppMainApplicationComponent,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ends the composition when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                val darkTheme = (allChatsFragmentComponent.mCurrentRequest as YazekaBrowserMainActivityComponentImpl)
                    .accessDarkTheme()
                val incognitoStateDataStorage = (allChatsFragmentComponent.mRequests as ChatListRootComponentImpl)
                    .cacheIncognitoStateDataStorage()
                val incognitoStateHelper = incognitoStateDataStorage.itemAdapterManager as IncognitoStateHelperImpl
                val darkThemeFlow = darkTheme.asFlow()
                // The storage starts observing the incognito state on first use
                if (!incognitoStateDataStorage.applyPlugins) {
                    // The flag is set before the observer is added, so later runs of this block
                    // skip the registration.
                    incognitoStateDataStorage.applyPlugins = true
                    incognitoStateHelper.addObserver(
                        incognitoStateDataStorage.pluginPayloadsContainerPool as IncognitoStateObserver
                    )
                }
                // Exposes the storage's plugins value as a read-only StateFlow of the incognito
                // state.
                val incognitoFlow = (incognitoStateDataStorage.plugins as MutableStateFlow<Boolean>).asStateFlow()
                // Dark when either flag is true: dark theme off and incognito on gives true. The
                // initial value is read from the current states, so the first frame has the right
                // theme before combine emits.
                LoggerApp.ChatListTheme(
                    combine(darkThemeFlow, incognitoFlow) { darkThemeEnabled, incognito ->
                        darkThemeEnabled || incognito
                    }.collectAsState(
                        initial = darkTheme.isEnabled || incognitoStateHelper.isIncognito
                    ).value
                ) {
                    Providers.AllChatsContent(
                        viewModel.state,
                        null,
                        viewModel::onEventSent,
                    )
                }
            }
        }
    }

    /**
     * Hiding drops the back callback. Showing it again while resumed reloads the chats and
     * registers the callback anew against the view lifecycle.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            backCallback.remove()
        } else if (!hidden && isResumed) {
            viewModel.refreshChats()
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        }
    }

    /**
     * Registers the observer and applies the colors right away, so a change made while the
     * fragment was stopped still takes effect.
     */
    override fun onStart() {
        super.onStart()
        (allChatsFragmentComponent.mCurrentRequest as YazekaBrowserMainActivityComponentImpl)
            .cacheIncognitoStateHelperImpl().addObserver(incognitoStateObserver)
        configureSystemBarsOverride()
    }

    /**
     * Undoes what onStart set up, so the incognito bar colors do not stay in place after the
     * fragment stops.
     */
    override fun onStop() {
        super.onStop()
        (allChatsFragmentComponent.mCurrentRequest as YazekaBrowserMainActivityComponentImpl)
            .cacheIncognitoStateHelperImpl().removeObserver(incognitoStateObserver)
        ((allChatsFragmentComponent.mCurrentRequest as YazekaBrowserMainActivityComponentImpl)
            .`switch$$access`(83) as StatusBarManager)
            .removeOverride(StatusBarColorSource.INCOGNITO_CHATLIST)
        ((allChatsFragmentComponent.mCurrentRequest as YazekaBrowserMainActivityComponentImpl)
            .`switch$$access`(72) as NavigationBarManagerImpl)
            .removeOverride(NavigationBarColorSource.INCOGNITO_CHATLIST)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * In incognito, puts the dark primary background color on both the status and navigation bars
     * under the INCOGNITO_CHATLIST source. Otherwise it removes that source's override from both
     * bars.
     */
    fun configureSystemBarsOverride() {
        if ((allChatsFragmentComponent.mCurrentRequest as YazekaBrowserMainActivityComponentImpl)
                .cacheIncognitoStateHelperImpl().isIncognito
        ) {
            // Stops before any override is put when the fragment has no context, for example when
            // the observer fires after detach.
            val context = context ?: return
            val color = ContextCompat.getColor(context, R.color.color_background_primary_dark)
            ((allChatsFragmentComponent.mCurrentRequest as YazekaBrowserMainActivityComponentImpl)
                .`switch$$access`(83) as StatusBarManager).putOverride(
                -1,
                StatusBarColorSource.INCOGNITO_CHATLIST,
                StatusBarColorOverride(color),
            )
            ((allChatsFragmentComponent.mCurrentRequest as YazekaBrowserMainActivityComponentImpl)
                .`switch$$access`(72) as NavigationBarManagerImpl).putOverride(
                -1,
                NavigationBarColorSource.INCOGNITO_CHATLIST,
                NavigationBarColorOverride(color),
            )
        } else {
            ((allChatsFragmentComponent.mCurrentRequest as YazekaBrowserMainActivityComponentImpl)
                .`switch$$access`(83) as StatusBarManager).removeOverride(
                StatusBarColorSource.INCOGNITO_CHATLIST
            )
            ((allChatsFragmentComponent.mCurrentRequest as YazekaBrowserMainActivityComponentImpl)
                .`switch$$access`(72) as NavigationBarManagerImpl).removeOverride(
                NavigationBarColorSource.INCOGNITO_CHATLIST
            )
        }
    }
}
