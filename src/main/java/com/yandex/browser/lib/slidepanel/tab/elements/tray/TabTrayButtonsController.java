/*
 * Interface that exposes tray button state as a StateFlow and changes the state for a tab id
 * through a suspending call that applies a change function with a reason.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.tray;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public interface TabTrayButtonsController {
    StateFlow getTrayButtonsByTab();

    Object changeTrayButtonsState(String tabId, TrayChangeReason reason, Function1 change, Continuation continuation);
}
