package ru.yandex.quasar.glagol.conversation

import kotlinx.serialization.Serializable

/**
 * Command to execute on device
 */
@Serializable
public abstract class Command
