/*
 * Stores the state flow given at construction in a public final field.
 */
package com.yandex.iot.web.presentation;

import kotlinx.coroutines.flow.StateFlow;

public final class UserAgentBuilder {
    public final StateFlow urlStateFlow;

    public UserAgentBuilder(StateFlow stateFlow) {
        this.urlStateFlow = stateFlow;
    }
}
