/*
 * Declares an empty interface with no methods, fields or constants.
 */
package com.yandex.browser.preferences.behavior.developer;

public interface DeveloperPreferenceBehaviorsModule {
}
