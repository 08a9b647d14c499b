package com.yandex.browser.root;

import com.yandex.browser.debug.overlay.api.domain.repository.DebugOverlayRepository;

import java.util.LinkedList;

import kotlinx.coroutines.flow.StateFlowKt;

/** The clear-data process's debug overlay repository (was PopupState's kind 18), body unchanged. */
public final class ClearDataRoot$OverlayRepository implements DebugOverlayRepository {
    public ClearDataRoot$OverlayRepository() {
        StateFlowKt.MutableStateFlow(new LinkedList<>());
    }
}
