/*
 * Marker type with no members, implemented here by the ForceUpdate and InitialLoad singletons.
 */
package com.yandex.browser.flexntp;

public interface FlexCommand {
}
