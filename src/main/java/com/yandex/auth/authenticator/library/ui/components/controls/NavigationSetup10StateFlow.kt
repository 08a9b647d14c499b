/*
 * Turns a MainState flow into a Boolean flow of initialized flags, wrapping the downstream
 * collector on every collect call.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationSetup10StateFlow(
	private val flow: Flow<MainState>,
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		flow.collect(NavigationSetup10StateCollector<MainState>(collector))
	}
}
