/*
 * A TriggerActivation whose deactivate does nothing, for triggers needing no cleanup.
 */
package com.yandex.browser.flexntp.triggers;

public final class EmptyTriggerActivation implements TriggerActivation {
    @Override
    public final void deactivate() {

    }
}
