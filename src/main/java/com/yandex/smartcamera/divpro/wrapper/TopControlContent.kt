/*
 * Chooses the browser top control to compose for a LinkType. STREAM links get the stateful
 * external-links control, while MANAGE and SETTINGS share the inner-links control. Both send UI
 * events to onEventSent of a view model fetched from the provider on each composition, and only
 * STREAM reads the shared state.
 */
package com.yandex.smartcamera.divpro.wrapper

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.room.RoomApp
import com.yandex.browser.yazeka.browsing.LinkType
import com.yandex.yazeka.browsercontrols.top.root.YazekaTopControlRootViewModel
import io.ktor.http.ExternalLinksYazekaBrowserTopControl
import javax.inject.Provider

class TopControlContent(
    private val modifier: Modifier,
    private val state: State<YazekaTopControlRootViewModel.State>,
    private val viewModelProvider: Provider<YazekaTopControlRootViewModel>,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        type: LinkType,
    ) {
        when (type) {
            LinkType.STREAM -> {
                // Reading state.value during composition makes this branch recompose whenever the
                // state changes.
                val value = state.value
                // The provider is queried on every recomposition, and remember is keyed on the
                // returned instance, so the event lambda is rebuilt only when a different view
                // model comes back.
                val viewModel = viewModelProvider.get()
                ExternalLinksYazekaBrowserTopControl(
                    state = value,
                    modifier = modifier,
                    onEvent = remember(viewModel) { viewModel::onEventSent },
                )
            }

            // These link types pass no state to their control, so changes to state do not
            // recompose this branch.
            LinkType.MANAGE,
            LinkType.SETTINGS,
            -> {
                val viewModel = viewModelProvider.get()
                RoomApp.InnerLinksYazekaBrowserTopControl(
                    modifier = modifier,
                    onEvent = remember(viewModel) { viewModel::onEventSent },
                )
            }
        }
    }
}
