/*
 * Exposes a StateFlow that callers collect for its current and later values.
 */
package com.yandex.experiments;

import kotlinx.coroutines.flow.StateFlow;

public interface ExperimentsLoginStaffProvider {
    StateFlow isLoginStaff();
}
