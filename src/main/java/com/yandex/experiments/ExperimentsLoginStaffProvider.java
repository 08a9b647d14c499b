package com.yandex.experiments;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

/**
 * Being a state flow, it gives every new collector the current value straight away.
 */
public interface ExperimentsLoginStaffProvider {
    ReadonlyStateFlow isLoginStaff();
}
