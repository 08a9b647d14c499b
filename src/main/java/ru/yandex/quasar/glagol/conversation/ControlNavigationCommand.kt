package ru.yandex.quasar.glagol.conversation

import kotlinx.serialization.Serializable

/**
 * The control command that moves the device's on-screen focus in [direction].
 */
@Serializable
class ControlNavigationCommand(val direction: String) : ControlCommand("navigation_action")
