/*
 * Handle for an activation; calling deactivate undoes what activating registered.
 */
package com.yandex.browser.flexntp.triggers;

public interface ConditionActivation {
    public void deactivate();
}
