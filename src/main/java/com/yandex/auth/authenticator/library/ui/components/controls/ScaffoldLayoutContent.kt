/*
 * Enumerates the four scaffold content regions, from TopBar to BottomBar.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

internal enum class ScaffoldLayoutContent {
	TopBar,
	MainContent,
	Snackbar,
	BottomBar
}
