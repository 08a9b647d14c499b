/*
 * Renders navigation destination content that applies the app theme from the theme view model,
 * sets text selection colors, and shows the landing screen only after the store's state is
 * initialized. Until then, a status bar with no content is shown. The class is itself the
 * composable function type a navigation destination takes. Both invoke arguments are ignored.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.LandingScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import kotlinx.coroutines.flow.map
import com.arkivanov.mvikotlin.extensions.coroutines.states

/**
 * The constructor dependencies are captured once and reused on every recomposition of invoke.
 */
internal class NavigationSetupLambda(
	private val themeViewModel: ThemeViewModel,
	private val lifecycle: Lifecycle,
	private val config: EntryPointConfig?,
	private val backupCreationCoordinator: BackupCoordinator,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
	@Composable
	override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, navBackStackEntry: NavBackStackEntry) {
		// Collecting the theme state makes any theme change recompose this tree and re-evaluate
		// dark mode.
		val themeState = themeViewModel.state.collectAsState()

		AppTheme(useDarkTheme = isDark(themeState.value)) {
			// Reading ExtendedTheme inside AppTheme makes the handle and selection colors follow
			// the currently selected theme.
			CompositionLocalProvider(
				LocalTextSelectionColors provides TextSelectionColors(
					handleColor = ExtendedTheme.colors.brand,
					backgroundColor = ExtendedTheme.colors.brandYellow,
				),
			) {
				val store = consumeActivityComponent().store
				// Shows the landing screen only once the store reports it is initialized
				val initialized by produceState(
					initialValue = false,
					producer = {
						store.states.map { it.initialized }
							.collect { value = it }
					},
				)

				// produceState starts at false, so the first composition takes the else branch
				// even if the store is already initialized.
				if (initialized) {
					LandingScreen(
						modifier = Modifier.fillMaxSize(),
						lifecycle = lifecycle,
						config = config,
						coordinator = backupCreationCoordinator,
					)
				} else {
					// Stands in for the landing screen while waiting, keeping the status bar
					// styled.
					StatusBar {
					}
				}
			}
		}
	}
}
