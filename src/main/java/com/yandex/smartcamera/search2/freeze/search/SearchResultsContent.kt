/*
 * Builds the search results Compose content in nested layers: the controller's image manager is
 * provided as a composition local, then the controller's theme wraps the inner content, which
 * receives the model and store.
 */
package com.yandex.smartcamera.search2.freeze.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.yandex.smartcamera.compose.imagemanager.LocalImageManager
import com.yandex.smartcamera.compose.kit.SmartCameraTheme
import com.yandex.smartcamera.multiplatform.arch.Store

@Composable
private fun SearchResultsImageManagerContent(
    controller: SearchResultsViewController,
    model: BarcodeResultsViewModel,
    store: Store<*, *>,
) {
    // get() runs on every recomposition of this composable, so whether the same image manager is
    // reused depends on how the provider is bound.
    CompositionLocalProvider(LocalImageManager provides controller.imageManagerProvider.get()) {
        SearchResultsThemedContent(controller, model, store)
    }
}

@Composable
private fun SearchResultsThemedContent(
    controller: SearchResultsViewController,
    model: BarcodeResultsViewModel,
    store: Store<*, *>,
) {
    SmartCameraTheme(controller.themeProvider) {
        SearchResultsContentWithContextActions(model, store)
    }
}

@Composable
private fun SearchResultsContentWithContextActions(
    model: BarcodeResultsViewModel,
    store: Store<*, *>,
) {
}
