/*
 * Casts each emitted value to MainState and passes only its initialized flag to a Boolean
 * collector.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationSetup10StateCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		collector.emit((value as MainState).initialized)
	}
}
