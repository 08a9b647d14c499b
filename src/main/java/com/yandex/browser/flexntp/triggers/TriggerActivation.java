/*
 * Handle for an active trigger; the controller calls deactivate when it clears all triggers.
 */
package com.yandex.browser.flexntp.triggers;

public interface TriggerActivation {
    void deactivate();
}
