/*
 * Holds the conversation-related settings copied from a Config. The constructor is private, so the
 * only way to build one is through from, which copies each field.
 */
package ru.yandex.quasar.glagol.impl.model

import ru.yandex.quasar.glagol.Config

/**
 * Since the constructor is private, every instance mirrors the values a Config held at the moment
 * from was called.
 */
internal class ConversationConfig private constructor(val logsConversationEnabled: Boolean,
                                  val logsConversationExtraEnabled: Boolean,
                                  val logsRawDeviceAnswerEnabled: Boolean,
                                  val strictSslDisabled: Boolean,
                                  val deviceConnectionTimeout: Int,
                                  val deviceRestoreConnectionTries: Int,
                                  val deviceCreateConnectionTries: Int,
                                  val deviceReconnectionDelay: Int,
                                  val deviceReadTimeout: Int) {
    companion object {
        fun from(config: Config): ConversationConfig {
            // Arguments are positional and must follow the constructor's parameter order. Several
            // neighbours share the type Boolean or Int, so a swapped pair would still compile.
            return ConversationConfig(config.logsConversationEnabled,
                    config.logsConversationExtraEnabled,
                    config.logsRawDeviceAnswerEnabled,
                    config.strictSslDisabled,
                    config.deviceConnectionTimeout,
                    config.deviceRestoreConnectionTries,
                    config.deviceCreateConnectionTries,
                    config.deviceReconnectionDelay,
                    config.deviceReadTimeout)
        }
    }

}
