package com.yandex.auth.authenticator.library.entry_point

/**
 * This enum can be used by applications to select the flow which will be used
 * during Code Integration Scenario
 */
public enum class PassportIntegrationFlowVersion {
    /**
     * Passed to processAuthenticationServiceMessage to select the Code Integration flow.
     */
    V1,

    V2,
}
