/*
 * ConditionActivation whose deactivate does nothing, for activations that register nothing.
 */
package com.yandex.browser.flexntp.triggers;

public final class ConditionActivation$Companion$EMPTY$1 implements ConditionActivation {
    @Override
    public final void deactivate() {
    }
}
