/*
 * Maps each rotation direction to a signed step: clockwise is -1.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

internal enum class Rotation(val value: Int) {
	Clockwise(-1),
	CounterClockwise(1),
}
