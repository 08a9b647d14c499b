/*
 * Private suspend extensions repaint the controller's overlay with the theme's primary background
 * and reapply the progress wrapper's theme.
 */
package com.yandex.smartcamera.search2.freeze.search

private suspend fun SearchResultsViewController.updateOverlayBackground(enable: Boolean) {
    webViewOverlay.setBackgroundColor(themeProvider.backgroundPrimary)
}

private suspend fun SearchResultsViewController.applyProgressTheme(enable: Boolean) {
    progressWrapper.applyTheme()
}
