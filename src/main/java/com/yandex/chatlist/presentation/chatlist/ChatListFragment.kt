/*
 * Shows the chat list in Compose, with the dark theme used when dark mode is on or incognito is
 * active, and while started recolours the status and navigation bars in incognito. onAttach builds
 * chatListFragmentComponent from the parent ChatListRootFragment's component, and the view model
 * factory and each later lookup cast fields of that object, so onAttach must run first. onStart
 * sends OnChatListInit, registers incognitoStateObserver and applies the bar overrides. onStop
 * unregisters the observer and removes both overrides, so bar changes only follow incognito
 * between these two calls.
 */
package com.yandex.chatlist.presentation.chatlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.LoggerApp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.evraro.cookies.asFlow
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl` as ChatListRootComponentImpl
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.incognito.IncognitoStateObserver
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.chatlist.presentation.chatlist.viewmodel.ChatListViewModel
import com.yandex.chatlist.presentation.chatlist.viewmodel.OnChatListInit
import com.yandex.chatlist.presentation.chatlist.views.ChatListContent
import com.yandex.chatlist.presentation.root.ChatListRootFragment
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

public class ChatListFragment : Fragment() {

    /**
     * The factory is fetched lazily on first access of viewModel, which happens in composition or
     * onStart, after onAttach has set the lateinit component.
     */
    private val viewModel: ChatListViewModel by viewModels {
        chatListFragmentComponent.bootViewModelFactory()
    }

    /**
     * Registered in onStart and removed in onStop; each incognito change either puts or removes
     * the bar colours.
     */
    private val incognitoStateObserver = IncognitoStateObserver {
        // при смене состояния меняем бары
        configureSystemBarsOverride()
    }

    /**
     * Assigned in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var chatListFragmentComponent: AssertionDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw if this fragment is not a child of a ChatListRootFragment or its
        // component has another type.
        val chatListRootComponent =
            (parentFragment as ChatListRootFragment).component as ChatListRootComponentImpl

        chatListFragmentComponent = AssertionDialog(
            chatListRootComponent,
            chatListRootComponent.mYazekaBrowserMainActivityComponent,
            chatListRootComponent.mYazekaAppMainApplicationComponent
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The composition is disposed as soon as the view leaves the window, not when the
        // fragment's view lifecycle ends.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

        composeView.setContent {
            val theme = (chatListFragmentComponent.dialog as YazekaBrowserMainActivityComponentImpl)
                .accessDarkTheme()
            val incognitoStateDataStorage = (chatListFragmentComponent.callbacks as ChatListRootComponentImpl)
                .cacheIncognitoStateDataStorage()
            val incognitoStateHelper = incognitoStateDataStorage.itemAdapterManager as IncognitoStateHelperImpl
            val darkThemeFlow = theme.asFlow()
            // the storage starts listening to the incognito state on first access
            if (!incognitoStateDataStorage.applyPlugins) {
                incognitoStateDataStorage.applyPlugins = true
                incognitoStateHelper.addObserver(
                    incognitoStateDataStorage.pluginPayloadsContainerPool as IncognitoStateObserver
                )
            }
            // The cast is unchecked, and asStateFlow hands composition a read-only view of that
            // state.
            val incognitoFlow = (incognitoStateDataStorage.plugins as MutableStateFlow<Boolean>).asStateFlow()

            // Until both flows have emitted, the initial value built from the current theme and
            // incognito state is used. For example, dark theme off with incognito on gives true,
            // so dark colours are shown.
            val isIncognito by darkThemeFlow.combine(
                incognitoFlow
            ) { darkTheme, incognito ->
                darkTheme.isEnabled || incognito
            }.collectAsState(theme.isEnabled || incognitoStateHelper.isIncognito)

            LoggerApp.ChatListTheme(isIncognito) {
                ChatListContent(state = viewModel.state, onEventSent = viewModel::onEventSent)
            }
        }

        return composeView
    }

    /**
     * Sends the init event when the fragment is shown again by a hide/show switch. The isResumed
     * check skips a show before resume, since onStart already sends the event.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && isResumed) {
            // Fragment switched and became active.
            viewModel.onEventSent(OnChatListInit)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, so the list is initialised again each time the user returns.
        viewModel.onEventSent(OnChatListInit)

        (chatListFragmentComponent.dialog as YazekaBrowserMainActivityComponentImpl)
            .cacheIncognitoStateHelperImpl().addObserver(incognitoStateObserver)
        // The observer only fires on later changes, so the current state is applied here once.
        configureSystemBarsOverride()
    }

    /**
     * Both INCOGNITO_CHATLIST overrides are removed whether or not they were put, so the bars are
     * restored once the fragment stops.
     */
    override fun onStop() {
        super.onStop()

        (chatListFragmentComponent.dialog as YazekaBrowserMainActivityComponentImpl)
            .cacheIncognitoStateHelperImpl().removeObserver(incognitoStateObserver)

        ((chatListFragmentComponent.dialog as YazekaBrowserMainActivityComponentImpl)
            .`switch$$access`(83) as StatusBarManager).removeOverride(StatusBarColorSource.INCOGNITO_CHATLIST)
        ((chatListFragmentComponent.dialog as YazekaBrowserMainActivityComponentImpl)
            .`switch$$access`(72) as NavigationBarManagerImpl).removeOverride(NavigationBarColorSource.INCOGNITO_CHATLIST)
    }

    /**
     * Reads the incognito state at call time. If incognito is on, it puts one colour, the primary
     * dark background, on both bars under the INCOGNITO_CHATLIST key. Otherwise it removes both
     * overrides.
     */
    private fun configureSystemBarsOverride() {
        val isIncognito = (chatListFragmentComponent.dialog as YazekaBrowserMainActivityComponentImpl)
            .cacheIncognitoStateHelperImpl().isIncognito
        if (isIncognito) {
            // With no context, for example after detach, nothing is put and any earlier overrides
            // stay.
            context?.let {
                val color = ContextCompat.getColor(
                    it,
                    R.color.color_background_primary_dark
                )
                // The same resolved colour is used for both bars, so they match the dark chat list
                // background.
                val statusBarColorOverride = StatusBarColorOverride(
                    color = color
                )
                val navBarColorOverride = NavigationBarColorOverride(
                    color = color
                )
                ((chatListFragmentComponent.dialog as YazekaBrowserMainActivityComponentImpl)
                    .`switch$$access`(83) as StatusBarManager).putOverride(
                    -1,
                    StatusBarColorSource.INCOGNITO_CHATLIST,
                    statusBarColorOverride
                )
                ((chatListFragmentComponent.dialog as YazekaBrowserMainActivityComponentImpl)
                    .`switch$$access`(72) as NavigationBarManagerImpl).putOverride(
                    -1,
                    NavigationBarColorSource.INCOGNITO_CHATLIST,
                    navBarColorOverride
                )
            }
        } else {
            ((chatListFragmentComponent.dialog as YazekaBrowserMainActivityComponentImpl)
                .`switch$$access`(83) as StatusBarManager)
                .removeOverride(StatusBarColorSource.INCOGNITO_CHATLIST)

            ((chatListFragmentComponent.dialog as YazekaBrowserMainActivityComponentImpl)
                .`switch$$access`(72) as NavigationBarManagerImpl)
                .removeOverride(NavigationBarColorSource.INCOGNITO_CHATLIST)
        }
    }
}
