/*
 * Contract for a capability: id, current Data, directive handler, and listener registration
 * reporting a Result.
 */
package com.yandex.quark.capability;

import com.yandex.quark.utils.Result;

public interface Capability {
    Data getCurrentState();

    DirectiveHandler getDirectiveHandler();

    String getId_BChDJ4A();

    Result registerListener(CapabilityListener capabilityListener);
}
